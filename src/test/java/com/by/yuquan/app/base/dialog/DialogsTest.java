/*
 * Shows each shared dialog on a Robolectric activity, clicks its views by resource id, and checks
 * what the listener receives and whether the dialog is still showing afterwards. CommomDialog
 * passes true for submit and false for cancel and stays open unless its listener dismisses it. The
 * about-page, channel-authentication and removed-goods dialogs close on submit by themselves. The
 * agreement and removed-goods dialogs ignore the back key, and PriceComparison runs its callback
 * when backed out of. The smart-search dialog empties the clipboard when shown, then starts either
 * a search or a goods page, depending on what its map holds.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.myselft.AboutFragmentDialogListener;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared dialogs as the screens open them: which button the listener hears, and who closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * Listener results in call order, shared by all dialogs in one test, so later dialogs read
     * later indexes.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void click(android.app.Dialog dialog, int id) {
        // performClick runs the click listener of the view found in the dialog's own layout, as a
        // user tap would.
        dialog.findViewById(id).performClick();
    }

    @Test
    public void commomDialogTellsTheButtonAndLeavesClosingToTheCaller() {
        // As the account cancellation screen: a title, both buttons, the caller dismisses.
        CommomDialog dialog = new CommomDialog(activity, R.style.dialog, "确定账户注销？", (d, confirm) -> answers.add(confirm));
        dialog.setTitle("注销账号").show();
        assertEquals("注销账号", ((TextView) dialog.findViewById(R.id.commom_dialog_title)).getText().toString());
        click(dialog, R.id.commom_dialog_cancel);
        click(dialog, R.id.commom_dialog_submit);
        // Cancel then submit gave false then true, and neither click closed the dialog.
        assertEquals(2, answers.size());
        assertFalse(answers.get(0));
        assertTrue(answers.get(1));
        assertTrue(dialog.isShowing());

        // As the router's pop-up link: one "知道了" button.
        CommomDialog popup = new CommomDialog(activity, R.style.dialog, "内容", (d, confirm) -> d.dismiss());
        // Hides the cancel button; with no setTitle call, the title view ends up hidden as well.
        popup.isShowCancel(View.GONE);
        popup.setPositiveButton("知道了");
        popup.show();
        assertEquals(View.GONE, popup.findViewById(R.id.commom_dialog_cancel).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.commom_dialog_title).getVisibility());
        assertEquals("知道了", ((TextView) popup.findViewById(R.id.commom_dialog_submit)).getText().toString());
        click(popup, R.id.commom_dialog_submit);
        // Here it is the listener's own dismiss that closes the dialog.
        assertFalse(popup.isShowing());
    }

    @Test
    public void dialogsWhoseCallersNeverDismissCloseThemselves() {
        // The about page's version dialog: its listener does nothing.
        CommomDialog about = new CommomDialog(activity, R.style.dialog, "App版本：1.0", new AboutFragmentDialogListener(null)).setTitle("");
        // 8 is the value of View.GONE, so the cancel button is hidden.
        about.isShowCancel(8);
        about.show();
        click(about, R.id.commom_dialog_submit);
        // Submit alone is enough to close this dialog.
        assertFalse(about.isShowing());

        TaoBaoQuanDaoDialog auth = new TaoBaoQuanDaoDialog(activity, R.style.dialog, "认证说明", (d, confirm) -> answers.add(confirm)).setTitle("淘宝渠道认证");
        auth.show();
        click(auth, R.id.commom_dialog_submit);
        // TaoBaoQuanDaoDialog closes itself on submit and still reports true to the listener.
        assertFalse(auth.isShowing());
        assertEquals(true, answers.get(0));

        // A removed goods: only its button may close it.
        NoTransactionPwdDialog removed = new NoTransactionPwdDialog(activity, R.style.common_dialog, "已下架", "返回", false, (d, confirm) -> answers.add(confirm));
        removed.show();
        // The back key is ignored and the cancel button is hidden, so submit is the only way out.
        removed.onBackPressed();
        assertTrue(removed.isShowing());
        assertEquals(View.GONE, removed.findViewById(R.id.commom_dialog_cancel).getVisibility());
        click(removed, R.id.commom_dialog_submit);
        assertFalse(removed.isShowing());
        assertEquals(true, answers.get(1));

        boolean[] closed = {false};
        PriceComparison notice = new PriceComparison(activity, R.style.dialog, "比价", () -> closed[0] = true);
        notice.show();
        notice.onBackPressed();
        // Idling runs anything the back press posted before the flag is checked.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(closed[0]);
    }

    @Test
    public void agreementMustBeAnswered() {
        AgreenMentDialog agreement = new AgreenMentDialog(activity, 0, "<p>隐私政策</p>", answers::add);
        agreement.show();
        // Back leaves the agreement open; only the agree button closes it, and it reports true.
        agreement.onBackPressed();
        assertTrue(agreement.isShowing());
        click(agreement, R.id.agreement_agree);
        assertFalse(agreement.isShowing());
        assertEquals(true, answers.get(0));
    }

    @Test
    public void smartSearchSearchesTheTextOrOpensTheRecognisedGoods() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the same text as the map, so the check after show can see it
        // emptied.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "连衣裙 夏"));
        HashMap text = new HashMap();
        text.put("str", "连衣裙 夏");
        text.put("isqingchu", "1");
        IntelligentSearchDialog1 dialog = new IntelligentSearchDialog1(activity, R.style.dialog, text);
        dialog.show();
        // With isqingchu set to "1", showing the dialog leaves the clipboard text empty.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // For plain text, the submit button opens the search screen with the text as the keyword
        // extra.
        click(dialog, R.id.intelligent_submit);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeMainSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙 夏", search.getStringExtra("keyword"));

        HashMap goods = new HashMap();
        goods.put("type", "21.0");
        goods.put("title", "京东好物");
        HashMap found = new HashMap();
        found.put("str", "https://item.jd.com/1.html");
        found.put("obj", goods);
        // updateContentValue swaps in a map with a goods entry under obj; shown again, the button
        // reads 查看详情 and opens ShopJingDongInfoactivity with that goods map as the good extra.
        dialog.updateContentValue(found);
        dialog.show();
        assertEquals("查看详情", ((TextView) dialog.findViewById(R.id.intelligent_submit)).getText().toString());
        click(dialog, R.id.intelligent_submit);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopJingDongInfoactivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(goods, detail.getSerializableExtra("good"));
    }
}
