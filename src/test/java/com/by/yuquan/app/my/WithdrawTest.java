/*
 * Withdraws the whole settled balance on ExtractCash_tx_Activity against the test backend. It
 * checks the labels, the toasts and the refusals before and after. The steps run in order: an
 * empty submit, then the take-all link, then a full submit that moves 10.79 from usable to
 * pending. Next a withdrawal of 5 that no longer fits is refused, and last the link to the account
 * settings screen is followed.
 */
package com.by.yuquan.app.my;

import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.setting.MyAccountnumberSafeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Withdraw: all of the settled earnings to the bound Alipay account; an empty or too large amount is refused. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends ScreenTest {

    @Test
    public void withdrawAllThenNothingIsLeft() {
        backend.login("13800000001");
        ExtractCash_tx_Activity screen = Robolectric.buildActivity(ExtractCash_tx_Activity.class).setup().get();
        TextView usable = screen.findViewById(R.id.ketixian);
        TextView pending = screen.findViewById(R.id.tixianzhong);
        // The test user has 10.79 usable, and the bound account shows masked.
        waitFor(() -> "10.79".equals(usable.getText().toString()));
        assertEquals("138****0001", ((TextView) screen.findViewById(R.id.zhanghao)).getText().toString());

        // Submitting with the amount field empty is refused with a toast that can be read at once.
        click(screen.findViewById(R.id.submit));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // The take-all link copies the usable amount into the field exactly as shown.
        click(screen.findViewById(R.id.tiquAll_layout));
        assertEquals("10.79", ((EditText) screen.findViewById(R.id.tixian_edt)).getText().toString());
        click(screen.findViewById(R.id.submit));
        // After the submit the whole amount moves to pending: usable reads 0.00 and pending 10.79.
        waitFor(() -> "0.00".equals(usable.getText().toString()) && "10.79".equals(pending.getText().toString()));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.tixian_edt)).setText("5");
        // Nothing is left, so 5 is refused. Unlike the empty-amount toast, this one is waited for.
        click(screen.findViewById(R.id.submit));
        waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));

        click(screen.findViewById(R.id.changedZhiFuType));
        assertEquals(MyAccountnumberSafeActivity.class.getName(), startedClass(screen));
    }
}
