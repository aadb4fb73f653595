package com.by.yuquan.app.my;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.equity.v2.EquityCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The level and rights centre: level, growth, rights, gift goods by category, upgrading and its refusal. */
@RunWith(RobolectricTestRunner.class)
public class EquityTest extends ScreenTest {

    @Test
    public void upgradeWhenTheGrowthReachesTheNextLevel() {
        backend.login("13800000001");
        loadConfig();
        EquityCenterActivity screen = Robolectric.buildActivity(EquityCenterActivity.class).setup().get();
        TextView level = screen.findViewById(R.id.tv_level);
        waitFor(() -> "普通会员".equals(level.getText().toString()));
        assertEquals("立即升级", ((TextView) screen.findViewById(R.id.level_btn)).getText().toString());
        assertEquals("超级会员", ((TextView) screen.findViewById(R.id.equitycontent_title)).getText().toString());
        assertEquals(4, ((GridView) screen.findViewById(R.id.equitycontent_gridview)).getAdapter().getCount());
        ViewPager goods = screen.findViewById(R.id.equity_pager);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 3);

        click(screen.findViewById(R.id.level_btn_layout));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> "超级会员".equals(level.getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.level_btn_layout).getVisibility());

        // Tapped again before the page caught up: the server refuses and says why.
        click(screen.findViewById(R.id.level_btn_layout));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("成长值不足"));
    }
}
