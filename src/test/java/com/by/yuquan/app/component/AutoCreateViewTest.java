/*
 * Robolectric test that feeds AutoCreateView a list of component maps and checks the views it
 * appends to a LinearLayout, then drives the user header that it built. The config is lenient JSON
 * that Gson turns into LinkedTreeMaps, and the test appends one HashMap entry. The header's
 * contents come from the USERINFO preference each time initData runs. The test registers itself on
 * the default EventBus to record each posted Message's what value, and it unregisters in finally.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.model.GlideUrl;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Config-built pages as the "my" page builds itself from MYSELFTCONFIG: the components in order, the user
 * header filled from USERINFO and copied into the page title by Message 72.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoCreateViewTest {
    /**
     * Holds the what values of the Message events received while the test is registered, in
     * arrival order.
     */
    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(Message message) {
        posted.add(message.what);
    }

    @Test
    public void myPageComponentsAreBuiltInOrderAndTheHeaderShowsTheUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout group = new LinearLayout(activity);
        // Gson reads single-quoted strings and unquoted names leniently. Parsing into a raw
        // ArrayList turns each object into a LinkedTreeMap.
        String config = "[{name:'edit-user-info',params:{}},{name:'edit-activity-alert',params:{img:'x'}},"
                + "{name:'edit-menu',params:{list:[{title:'我的订单',img:'o.png',link:{url:'/order',type:'1'}},"
                + "{title:'签到',img:'s.png',link:{url:'/signIn',type:'1'}}]}},{name:'edit-profit',params:{}},"
                + "{name:'edit-slides',params:{list:[{img:'b.png'}]}}]";
        ArrayList components = new Gson().fromJson(config, ArrayList.class);
        // A component list read back by the services' parser holds HashMaps; it builds the same.
        HashMap slides = new HashMap();
        slides.put("name", "edit-slides");
        slides.put("params", new HashMap());
        // The list now holds six entries, and the sixth, edit-slides with empty params, is
        // expected to build like the fifth.
        components.add(slides);

        AutoCreateView autoCreateView = new AutoCreateView(activity, group, new ImageView(activity));
        autoCreateView.setFrompage(1);
        autoCreateView.createView(components);

        // Six entries give five children. By the assertions, edit-activity-alert adds no child to
        // the group, and both edit-slides entries become banners.
        assertEquals(5, group.getChildCount());
        assertTrue(group.getChildAt(0) instanceof MyselfTitleBarV3);
        assertEquals(group.getChildAt(0), group.findViewWithTag("myselftitlebarv3"));
        // The menu component's first child is the row of items, so row child 1 is the second
        // entry, "签到".
        ViewGroup menuRow = (ViewGroup) ((ViewGroup) group.getChildAt(1)).getChildAt(0);
        assertEquals("签到", ((TextView) menuRow.getChildAt(1).findViewById(R.id.menu_item_title)).getText().toString());
        assertTrue(group.getChildAt(2) instanceof MySelftProfitViewV3);
        assertTrue(group.getChildAt(3) instanceof BannerView);
        assertTrue(group.getChildAt(4) instanceof BannerView);

        MyselfTitleBarV3 header = (MyselfTitleBarV3) group.getChildAt(0);
        EventBus.getDefault().register(this);
        try {
            // With USERINFO stored empty, the header shows the login prompt, and a tap on the name
            // starts MyLoginSelectActivity.
            SharedPreferencesUtils.put(activity, "USERINFO", "");
            header.initData();
            assertEquals("点击登录", ((TextView) header.findViewById(R.id.tv_name)).getText().toString());
            header.findViewById(R.id.tv_name).performClick();
            Intent login = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyLoginSelectActivity.class.getName(), login.getComponent().getClassName());

            // A user with an empty wx_number: the binding hint must be shown, and the avatar URL
            // ends up as a GlideUrl tag on user_logo.
            SharedPreferencesUtils.put(activity, "USERINFO",
                    "{\"nickname\":\"小鱼\",\"invite_code\":\"YQ1001\",\"avatar\":\"http://127.0.0.1/a.png\",\"lvTitle\":\"普通会员\",\"wx_number\":\"\"}");
            header.initData();
            assertEquals("小鱼", ((TextView) header.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("邀请码：YQ1001", ((TextView) header.findViewById(R.id.tv_yqm)).getText().toString());
            assertEquals(View.VISIBLE, header.findViewById(R.id.bingdingweixin_tishi_layout).getVisibility());
            assertEquals(new GlideUrl("http://127.0.0.1/a.png"), header.findViewById(R.id.user_logo).getTag());
            // The last recorded value must be 72. If nothing was posted, get(-1) throws and the
            // test fails.
            assertEquals(Integer.valueOf(72), posted.get(posted.size() - 1));
        } finally {
            // The default bus is process-wide, so unregistering keeps this instance from receiving
            // events posted by later tests.
            EventBus.getDefault().unregister(this);
        }
    }
}
