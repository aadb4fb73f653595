/*
 * Robolectric tests of the JD and PDD goods detail screens against the TestBackend. Each test
 * opens a screen with a goods map taken from the backend's detail reply and waits for the
 * asynchronous data to arrive. Tests that tap the buy or share buttons first wait out the
 * one-tap-per-second click guard, then check the started intent or, where the buy goes to a mini
 * program, the toast and the absence of a started screen.
 */
package com.by.yuquan.app.goods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The JD (ShopJingDongInfoactivity) and PDD (ShopPddInfoactivity) goods details. */
@RunWith(RobolectricTestRunner.class)
public class JdPddDetailTest extends GoodsTestBase {

    /** ClickUtils lets one tap a second through. */
    private static void nextSecond() {
        // Sleeps in real time, not looper time, because the click guard counts wall-clock time.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interrupt is not lost.
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void jdShowsGoodsAndBuysThroughItsLink() {
        backend.login("13800000001");
        HashMap good = goods("21", "100001");
        ShopJingDongInfoactivity activity = open(ShopJingDongInfoactivity.class, good);
        // The buy link is ready once the webview field is set and the bottom bar is shown, so a
        // tap before that would find no link.
        waitUntil("the buy link", () -> activity.shopdetailsfragment_webveiw != null && shown(activity, R.id.shops_down_layout));
        assertTrue(text(activity, R.id.goodName).endsWith("京东自营 快充充电宝20000毫安"));
        assertEquals("79.00", text(activity, R.id.shopinfo_jiage_x));
        assertEquals("京东数码自营", text(activity, R.id.shopName));
        assertEquals("21000人已购买", text(activity, R.id.volume));

        nextSecond();
        click(activity, R.id.purchase_btn);
        // peek leaves the intent in place for nextStarted to take.
        waitUntil("the jump", () -> shadowActivity(activity).peekNextStartedActivity() != null);
        Intent web = nextStarted(activity);
        assertEquals(AutoTitleWebViewActivity1.class.getName(), web.getComponent().getClassName());
        // The buy opens the coupon's coupon_h5_url from the list map in the web screen.
        assertEquals(((HashMap) good.get("coupons")).get("coupon_h5_url"), web.getStringExtra("url"));

        // The buy tap was less than a second earlier, so the test waits again before tapping
        // share.
        nextSecond();
        click(activity, R.id.share_layout);
        Intent share = nextStarted(activity);
        assertEquals(ShareActivityV3_2.class.getName(), share.getComponent().getClassName());
        // The share screen gets the goods' coupon_url as goodurl.
        assertEquals(good.get("coupon_url"), share.getStringExtra("goodurl"));
    }

    /** A list map without "volume" shows "sales_num"; an img with a URL in the description does not crash. */
    @Test
    public void jdShowsDescriptionTextAndSalesNum() {
        HashMap good = goods("21", "100001");
        // Without volume, the screen falls back to sales_num, which shows the same 21000.
        good.remove("volume");
        // The description holds an img tag pointing at the backend's image path, followed by text
        // that must still appear.
        good.put("description", "<img src='" + backend.baseUrl + "/img/detail.png'>双向快充");
        ShopJingDongInfoactivity activity = open(ShopJingDongInfoactivity.class, good);
        assertEquals("21000人已购买", text(activity, R.id.volume));
        assertTrue(text(activity, R.id.description).contains("双向快充"));
    }

    /** The goods' data names how its coupon opens: JD 100002 the app else its mini program, PDD 300003 the mini program. */
    @Test
    public void goodsDataSendsTheBuyToTheMiniProgram() {
        backend.login("13800000001");
        ShopJingDongInfoactivity jd = open(ShopJingDongInfoactivity.class, goods("21", "100002"));
        waitUntil("the buy link", () -> jd.shopdetailsfragment_webveiw != null && shown(jd, R.id.shops_down_layout));
        nextSecond();
        click(jd, R.id.purchase_btn);
        // Robolectric has no WeChat installed, so the mini-program route shows this toast and
        // starts nothing.
        waitUntil("the mini program", () -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(jd));
        // Clearing the toasts keeps the PDD wait below from matching the JD toast.
        ShadowToast.reset();

        ShopPddInfoactivity pdd = open(ShopPddInfoactivity.class, goods("31", "300003"));
        waitUntil("the goods", () -> text(pdd, R.id.shopName).equals("线材专营"));
        nextSecond();
        click(pdd, R.id.purchase_btn);
        waitUntil("the mini program", () -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(pdd));
    }

    /** "点击查看详情" shows the JD detail page; "点击关闭" hides it again. */
    @Test
    public void jdDetailOpensAndCloses() {
        ShopJingDongInfoactivity activity = open(ShopJingDongInfoactivity.class, goods("21", "100002"));
        View page = activity.findViewById(R.id.shopdetailsfragment_layout);
        // Three taps check that the detail page toggles both ways and then opens again.
        click(activity, R.id.tv_detail_more_layout);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("点击关闭", text(activity, R.id.tv_detail_more));
        click(activity, R.id.tv_detail_more_layout);
        assertEquals(View.GONE, page.getVisibility());
        click(activity, R.id.tv_detail_more_layout);
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void pddShowsGoodsShopAndDetailPictures() {
        HashMap good = goods("31", "300001");
        ShopPddInfoactivity activity = open(ShopPddInfoactivity.class, good);
        waitUntil("the shop", () -> text(activity, R.id.shopName).equals("零食工厂店"));
        assertEquals("14.90", text(activity, R.id.shopinfo_jiage_x));
        assertEquals("5", text(activity, R.id.shopinfo_yhq_num));
        assertEquals("4.6", text(activity, R.id.score_1));

        // the details open (EventBus 82) with the goods pictures
        ViewGroup pictures = activity.findViewById(R.id.details_img_layout);
        click(activity, R.id.gooddetails_title_layout);
        assertTrue(pictures.isShown());
        assertEquals(2, pictures.getChildCount());
    }

    @Test
    public void pddBuysThroughItsLink() {
        backend.login("13800000001");
        HashMap good = goods("31", "300002");
        ShopPddInfoactivity activity = open(ShopPddInfoactivity.class, good);
        waitUntil("the goods", () -> text(activity, R.id.shopName).equals("冰丝服饰"));
        nextSecond();
        click(activity, R.id.purchase_btn);
        waitUntil("the jump", () -> shadowActivity(activity).peekNextStartedActivity() != null);
        Intent web = nextStarted(activity);
        assertEquals(AutoTitleWebViewActivity1.class.getName(), web.getComponent().getClassName());
        assertEquals(((HashMap) good.get("coupons")).get("coupon_h5_url"), web.getStringExtra("url"));
        // The screen stays open behind the web screen after the jump.
        assertFalse(activity.isFinishing());
    }
}
