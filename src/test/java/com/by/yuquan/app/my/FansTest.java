/*
 * Walks the fan list screen of user 13800000001, built with the intent FansStyleUtils gives for
 * it, through its filters in one pass. The screen is switched to indirect fans, searched by name,
 * searched for nothing, sorted both ways by earnings and filtered by level, and then the user's
 * own inviter is looked up. The backend's data behind these checks is two fans, 阿泉 and 小满, one of
 * them direct. Most waits check both the adapter's count and the laid-out child count, because
 * rows are read from views, which lag behind the adapter.
 */
package com.by.yuquan.app.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.fans.v3.MyFansListActivity_v3;
import com.by.yuquan.app.myselft.fans.FansStyleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My team: fan counts and list, direct and indirect fans, search, sort, level filter and the user's own inviter. */
@RunWith(RobolectricTestRunner.class)
public class FansTest extends ScreenTest {

    /**
     * Reads the name from a laid-out row; getChildAt indexes visible children, so callers wait for
     * the child count first.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.fans_name)).getText().toString();
    }

    @Test
    public void fansByKindAndSearch() {
        backend.login("13800000001");
        MyFansListActivity_v3 screen = Robolectric.buildActivity(MyFansListActivity_v3.class, FansStyleUtils.getFansActivity(app)).setup().get();
        RecyclerView list = screen.findViewById(R.id.fans_listview);
        TextView direct = screen.findViewById(R.id.myfans_zhitui);
        // One direct fan out of two in total; the total label is read only after the direct count
        // and the list have loaded.
        waitFor(() -> "1".equals(direct.getText().toString()) && list.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) screen.findViewById(R.id.myfans_all)).getText().toString());

        // The fan of a fan only.
        click(screen.findViewById(R.id.jiantui_fans_layout));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("小满", name(list, 0));

        // Switches back to all fans, so the search runs over both.
        click(screen.findViewById(R.id.all_fan));
        ((EditText) screen.findViewById(R.id.search_value_edt)).setText("阿泉");
        click(screen.findViewById(R.id.seach_fans_btn));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1 && "阿泉".equals(name(list, 0)));
        assertEquals("阿泉", name(list, 0));
        ((EditText) screen.findViewById(R.id.search_value_edt)).setText("nobody");
        click(screen.findViewById(R.id.seach_fans_btn));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodata_layout).getVisibility());
        assertEquals("没有找到相关粉丝", ((TextView) screen.findViewById(R.id.tv_nodata_txt)).getText().toString());

        // Sorted by earnings: high first, then low first.
        ((EditText) screen.findViewById(R.id.search_value_edt)).setText("");
        click(screen.findViewById(R.id.seach_fans_btn));
        click(screen.findViewById(R.id.search_result_zongzhuan_layout));
        waitFor(() -> list.getChildCount() == 2 && "阿泉".equals(name(list, 0)));
        // A second tap on the same earnings header flips the order, so 小满 moves to the top.
        click(screen.findViewById(R.id.search_result_zongzhuan_layout));
        waitFor(() -> list.getChildCount() == 2 && "小满".equals(name(list, 0)));

        // Only the fans of the second level ("超级会员"), picked in the level popup.
        click(screen.findViewById(R.id.search_result_yhdj_layout));
        PopupWindow levels = shadowOf(app).getLatestPopupWindow();
        // Child 2 of the popup's item layout is the entry this test uses for the second level.
        click(((ViewGroup) levels.getContentView().findViewById(R.id.popup_items_layout)).getChildAt(2));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1 && "阿泉".equals(name(list, 0)));

        click(screen.findViewById(R.id.look_myreferrer_layout));
        // User 13800000001 has no inviter, so the dialog says "no referrer yet".
        assertEquals("暂无推荐人", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_content)).getText().toString());
    }
}
