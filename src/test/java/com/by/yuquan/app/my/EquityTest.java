/*
 * Covers the level and rights centre from three sides. The whole activity goes through upgrading
 * and then a refused second upgrade. ConditionUplevelFragment is fed hand-built condition rows
 * through updateView. GiftListFragment is detached and re-attached the way a pager does it. The
 * fragments are hosted by ScreenTest's showAsTab, and the condition and clock helpers shape the
 * rows and find each row's action label. User 13800000001 starts as an ordinary member with enough
 * growth for one upgrade, so the first tap succeeds and the second is refused.
 */
package com.by.yuquan.app.my;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.equity.v2.ConditionUplevelFragment;
import com.by.yuquan.app.myselft.equity.v2.EquityCenterActivity;
import com.by.yuquan.app.myselft.equity.v2.GiftListFragment;
import com.by.yuquan.app.myselft.invitation.InvitationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The level and rights centre: level, growth, rights, gift goods by category, upgrading and its refusal; the upgrade conditions. */
@RunWith(RobolectricTestRunner.class)
public class EquityTest extends ScreenTest {

    @Test
    public void upgradeWhenTheGrowthReachesTheNextLevel() {
        backend.login("13800000001");
        loadConfig();
        EquityCenterActivity screen = Robolectric.buildActivity(EquityCenterActivity.class).setup().get();
        TextView level = screen.findViewById(R.id.tv_level);
        // The level label fills asynchronously; the button, rights title and four-item grid
        // checked next are read only once it has.
        waitFor(() -> "普通会员".equals(level.getText().toString()));
        assertEquals("立即升级", ((TextView) screen.findViewById(R.id.level_btn)).getText().toString());
        assertEquals("超级会员", ((TextView) screen.findViewById(R.id.equitycontent_title)).getText().toString());
        assertEquals(4, ((GridView) screen.findViewById(R.id.equitycontent_gridview)).getAdapter().getCount());
        ViewPager goods = screen.findViewById(R.id.equity_pager);
        // The gift pager gets its adapter later than the level, so both its presence and its count
        // of three pages are waited on.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 3);

        click(screen.findViewById(R.id.level_btn_layout));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // After the dialog the level must switch to the next one, and the upgrade button must be
        // hidden.
        waitFor(() -> "超级会员".equals(level.getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.level_btn_layout).getVisibility());

        // Tapped again before the page caught up: the server refuses and says why.
        click(screen.findViewById(R.id.level_btn_layout));
        // String.valueOf guards against no toast yet, when the latest text is null, before
        // startsWith runs.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("成长值不足"));
    }

    /**
     * Builds one condition row in the map shape updateView takes: msg is the label, num the
     * requirement, count the user's progress, url where "to do" leads.
     */
    private static HashMap<String, String> condition(String msg, String num, String count, String url) {
        HashMap<String, String> row = new HashMap<>();
        row.put("msg", msg);
        row.put("num", num);
        row.put("count", count);
        row.put("url", url);
        return row;
    }

    @Test
    public void upgradeConditionsDoneOrToDo() {
        backend.login("13800000001");
        ConditionUplevelFragment conditions = showAsTab(new ConditionUplevelFragment());
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // The count of 1200 against num 1000 makes this row the done one.
        rows.add(condition("成长值达到1000", "1000", "1200", "/growth"));
        // Only 1 of 3 invites is met, so this row offers "go do it", and its "/invite" url leads
        // to InvitationActivity.
        rows.add(condition("邀请3位好友", "3", "1", "/invite"));
        conditions.updateView(rows);
        RecyclerView list = conditions.getView().findViewById(R.id.confition_listview);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("已完成", clock(list, 0).getText().toString());
        assertEquals("1200/1000", ((TextView) list.getChildAt(0).findViewById(R.id.progree_txt)).getText().toString());
        assertEquals("去完成", clock(list, 1).getText().toString());
        click(clock(list, 1));
        assertEquals(InvitationActivity.class.getName(), startedClass(conditions.getActivity()));

        // An empty list hides the whole condition block rather than showing an empty list.
        conditions.updateView(new ArrayList());
        assertEquals(View.GONE, conditions.getView().findViewById(R.id.confition_root_layout).getVisibility());
    }

    @Test
    public void giftGoodsShowOnceWhenThePageComesBack() {
        backend.login("13800000001");
        GiftListFragment page = showAsTab(new GiftListFragment(false, ""));
        RecyclerView list = (RecyclerView) page.getView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        int count = list.getAdapter().getItemCount();
        // As the pager does when the page is swiped two pages away and back.
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        page.getFragmentManager().beginTransaction().attach(page).commitNow();
        RecyclerView.Adapter goods = ((RecyclerView) page.getView()).getAdapter();
        // A one-element array lets the anonymous observer set a flag that the lambda can read,
        // since captured locals must be effectively final.
        boolean[] loaded = {false};
        goods.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loaded[0] = true;
            }
        });
        waitFor(() -> loaded[0]);
        // After the reload notifies the adapter, the count must equal the first load's, so goods
        // are not appended a second time.
        assertEquals(count, goods.getItemCount());
    }

    /**
     * Returns a row's tv_clock label, which shows done or to-do and is itself the button tapped to
     * go and do a condition.
     */
    private static TextView clock(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.tv_clock);
    }
}
