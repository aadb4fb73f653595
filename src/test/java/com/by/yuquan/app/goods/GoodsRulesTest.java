/*
 * Robolectric tests of the rules the Taobao and PDD detail screens use to show a goods item, run
 * against the TestBackend from GoodsTestBase. Each test sets AppApplication.SHOPINFO_PAGE_CONFIG,
 * takes the goods map from the backend's detail reply, and opens the screen with it. It then waits
 * for the asynchronous data and reads texts, visibilities and started intents. The @After method
 * clears the static config so that other tests start without it.
 */
package com.by.yuquan.app.goods;

import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.equity.v2.EquityCenterActivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the detail screens show goods by: commission at the user's level, the buy button, no coupon, a goods gone. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRulesTest extends GoodsTestBase {

    @After
    public void clearConfig() {
        AppApplication.SHOPINFO_PAGE_CONFIG = null;
    }

    /**
     * Builds the page config with style "1" and the given buy button type and level-commission
     * flag, all as strings.
     */
    private static void pageConfig(String buyButtonType, String levelCommission) {
        HashMap config = new HashMap();
        config.put("GOODS_DETAIL_STYLE", "1");
        config.put("BUY_BUTTON_TYPE", buyButtonType);
        config.put("IS_LEVEL_COMMISSION", levelCommission);
        AppApplication.SHOPINFO_PAGE_CONFIG = config;
    }

    /**
     * The volume text ending with "人已购买" shows that the goods data has been bound to the screen.
     */
    private ShopTaobaoInfoactivity taobao(String originId) {
        ShopTaobaoInfoactivity activity = open(ShopTaobaoInfoactivity.class, goods("11", originId));
        waitUntil("the goods", () -> text(activity, R.id.volume).endsWith("人已购买"));
        return activity;
    }

    /** Commission and the "upgrade to earn" row come at the user's level; BUY_BUTTON_TYPE 2 shows commission + coupon. */
    @Test
    public void commissionAtTheUsersLevel() {
        pageConfig("2", "1");
        // Without a login the guest figures apply: 13.80 commission, a 20 coupon, and up to 20.70
        // after an upgrade.
        ShopTaobaoInfoactivity guest = taobao("610001");
        assertEquals("预估收益￥13.80", text(guest, R.id.yujishouyi));
        assertEquals("13.80", text(guest, R.id.share_zhuan_new));
        assertEquals("13.80", text(guest, R.id.momeny_txt_1));
        assertEquals("20", text(guest, R.id.momeny_txt_2));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.rl_shengji).getVisibility());
        assertEquals("现在升级超级会员，最高获得￥", text(guest, R.id.shengjizhuan));
        assertEquals("20.70", text(guest, R.id.shengjizhuan_zhuan));
        click(guest, R.id.shegnjiyunyingshang);
        assertEquals(EquityCenterActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        // The login takes effect only on the screen opened afterwards, which then shows the higher
        // level's 20.70 and an upgrade of up to 27.60.
        backend.login("13800000002");
        ShopTaobaoInfoactivity member = taobao("610001");
        assertEquals("预估收益￥20.70", text(member, R.id.yujishouyi));
        assertEquals("现在升级运营商，最高获得￥", text(member, R.id.shengjizhuan));
        assertEquals("27.60", text(member, R.id.shengjizhuan_zhuan));
    }

    /** BUY_BUTTON_TYPE 4 shows coupon and commission summed; without IS_LEVEL_COMMISSION there is no upgrade row. */
    @Test
    public void buyButtonSum() {
        pageConfig("4", "0");
        ShopTaobaoInfoactivity activity = taobao("610001");
        // With type 4 the same goods sums coupon and commission: 20 plus 13.80 gives 33.80, so the
        // separate coupon figure is hidden.
        assertEquals("33.80", text(activity, R.id.momeny_txt_1));
        assertEquals(View.GONE, activity.findViewById(R.id.momeny_txt_2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_shengji).getVisibility());
        assertEquals("领券购买", text(activity, R.id.zigou_zhuan));
    }

    @Test
    public void noCoupon() {
        pageConfig("2", "1");
        // Goods 610004 comes without a coupon, so the coupon time and amount are hidden and the
        // button reads "立即下单".
        ShopTaobaoInfoactivity activity = taobao("610004");
        assertEquals("暂无优惠券", text(activity, R.id.shopinfo_yhq_num));
        assertEquals(View.GONE, activity.findViewById(R.id.coupon_at_time).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.momeny_txt_1).getVisibility());
        assertEquals("立即下单", text(activity, R.id.zigou_zhuan));
    }

    /** A goods the server no longer offers is not bought: the check before the jump says so and nothing opens. */
    @Test
    public void goneGoodsIsNotBought() throws Exception {
        backend.login("13800000001");
        HashMap good = goods("31", "300001");
        // The ids point to a goods item that the backend does not offer, so the check run before
        // the jump fails.
        good.put("origin_id", "399999");
        good.put("goodsId", "399999");
        ShopPddInfoactivity activity = open(ShopPddInfoactivity.class, good);
        // One tap per second gets through the click guard, so the test waits 1.1 s of real time
        // before tapping.
        Thread.sleep(1100);
        click(activity, R.id.purchase_btn);
        waitUntil("the check", () -> "该商品已下架或优惠已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A null next intent means the failed check started no screen.
        assertNull(nextStarted(activity));
    }
}
