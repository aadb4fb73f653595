/*
 * Drives two screens through Robolectric against the test backend inherited from ScreenTest. The
 * about screen must show the app's version name and settle its update label on one of two texts.
 * Its version dialog must close on submit, and its agreement row must open the user agreement as
 * type "2" in a web view. Once a user is logged in, the customer-service screen must load its
 * WeChat id and hours, copy the id to the clipboard and launch the WeChat package. Each test
 * builds its activity fresh with setup(), so state carries over only through the backend login and
 * the application object.
 */
package com.by.yuquan.app.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.AboutActivity;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.myselft.CustomerServiceActivity;
import com.by.yuquan.base.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** About us (version, update state, the three agreements) and customer service (hours, WeChat id copied). */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends ScreenTest {

    @Test
    public void versionAndAgreements() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(AppUtils.getVerName(app), ((TextView) screen.findViewById(R.id.version)).getText().toString());
        TextView update = screen.findViewById(R.id.isupdate_app_txt);
        // The update result comes from the backend, so either label ("no update yet" or "new
        // version found") passes; the wait fails only if neither text ever appears.
        waitFor(() -> "暂无更新".equals(update.getText().toString()) || "发现新版本".equals(update.getText().toString()));

        click(screen.findViewById(R.id.rl_version));
        // The latest dialog is the one the version-row click just opened, so its submit button is
        // the one that has to dismiss it.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.commom_dialog_submit));
        assertFalse(dialog.isShowing());

        click(screen.findViewById(R.id.userxieyi));
        // The same intent that the agreement row started is used to build the agreement page, so
        // the page's title and URL follow from its "type" extra alone.
        android.content.Intent agreement = started(screen);
        assertEquals("2", agreement.getStringExtra("type"));
        AboutAgreementActivity page = Robolectric.buildActivity(AboutAgreementActivity.class, agreement).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.titleBar_title)).getText().toString());
        // With type "2" the web view must load baseUrl plus "/h5/#/agreement?type=2", the last URL
        // Robolectric saw it load.
        assertEquals(backend.baseUrl + "/h5/#/agreement?type=2", shadowOf((WebView) page.findViewById(R.id.agreement_webview)).getLastLoadedUrl());
    }

    @Test
    public void customerServiceHoursAndWeChat() {
        backend.login("13800000001");
        CustomerServiceActivity screen = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        TextView wechat = screen.findViewById(R.id.service_weixin);
        waitFor(() -> "kefu_service01".equals(wechat.getText().toString()));
        assertEquals("服务时间：周一至周日 09:00-21:00", ((TextView) screen.findViewById(R.id.service_time)).getText().toString());
        // Without WeChat the id is copied all the same.
        shadowOf(app).checkActivities(true);
        click(screen.findViewById(R.id.fuzhi));
        assertEquals("kefu_service01", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        // Checking is turned off again so that the WeChat launch below is recorded instead of
        // refused.
        shadowOf(app).checkActivities(false);
        click(screen.findViewById(R.id.btn_goAdd));
        assertEquals("com.tencent.mm", started(screen).getComponent().getPackageName());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_partA).getVisibility());
    }
}
