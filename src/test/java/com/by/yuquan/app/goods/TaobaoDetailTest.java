/*
 * Opens the Taobao goods detail screen through open() with a goods map. Each test waits until the
 * comment count and the shop name appear, then checks the filled views and where each tap leads.
 * Screens that get started are read back as the next started intent and checked by component class
 * and extras. A test that needs a user logs in through backend.login before the tap that needs it,
 * or before opening the screen when buying or sharing. In collectAndUncollect the order matters:
 * the first tap comes while logged out and goes to the login screen.
 */
package com.by.yuquan.app.goods;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.material.FullImageActivity;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;
import com.by.yuquan.app.shopinfo.ShopGoodsListActivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.shopinfo.img.CustomImageActivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.previewlibrary.GPreviewBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Taobao/Tmall goods detail (ShopTaobaoInfoactivity) with the goods a list hands it. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoDetailTest extends GoodsTestBase {

    /**
     * The comment count "宝贝评论(2)" and the shop name are only filled after the screen starts. Every
     * test polls for both, so nothing reads the views before they are in place.
     */
    private ShopTaobaoInfoactivity openDress() {
        ShopTaobaoInfoactivity activity = open(ShopTaobaoInfoactivity.class, goods("11", "610001"));
        waitUntil("comments and shop", () -> text(activity, R.id.totalCount).equals("宝贝评论(2)")
                && text(activity, R.id.shopName).equals("花语女装店"));
        return activity;
    }

    @Test
    public void showsGoodsCouponCommentsAndShop() {
        ShopTaobaoInfoactivity activity = openDress();
        assertTrue(text(activity, R.id.goodName).endsWith("碎花雪纺连衣裙夏季新款"));
        // The coupon price 69.00 matches the ￥89 original minus the 20 coupon.
        assertEquals("69.00", text(activity, R.id.shopinfo_jiage_x));
        assertEquals("￥89", text(activity, R.id.shopinfo_jiage_y));
        assertEquals("20", text(activity, R.id.shopinfo_yhq_num));
        assertTrue(text(activity, R.id.coupon_at_time).startsWith("使用期限："));
        // The same estimated earning, 13.80, appears both as the predicted income and in the share
        // button.
        assertEquals("预估收益￥13.80", text(activity, R.id.yujishouyi));
        assertEquals("分享赚￥13.80", text(activity, R.id.share_zhuan));
        assertEquals("领券￥20", text(activity, R.id.zigou_zhuan));
        assertTrue(text(activity, R.id.description).contains("推荐理由:清新碎花，透气雪纺"));
        assertEquals("面料很舒服，颜色和图片一样", text(activity, R.id.pinglun_content));
        assertEquals("小**花", text(activity, R.id.userName));
        // A shop score of 4.8 is labelled "高" (high), and the third score is labelled "平" (level).
        assertEquals("4.8", text(activity, R.id.score_1));
        assertEquals("高", text(activity, R.id.score_1_txt));
        assertEquals("平", text(activity, R.id.score_3_txt));
        // the buyers' broadcast, the similar goods (not this one) and the recommendations
        assertTrue(shown(activity, R.id.goods_bobao_fragment));
        // The broadcast line ends with "购买了此商品" (bought this item).
        assertTrue(text(activity, R.id.danmu_txt).endsWith("购买了此商品"));
        RecyclerView similar = activity.findViewById(R.id.recommend_goods_list);
        assertTrue(similar.getAdapter().getItemCount() > 0);
        // getChildCount() counts only the rows laid out on screen, not every adapter item. The
        // check therefore covers the visible similar goods, none of which may be this dress.
        for (int i = 0; i < similar.getChildCount(); i++) {
            assertFalse(text(similar.getChildAt(i), R.id.recommend_goods_title).contains("碎花雪纺"));
        }
        RecyclerView tuijian = activity.findViewById(R.id.shop_tuijian_listview);
        assertTrue(tuijian.getAdapter().getItemCount() > 1);
    }

    /** A tap on a banner picture opens the pictures full screen at that picture. */
    @Test
    public void bannerOpensPictures() {
        ShopTaobaoInfoactivity activity = openDress();
        // The preview intent carries both banner pictures under GPreviewBuilder.KEY_IMAGES, so the
        // expected size is 2.
        tapPicture(activity.shopinfo_banner);
        Intent preview = nextStarted(activity);
        assertEquals(CustomImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES).size());
    }

    /** Opening 宝贝详情 asks the screen (EventBus 80) for the detail page; a picture opens full screen. */
    @Test
    public void detailPicturesOnOpen() {
        ShopTaobaoInfoactivity activity = openDress();
        ViewGroup pictures = activity.findViewById(R.id.details_img_layout);
        // The detail pictures stay hidden until the title row is tapped. After the tap, two
        // pictures load into the layout and the label changes to "点击收起" (tap to collapse).
        assertFalse(pictures.isShown());
        click(activity, R.id.gooddetails_title_layout);
        waitUntil("detail pictures", () -> pictures.getChildCount() == 2);
        assertTrue(pictures.isShown());
        assertEquals("点击收起", text(activity, R.id.details_open_txt));
        // A detail picture opens FullImageActivity, with its address in the "url" extra.
        pictures.getChildAt(0).performClick();
        Intent full = nextStarted(activity);
        assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("url").endsWith("/img/detail.png"));
    }

    @Test
    public void collectAndUncollect() {
        ShopTaobaoInfoactivity activity = openDress();
        // Logged out, the tap opens the login gate instead of collecting. After logging in, each
        // tap flips the label between "已收藏" and "收藏".
        click(activity, R.id._colletion_layout);
        assertEquals(MyLoginSelectActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        backend.login("13800000001");
        click(activity, R.id._colletion_layout);
        waitUntil("collected", () -> text(activity, R.id._colletion_txt).equals("已收藏"));
        click(activity, R.id._colletion_layout);
        waitUntil("uncollected", () -> text(activity, R.id._colletion_txt).equals("收藏"));
    }

    /** An authorised user buys through the coupon link (Taobao is not installed: the web page opens). */
    @Test
    public void buyOpensCouponLink() {
        backend.login("13800000001");
        ShopTaobaoInfoactivity activity = openDress();
        // The expected coupon_url is read from the screen's own "good" extra, so it matches
        // whatever the screen received.
        HashMap good = (HashMap) activity.getIntent().getSerializableExtra("good");
        click(activity, R.id.purchase_btn);
        // The jump happens after the click returns. peek leaves the intent in place so that
        // nextStarted can still take it.
        waitUntil("the jump", () -> shadowActivity(activity).peekNextStartedActivity() != null);
        Intent web = nextStarted(activity);
        assertEquals(AutoTitleWeb_googel_ViewActiuvity.class.getName(), web.getComponent().getClassName());
        assertEquals(good.get("coupon_url"), web.getStringExtra("url"));
    }

    /** A user without Taobao authorisation is asked for it first; confirming opens the authorisation page for that user. */
    @Test
    public void buyWithoutAuthorisationAsksForIt() {
        // This user has no Taobao authorisation. The dialog's submit button opens a web page whose
        // url ends with that user's token.
        HashMap user = backend.login("13800000002");
        ShopTaobaoInfoactivity activity = openDress();
        click(activity, R.id.purchase_btn);
        // The dialog is shown during the click itself, so no wait is needed before reading it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.commom_dialog_submit).performClick();
        Intent auth = nextStarted(activity);
        assertEquals(AutoTitleWebViewActivity1.class.getName(), auth.getComponent().getClassName());
        assertTrue(auth.getStringExtra("url").endsWith("/page/tbauth?token=" + user.get("token")));
    }

    @Test
    public void shareOpensShareScreen() {
        backend.login("13800000001");
        ShopTaobaoInfoactivity activity = openDress();
        click(activity, R.id.share_layout);
        Intent share = nextStarted(activity);
        assertEquals(ShareActivityV3_2.class.getName(), share.getComponent().getClassName());
        // By the time of the tap, the goods in "obj" carry a password starting with "￥" and both
        // small pictures.
        HashMap obj = (HashMap) share.getSerializableExtra("obj");
        assertTrue(String.valueOf(obj.get("tbk_pwd")).startsWith("￥"));
        assertEquals(2, ((ArrayList) obj.get("small_images")).size());
    }

    @Test
    public void shopGoodsList() {
        ShopTaobaoInfoactivity activity = openDress();
        click(activity, R.id.gotoshopgoods_list);
        Intent list = nextStarted(activity);
        assertEquals(ShopGoodsListActivity.class.getName(), list.getComponent().getClassName());
        // The shop list receives the shop name, shop id "9001" and a fromId equal to the first
        // argument passed to goods().
        assertEquals("花语女装店", list.getStringExtra("shopName"));
        assertEquals("9001", list.getStringExtra("shopId"));
        assertEquals("11", list.getStringExtra("fromId"));
    }
}
