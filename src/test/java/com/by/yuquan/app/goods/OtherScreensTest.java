/*
 * Robolectric tests of the VIP, Kaola and Suning detail screens, the shop goods list, the
 * full-screen picture and the numbered picture preview. Detail screens are opened through
 * GoodsTestBase with goods maps from the backend, while the other screens get intents built here
 * with extras and backend image URLs. Each test waits where data arrives asynchronously, then
 * reads texts, started intents, toasts or whether the activity is finishing.
 */
package com.by.yuquan.app.goods;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.material.FullImageActivity;
import com.by.yuquan.app.shopinfo.GoodBaseInfoFragment;
import com.by.yuquan.app.shopinfo.ShopGoodsListActivity;
import com.by.yuquan.app.shopinfo.ShopKaoLaInfoactivity;
import com.by.yuquan.app.shopinfo.ShopSuNingInfoactivity;
import com.by.yuquan.app.shopinfo.ShopWphInfoActivity;
import com.by.yuquan.app.shopinfo.img.CustomImageActivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The VIP, Kaola and Suning details, a shop's goods, and the full-screen pictures. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends GoodsTestBase {

    /** Kaola shows the discount instead of a coupon; buying opens its link; collecting toggles. */
    @Test
    public void kaolaDetail() {
        backend.login("13800000001");
        HashMap good = goods("51", "500001");
        ShopKaoLaInfoactivity activity = open(ShopKaoLaInfoactivity.class, good);
        assertTrue(text(activity, R.id.goodName).endsWith("考拉 进口奶粉3段"));
        assertEquals("228.00", text(activity, R.id.shopinfo_jiage_x));
        assertEquals("折后", text(activity, R.id.quanhou_tishi_txt));
        // The expected text is whatever the map holds under discount, followed by "折", because
        // Kaola shows a discount and hides the coupon row.
        assertEquals(good.get("discount") + "折", text(activity, R.id.zhekou_txt));
        assertEquals(View.GONE, activity.findViewById(R.id.onGetYhqLayout).getVisibility());

        click(activity, R.id.purchase_btn);
        // Buying fires ACTION_VIEW with the coupon's coupon_app_url as data, not the in-app web
        // screen.
        Intent buy = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals(((HashMap) good.get("coupons")).get("coupon_app_url"), buy.getDataString());

        click(activity, R.id._colletion_layout);
        // The collect request completes asynchronously, so the test waits for the label to switch
        // to "已收藏".
        waitUntil("collected", () -> text(activity, R.id._colletion_txt).equals("已收藏"));
    }

    /** VIP and Suning come up with their goods and the coupon where there is one. */
    @Test
    public void vipAndSuningDetails() {
        ShopWphInfoActivity vip = open(ShopWphInfoActivity.class, goods("41", "400002"));
        assertTrue(text(vip, R.id.goodName).endsWith("唯品会 防晒霜SPF50"));
        ShopSuNingInfoactivity suning = open(ShopSuNingInfoactivity.class, goods("61", "600001"));
        // Suning goods 600001 shows a coupon of 30.
        assertEquals("30", text(suning, R.id.shopinfo_yhq_num));
        assertEquals("169.00", text(suning, R.id.shopinfo_jiage_x));
    }

    /** Markup in a title or description from the server shows as text and does not crash the screen. */
    @Test
    public void markupInTitleAndDescriptionShowsAsText() {
        HashMap good = goods("41", "400002");
        ShopWphInfoActivity vip = open(ShopWphInfoActivity.class, good);
        // The info part is a fragment found by its container id in the VIP screen.
        GoodBaseInfoFragment info = (GoodBaseInfoFragment) vip.getSupportFragmentManager().findFragmentById(R.id.goodbaseinfo_fragment);
        good.put("title", "<b>防晒</b><img src='" + backend.baseUrl + "/img/tb.png'>");
        good.put("description", "<img src='" + backend.baseUrl + "/img/detail.png'>清爽不油");
        // After the title and description are changed, the title's markup stays literal text,
        // while the description's markup is rendered so that only its text is checked.
        info.updateView(good);
        assertTrue(text(vip, R.id.goodName).endsWith("<b>防晒</b><img src='" + backend.baseUrl + "/img/tb.png'>"));
        assertTrue(text(vip, R.id.description).contains("清爽不油"));
    }

    @Test
    public void shopGoods() {
        HashMap good = goods("21", "100001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopGoodsListActivity.class)
                .putExtra("shopName", "京东数码自营").putExtra("shopId", "8001").putExtra("fromId", "21.0")
                .putExtra("obj", new Gson().toJson(good));
        ShopGoodsListActivity activity = Robolectric.buildActivity(ShopGoodsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.shop_goods_listview);
        // The shop's goods load asynchronously; the backend returns three.
        waitUntil("the shop's goods", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("京东数码自营", text(activity, R.id.titleBar_title));
        // The three shop scores are joined with four spaces between them.
        assertEquals("宝贝描述 4.9    卖家服务 4.9    物流服务 5.0", text(activity, R.id.shop_goods_score));
    }

    @Test
    public void fullImageSaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class)
                .putExtra("url", backend.baseUrl + "/img/detail.png");
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        click(activity, R.id.down_img);
        // Saving downloads the backend image and reports success with a toast.
        waitUntil("saved", () -> "图片下载成功".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.photoview).performClick();
        // A tap on the picture closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picturesPageWithTheirNumber() {
        ArrayList<UserViewInfo> images = new ArrayList<>(Arrays.asList(new UserViewInfo(backend.baseUrl + "/img/tb.png"),
                new UserViewInfo(backend.baseUrl + "/img/detail.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomImageActivity.class)
                .putParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES, images).putExtra(GPreviewBuilder.KEY_POSITION, 1)
                .putExtra(GPreviewBuilder.KEY_SINGLE_FLING, true).putExtra(GPreviewBuilder.KEY_TYPE, GPreviewBuilder.IndicatorType.Number);
        CustomImageActivity activity = Robolectric.buildActivity(CustomImageActivity.class, intent).setup().get();
        assertEquals("2/2", text(activity, R.id.custom_image_index));
        ViewPager pager = activity.findViewById(R.id.custom_image_pager);
        pager.setCurrentItem(0);
        // Moving to page 0 updates the index to "1/2".
        assertEquals("1/2", text(activity, R.id.custom_image_index));
        pager.getChildAt(0).performClick();
        // Tapping a page's view closes the preview, as KEY_SINGLE_FLING is set.
        assertTrue(activity.isFinishing());
    }
}
