package com.by.yuquan.app.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.by.yuquan.app.adapter.MyCommonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A goods list that asks for its next page at the bottom (search results, 拓客圈): one request per page,
 * none while the owner says there is no more, and a fresh start after a refresh. Rows come from
 * MyCommonAdapter over the owner's list.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {
    private final List<Integer> requested = new ArrayList<>();
    private RecyclerView list;
    private Activity activity;

    private void settle() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        shadowOf(activity.getMainLooper()).idle();
    }

    private void toBottom() {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.scrollBy(0, 10);
        settle();
    }

    @Test
    public void nextPageIsAskedOncePerPageAtTheBottom() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(1080, 400));
        activity.setContentView(root);
        final ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            rows.add("goods " + i);
        }
        MyCommonAdapter<String> adapter = new MyCommonAdapter<>(activity, android.R.layout.simple_list_item_1, rows,
                (holder, text, position) -> holder.setText(android.R.id.text1, position + ":" + text));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        EndlessRecyclerOnScrollListener pager = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                requested.add(currentPage);
            }
        };
        list.addOnScrollListener(pager);
        settle();
        assertEquals("0:goods 0", ((TextView) manager.findViewByPosition(0)).getText().toString());
        assertEquals(0, requested.size());

        toBottom();
        toBottom();
        assertEquals("[2]", requested.toString());

        // Page 2 arrives: the list grows and the bottom asks for page 3.
        for (int i = 20; i < 40; i++) {
            rows.add("goods " + i);
        }
        adapter.notifyDataSetChanged();
        settle();
        toBottom();
        assertEquals("[2, 3]", requested.toString());

        // No more pages: nothing is asked even when the list grows.
        pager.setHasMore(false);
        rows.add("last");
        adapter.notifyDataSetChanged();
        toBottom();
        assertEquals("[2, 3]", requested.toString());

        // A refresh brings a shorter first page and starts the count again.
        pager.setHasMore(true);
        pager.reset(0, true);
        ArrayList<String> firstPage = new ArrayList<>(rows.subList(0, 20));
        adapter.setData(firstPage);
        adapter.notifyDataSetChanged();
        list.scrollToPosition(0);
        settle();
        toBottom();
        assertEquals("[2, 3, 2]", requested.toString());
        assertEquals(20, adapter.getItemCount());
    }
}
