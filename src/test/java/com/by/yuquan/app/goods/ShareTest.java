/*
 * Drives the goods sharing screen the way the detail screens start it: the goods map goes in the
 * "obj" extra, with type 1 and an optional link in "goodurl". Each test builds the screen through
 * share(), taps views by id, and then checks the on-screen text, the clipboard, or the latest
 * toast or dialog. The tests cover picture selection, the copied share text, saving the poster,
 * the auto-post queue and how JD goods show their link. The auto-post test sets the static
 * AppApplication.USER_CONFIG and resets it to null in a finally block, so no other test inherits
 * it.
 */
package com.by.yuquan.app.goods;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sharing a goods (ShareActivityV3_2) as the detail screens open it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends GoodsTestBase {

    /**
     * Builds and sets up (create, start, resume) the activity with these extras, then calls
     * settle() before handing it back. A null goodurl still puts the "goodurl" extra in the
     * intent, with a null value.
     */
    private ShareActivityV3_2 share(HashMap obj, String goodurl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivityV3_2.class)
                .putExtra("obj", obj).putExtra("type", 1).putExtra("goodurl", goodurl);
        ShareActivityV3_2 activity = Robolectric.buildActivity(ShareActivityV3_2.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Returns the text of the first item of the primary clip. When nothing has been copied,
     * getPrimaryClip() returns null and this line throws, so call it only after a copy button has
     * been tapped.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void picturesTextAndCopy() {
        HashMap good = goods("11", "610001");
        ShareActivityV3_2 activity = share(good, null);
        RecyclerView pictures = activity.findViewById(R.id.listView);
        // These goods have three pictures and only the first starts selected, so the counter reads
        // "已选1张" (1 picked). Select-all raises it to 3, and tapping the second row unpicks that
        // row, which leaves 2.
        assertEquals(3, pictures.getAdapter().getItemCount());
        assertEquals("已选1张", text(activity, R.id.selectImg_txt));
        click(activity, R.id.quanxuan_layout);
        assertEquals("已选3张", text(activity, R.id.selectImg_txt));
        // A direct performClick on a row bypasses the click() helper, so settle() follows before
        // the counter is read.
        pictures.getChildAt(1).performClick();
        settle();
        assertEquals("已选2张", text(activity, R.id.selectImg_txt));

        // With both boxes ticked, the copied text holds the title, the after-coupon price, the
        // reason, the Taobao password and the coupon link.
        click(activity, R.id.copy_wenan_button);
        String text = clipboard();
        assertTrue(text.startsWith("碎花雪纺连衣裙夏季新款"));
        assertTrue(text.contains("【券后价】￥69.00"));
        assertTrue(text.contains("【推荐理由】清新碎花，透气雪纺"));
        assertTrue(text.contains("【淘口令】" + good.get("tbk_pwd")));
        assertTrue(text.contains(String.valueOf(good.get("coupon_url"))));

        // Each tap unticks its box. With both boxes unticked, the next copy leaves out the
        // password line and the link, and lingquan_txt is hidden.
        click(activity, R.id.show_tkl_box);
        click(activity, R.id.show_path_box);
        assertFalse(shown(activity, R.id.lingquan_txt));
        click(activity, R.id.copy_wenan_button);
        assertFalse(clipboard().contains("淘口令"));
        assertFalse(clipboard().contains(String.valueOf(good.get("coupon_url"))));

        // This button copies the bare password even after its box has been unticked.
        click(activity, R.id.cope_tkl);
        assertEquals(good.get("tbk_pwd"), clipboard());
    }

    /** The poster the server draws for the goods is saved to the phone; WeChat is not installed here. */
    @Test
    public void savePosterAndShareToWeChat() {
        ShareActivityV3_2 activity = share(goods("11", "610003"), null);
        click(activity, R.id.bc_layout);
        // The save finishes after the click returns, so the test polls for the toast instead of
        // checking it straight away.
        waitUntil("saved", () -> "已保存1张图片".equals(ShadowToast.getTextOfLatestToast()));
        // With no WeChat installed, the screen shows a toast and starts no other app.
        click(activity, R.id.weinxin_layout);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** With auto-posting on, the goods go to the user's posting queue: moments last, the picked group first. */
    @Test
    public void autoPostQueues() {
        HashMap userConfig = new HashMap();
        userConfig.put("FADAN_OPEN", "1");
        // FADAN_OPEN "1" switches auto-posting on. The user logs in before the screen opens, so
        // that the queue belongs to a user.
        AppApplication.USER_CONFIG = userConfig;
        try {
            backend.login("13800000001");
            ShareActivityV3_2 activity = share(goods("11", "610002"), null);
            click(activity, R.id.auto_send_pyq_layout);
            // An empty queue puts these goods at position 1.
            waitUntil("queued", () -> "已排队，排在第1位".equals(ShadowToast.getTextOfLatestToast()));
            click(activity, R.id.auto_send_chadui_layout);
            waitUntil("the groups", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Index 1 is the second group in the list. The test selects it with performItemClick
            // and confirms with the positive button. Jumping the queue ("插队") then places the
            // goods first.
            assertEquals("家人群", dialog.getListView().getAdapter().getItem(1));
            dialog.getListView().performItemClick(null, 1, 1);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitUntil("first in the queue", () -> "已插队，排在第1位".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // USER_CONFIG is static, so it is cleared even when an assertion fails.
            AppApplication.USER_CONFIG = null;
        }
    }

    /** JD goods have no Taobao password; the link is the one the JD screen got. */
    @Test
    public void jdGoodsShareTheirLink() {
        // The password checkbox row and the copy-password button are both GONE, and
        // downloadpath_txt shows the goodurl extra unchanged.
        ShareActivityV3_2 activity = share(goods("21", "100001"), "http://jd.test/short/1");
        assertEquals(View.GONE, activity.findViewById(R.id.tkl_checkbox_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cope_tkl).getVisibility());
        assertEquals("http://jd.test/short/1", text(activity, R.id.downloadpath_txt));
    }
}
