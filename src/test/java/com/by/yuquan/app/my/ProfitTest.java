/*
 * Drives the profit screens against the test backend. Each test logs one user in and fetches that
 * user's profit data straight from the service through Reply. It then checks that a screen shows
 * the same values once the main looper has run, so the expected values come from the reply, not
 * from fixed numbers. The card on the my page, MyProfitV4Activity, and MyProfitV3Fragment hosted
 * as a tab are checked in turn. So are the taps that switch platform, open a help dialog, or start
 * the order and withdraw screens.
 */
package com.by.yuquan.app.my;

import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend.Reply;
import com.by.yuquan.app.myselft.MyselftFragment1Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.profit.v3.MyProfitV3Fragment;
import com.by.yuquan.app.myselft.profit.v4.MyProfitV4Activity;
import com.by.yuquan.app.service.LoginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Profit: the card on the my page, the profit screen by platform, its help texts, and the same screen as a tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfitTest extends ScreenTest {

    /**
     * Reads the "data" map of the user-info reply. Each test calls it after backend.login, so the
     * reply belongs to that user. It is a raw HashMap, so callers cast the nested platform maps
     * themselves.
     */
    private HashMap profit() {
        return (HashMap) new Reply().call(l -> LoginService.getInstance(app).getUserInfo(l)).map.get("data");
    }

    /**
     * Reads the text of a view found by id; an id that names a view other than a TextView fails
     * with a ClassCastException.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void profitCardLeadsToTheProfitScreen() {
        backend.login("13800000001");
        // Stores the init config as the splash would, before the my page is built.
        loadConfig();
        HashMap user = profit();
        // onScreen marks the window visible, so the card's views report themselves as shown and
        // respond to taps.
        MyselftFragment1Activity page = onScreen(Robolectric.buildActivity(MyselftFragment1Activity.class).setup().get());
        // waitFor idles the looper in 20 ms steps for up to 15 s until the card shows the fetched
        // total. String.valueOf makes a numeric or null value comparable with the label text.
        waitFor(() -> String.valueOf(user.get("sum_payment")).equals(text(page, R.id.tv_ljygsy)));
        assertEquals(String.valueOf(user.get("thismonth_payment")), text(page, R.id.two_numer));
        click(page.findViewById(R.id.lookDetails));
        // startedClass reads the next intent started by this activity, falling back to those
        // started by the application.
        assertEquals(MyProfitV4Activity.class.getName(), startedClass(page));
    }

    @Test
    public void profitScreenShowsEachPlatform() {
        backend.login("13800000001");
        HashMap data = profit();
        MyProfitV4Activity screen = Robolectric.buildActivity(MyProfitV4Activity.class).setup().get();
        // Only credit3 is waited for; the fields below are asserted at once, so they are expected
        // to be filled in the same pass.
        waitFor(() -> String.valueOf(data.get("credit3")).equals(text(screen, R.id.credit3)));
        assertEquals(String.valueOf(((HashMap) data.get("jd")).get("sum_price")), text(screen, R.id.jd_sum_price));
        assertEquals(String.valueOf(((HashMap) data.get("tb")).get("today_payment")), text(screen, R.id.today_payment));

        // Tapping the jd tab swaps the check marks and fills the settlement field from the "jd"
        // map.
        click(screen.findViewById(R.id.jd_layout));
        assertTrue(screen.findViewById(R.id.jd_checked).isShown() && !screen.findViewById(R.id.tb_checked).isShown());
        assertEquals(String.valueOf(((HashMap) data.get("jd")).get("last_month_Settlement")), text(screen, R.id.last_month_Settlement));

        // remind3 opens a help dialog; ShadowDialog returns the latest dialog shown.
        click(screen.findViewById(R.id.remind3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(screen.findViewById(R.id.right_text_layout));
        assertEquals(MyOrderMainActivity.class.getName(), startedClass(screen));
        click(screen.findViewById(R.id.tixianBtn));
        assertEquals(ExtractCash_tx_Activity.class.getName(), startedClass(screen));
    }

    @Test
    public void profitTabShowsTheSameScreen() {
        backend.login("13800000001");
        HashMap data = profit();
        // showAsTab commits the fragment at once into a bare FragmentActivity's content, so
        // getView is ready when it returns.
        MyProfitV3Fragment tab = showAsTab(new MyProfitV3Fragment());
        TextView total = tab.getView().findViewById(R.id.sum_price);
        waitFor(() -> String.valueOf(data.get("sum_price")).equals(total.getText().toString()));
        // isShown is true only if the check mark and every parent up to the window are visible.
        click(tab.getView().findViewById(R.id.pdd_layout));
        assertTrue(tab.getView().findViewById(R.id.pdd_checked).isShown());
    }
}
