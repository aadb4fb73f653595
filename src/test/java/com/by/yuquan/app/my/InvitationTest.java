/*
 * Checks the invitation feature from two pages. InvitationActivity's code label, its copy and its
 * link share are tested, along with the system share sheet that the link hands over to. The poster
 * preview must report the page it shows back to InvitationFragment_v2. The older
 * InvitationFragment, hosted through showAsTab, shares a poster and must load even with no stored
 * user. One test logs out through the settings screen and logs in as a second user, who must see
 * and share their own code.
 */
package com.by.yuquan.app.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.ShareActivityOfInvitation_v2;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.myselft.invitation.InvitationActivity;
import com.by.yuquan.app.myselft.invitation.InvitationFragment;
import com.by.yuquan.app.myselft.invitation.InvitationFragment_v2;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.shopinfo.img.InvitationImageActivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.previewlibrary.GPreviewBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Invitation: the invite code and its copy, sharing the link or a poster, the poster preview keeping its page. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest extends ScreenTest {

    @Test
    public void copyTheCodeAndShareTheLink() {
        backend.login("13800000001");
        InvitationActivity screen = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        TextView code = screen.findViewById(R.id.invitation_code_txt);
        // The label carries a prefix before the code; the copy below must put the bare code YQ1001
        // on the clipboard.
        waitFor(() -> "我的邀请码:YQ1001".equals(code.getText().toString()));
        click(screen.findViewById(R.id.copy_layout));
        assertEquals("YQ1001", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        click(screen.findViewById(R.id.share_url));
        Intent share = started(screen);
        // The link share goes to the share activity as a serialized ShareMessage under "obj"; type
        // 2 is a link, and its first image entry holds the download URL with the invite code.
        ShareMessage link = (ShareMessage) share.getSerializableExtra("obj");
        assertEquals(2, link.getType());
        assertEquals(backend.baseUrl + "/download?invite_code=YQ1001", link.getImages().get(0));

        ShareActivityOfInvitation_v2 sheet = Robolectric.buildActivity(ShareActivityOfInvitation_v2.class, share).setup().get();
        click(sheet.findViewById(R.id.share_system));
        // The system share option starts a chooser whose wrapped intent carries the link as
        // EXTRA_TEXT.
        Intent chooser = started(sheet);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/download?invite_code=YQ1001"));

        // The poster preview reports the page it shows, and the invitation page keeps it.
        InvitationFragment_v2 page = (InvitationFragment_v2) screen.getSupportFragmentManager().getFragments().get(0);
        ArrayList<UserViewInfo> posters = new ArrayList<>();
        posters.add(new UserViewInfo(backend.baseUrl + "/img/poster.png"));
        posters.add(new UserViewInfo(backend.baseUrl + "/img/banner.png"));
        // Builds the preview intent by hand with the preview library's image key, with two poster
        // URLs.
        Intent preview = new Intent(app, InvitationImageActivity.class).putParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES, posters);
        InvitationImageActivity viewer = Robolectric.buildActivity(InvitationImageActivity.class, preview).setup().get();
        ((ViewPager) viewer.findViewById(R.id.image_pager)).setCurrentItem(1);
        waitFor(() -> page.c_postion == 1);
        // The indicator is one-based: page index 1 of two images reads "2/2".
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.image_indicator)).getText().toString());
    }

    /** After the first user logs out, the next one sees and shares their own code at once. */
    @Test
    public void theNextUserSeesAndSharesTheirOwnCode() {
        backend.login("13800000001");
        InvitationActivity first = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        waitFor(() -> "我的邀请码:YQ1001".equals(((TextView) first.findViewById(R.id.invitation_code_txt)).getText().toString()));
        MySettingMainActivity settings = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        click(settings.findViewById(R.id.exit_login));
        // Logging out needs the confirm dialog's submit as well as the exit button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_submit));

        backend.login("13800000002");
        InvitationActivity screen = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        waitFor(() -> "我的邀请码:YQ1002".equals(((TextView) screen.findViewById(R.id.invitation_code_txt)).getText().toString()));
        click(screen.findViewById(R.id.share_url));
        ShareMessage link = (ShareMessage) started(screen).getSerializableExtra("obj");
        // The share link must carry the second user's code, YQ1002, not the first user's.
        assertEquals(backend.baseUrl + "/download?invite_code=YQ1002", link.getImages().get(0));
    }

    @Test
    public void firstInvitationPageSharesThePoster() {
        backend.login("13800000001");
        InvitationFragment page = showAsTab(new InvitationFragment());
        // A banner pager adapter means the page's data has loaded; the share button is tapped only
        // after that.
        waitFor(() -> page.banner.getmViewPager().getAdapter() != null);
        click(page.getView().findViewById(R.id.share_image));
        ShareMessage poster = (ShareMessage) started(page.getActivity()).getSerializableExtra("obj");
        // Type 1 is an image share, and its image is the poster URL.
        assertEquals(1, poster.getType());
        assertEquals(backend.baseUrl + "/img/poster.png", poster.getImages().get(0));
    }

    @Test
    public void firstInvitationPageLoadsWithoutAStoredUser() {
        backend.login("13800000001");
        // The login stays, but the stored USERINFO entry is removed, so the page must load without
        // the cached user.
        SharedPreferencesUtils.remove(app, "USERINFO");
        InvitationFragment page = showAsTab(new InvitationFragment());
        waitFor(() -> page.banner.getmViewPager().getAdapter() != null);
    }
}
