/*
 * Fills the review and shop sections for a Taobao or Tmall product, using views inherited from
 * ShopCommentFragment. The data comes from the detail page: it sets shopId, rid and shopUrl
 * through the setters, passes the rate map to initPlDataFormUrl and passes the seller map to
 * initDpData_fromUrl. Each of those methods switches between its data block and its empty hint.
 * gotoShopGoods hands the all-products action back to ShopTaobaoInfoactivity, and gotoShop opens
 * shopUrl in a web view.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 淘宝/天猫商品的评价与店铺：ShopCommentFragment 的完整形式（同一布局，多出店铺的评分、"全部商品"和无数据时的提示）。
 * 评价与店铺的数据由商品详情页从淘宝页面取来后交给 initPlDataFormUrl / initDpData_fromUrl。
 */
public class ShopTaoBaoCommentFragment extends ShopCommentFragment {

    RelativeLayout rl_score1, rl_score2, rl_score3;
    TextView gotoshopgoods_list;
    LinearLayout score_layout;
    LinearLayout ll_no_pl_detail, ll_ok_pl_detail, ll_no_dp_detail, ll_ok_dp_detail;
    ImageView form_shop_icon_img;

    private String shopId = "";
    private String rid = "";
    /**
     * The empty default makes gotoShop show the failure toast until the detail page supplies an
     * address.
     */
    private String shopUrl = "";

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    /**
     * 有评价时显示评价区，否则显示"暂无评价"
     */
    public void setPlDetail(boolean show) {
        // The views are null until the layout is bound, so calls that arrive earlier do nothing.
        // Only one view of each pair is checked, because both are treated as bound together.
        if (ll_ok_pl_detail != null) {
            ll_ok_pl_detail.setVisibility(show ? View.VISIBLE : View.GONE);
            ll_no_pl_detail.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 有店铺信息时显示店铺区，否则显示"暂无店铺信息"
     */
    public void setDpDetail(boolean show) {
        if (ll_ok_dp_detail != null) {
            ll_ok_dp_detail.setVisibility(show ? View.VISIBLE : View.GONE);
            ll_no_dp_detail.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 评价：rate{totalCount, rateList[{content, dateTime, skuInfo, headPic, userName, images[]}]}，显示总数与第一条。
     * 图片地址不带协议（//host/...），前面补 "http:"。
     */
    public void initPlDataFormUrl(HashMap rate) {
        // A missing or non-list rateList counts as empty and shows the no-review hint.
        ArrayList rateList = rate.get("rateList") instanceof ArrayList ? (ArrayList) rate.get("rateList") : new ArrayList();
        if (rateList.isEmpty()) {
            setPlDetail(false);
            return;
        }
        setPlDetail(true);
        // totalCount is shown as given, so a missing key reads "null".
        totalCount.setText("宝贝评论(" + rate.get("totalCount") + ")");
        HashMap first = (HashMap) rateList.get(0);
        userName.setText(String.valueOf(first.get("userName")));
        pinglun_content.setText(String.valueOf(first.get("content")));
        time_goodinfo.setText(first.get("dateTime") + "  " + first.get("skuInfo"));
        Glide.with(this).load("http:" + first.get("headPic"))
                .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(12))))
                .into(user_logo);
        ArrayList images = new ArrayList();
        if (first.get("images") instanceof ArrayList) {
            for (Object image : (ArrayList) first.get("images")) {
                // Review images get the same "http:" prefix before going to the nine-grid view.
                images.add("http:" + image);
            }
        }
        shopcomment_layout_nine_grid.setUrlList(images);
    }

    /**
     * 店铺：seller{shopName, shopIcon, evaluates[{title, score, level}]}，level 1 高、0 平、-1 低。
     */
    public void initDpData_fromUrl(HashMap seller) {
        shopName.setText(String.valueOf(seller.get("shopName")));
        Glide.with(this).load(String.valueOf(seller.get("shopIcon"))).into(shopIcon);
        // A non-list evaluates value counts as empty and hides the whole score row.
        ArrayList evaluates = seller.get("evaluates") instanceof ArrayList ? (ArrayList) seller.get("evaluates") : new ArrayList();
        TextView[] scores = {score_1, score_2, score_3};
        TextView[] grades = {score_1_txt, score_2_txt, score_3_txt};
        RelativeLayout[] badges = {rl_score1, rl_score2, rl_score3};
        score_layout.setVisibility(evaluates.isEmpty() ? View.GONE : View.VISIBLE);
        // At most three evaluates are shown, in order; when there are fewer, the unused slots keep
        // whatever text they had before.
        for (int i = 0; i < scores.length && i < evaluates.size(); i++) {
            HashMap evaluate = (HashMap) evaluates.get(i);
            scores[i].setText(String.valueOf(evaluate.get("score")));
            // level is compared by its string form, so only values printing as "1" or "-1" get the
            // high or low style. Anything else, including a missing value, gets the neutral style.
            String level = String.valueOf(evaluate.get("level"));
            if ("1".equals(level)) {
                grades[i].setText("高");
                badges[i].setBackgroundResource(R.drawable.shop_pinlun_num_bg);
            } else if ("-1".equals(level)) {
                grades[i].setText("低");
                badges[i].setBackgroundResource(R.drawable.shop_pinlun_num_bg_low);
            } else {
                grades[i].setText("平");
                badges[i].setBackgroundResource(R.drawable.shop_pinlun_num_bg_ping);
            }
        }
    }

    @Override
    public void initShopLogo(int channel_id) {
        super.initShopLogo(channel_id);
        // Channel 12 gets the Tmall icon; every other channel gets the Taobao icon.
        form_shop_icon_img.setBackgroundResource(channel_id == 12 ? R.mipmap.tm_shop_iocn : R.mipmap.tb_shop_iocn);
    }

    /**
     * 店铺的全部商品由详情页打开（它有商品数据）
     */
    public void gotoShopGoods(View view) {
        // Does nothing when the fragment is hosted by any other activity.
        if (getActivity() instanceof ShopTaobaoInfoactivity) {
            ((ShopTaobaoInfoactivity) getActivity()).gotoShopGoods(view);
        }
    }

    /**
     * 进店：在网页中打开详情页交来的店铺地址
     */
    @Override
    public void gotoShop() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // An address ending in the text "null" is rejected just like an empty one.
        if (TextUtils.isEmpty(shopUrl) || shopUrl.endsWith("null")) {
            ToastUtils.showCenter(getContext(), "获取店铺地址失败");
            return;
        }
        Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
        intent.putExtra("url", shopUrl);
        startActivity(intent);
    }
}
