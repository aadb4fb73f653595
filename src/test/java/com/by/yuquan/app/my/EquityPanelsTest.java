package com.by.yuquan.app.my;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.equity.v2.EquityCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The upgrade panel of the rights centre, from the server's default data: by growth its conditions, by payment what the next level brings. */
@RunWith(RobolectricTestRunner.class)
public class EquityPanelsTest extends ScreenTest {

    /**
     * String.valueOf turns a null CharSequence into "null" instead of throwing, so a label not yet
     * filled only fails the comparison inside a wait.
     */
    private static String text(EquityCenterActivity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    /** Opens the rights centre after the config, with the given equity type in place of the config's. */
    private EquityCenterActivity openWithEquityType(String equityType) {
        loadConfig();
        HashMap<String, String> type = new HashMap<>();
        type.put("type", equityType);
        // The static is replaced after loadConfig, so the config load can't overwrite it, and
        // before the activity is built.
        AppApplication.USER_EQUITY_TYPE = type;
        return Robolectric.buildActivity(EquityCenterActivity.class).setup().get();
    }

    @Test
    public void byGrowthTheConditionsWithTheUsersProgress() {
        backend.login("13800000001");
        loadConfig();
        EquityCenterActivity screen = Robolectric.buildActivity(EquityCenterActivity.class).setup().get();
        RecyclerView conditions = screen.findViewById(R.id.confition_listview);
        // The server's default data gives exactly one condition; waiting on the child count, not
        // the adapter, makes sure the row is laid out before it is read.
        waitFor(() -> conditions.getChildCount() == 1);
        assertEquals("升级超级会员需满足以下条件", text(screen, R.id.confition_title));
        assertEquals("成长值达到1000", String.valueOf(((TextView) conditions.getChildAt(0).findViewById(R.id.tv_sign_title)).getText()));
        // The row shows the user's count over the required number: 1200 against 1000, which is why
        // it reads as done below.
        assertEquals("1200/1000", String.valueOf(((TextView) conditions.getChildAt(0).findViewById(R.id.progree_txt)).getText()));
        assertEquals("已完成", String.valueOf(((TextView) conditions.getChildAt(0).findViewById(R.id.tv_clock)).getText()));
    }

    @Test
    public void byPaymentWhatTheNextLevelBrings() {
        backend.login("13800000003");
        EquityCenterActivity screen = openWithEquityType("1");
        waitFor(() -> "超级会员".equals(text(screen, R.id.pay_title)));
        // The panel text is passed as the failure message, so a mismatch shows what the panel
        // actually held.
        assertTrue(text(screen, R.id.pay_content), text(screen, R.id.pay_content).contains("专享权益：佣金加成、专属客服"));
    }

    @Test
    public void aTypeWithoutAPanelStillShowsTheLevel() {
        backend.login("13800000001");
        EquityCenterActivity screen = openWithEquityType("0");
        // Type "0" has no panel, so the test only waits for the level label to fill.
        waitFor(() -> "普通会员".equals(text(screen, R.id.tv_level)));
    }
}
