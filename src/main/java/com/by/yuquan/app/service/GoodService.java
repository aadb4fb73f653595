/*
 * Turns the goods screens' requests into calls on BaseService. Each method packs its arguments as
 * alternating key and value strings with params, turning ints and booleans into text. It passes
 * them with the caller's listener to get for reads, or to post for the collect, auto-send,
 * clipboard and jump endpoints. getShareIamge only builds a poster address with url and sends
 * nothing, and getInfoFromUrlToString fetches an arbitrary address through getText. Several
 * methods differ only in fixed values: four detail lookups share one endpoint with different
 * platform codes, and getGoodChannel and getNewGoodChannel send identical requests.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 商品接口：详情、列表与搜索、频道与分类、收藏、分享图、淘宝详情页数据、剪贴板识别和链接解析。
 */
public class GoodService extends BaseService {

    /**
     * Private, so instances come only from getInstance.
     */
    private GoodService(Context context) {
        super(context);
    }

    /**
     * A new instance on every call; GoodService itself has no fields, so callers may keep or drop
     * it freely.
     */
    public static GoodService getInstance(Context context) {
        return new GoodService(context);
    }

    /** 淘宝/天猫商品详情 */
    public void getGoodsInfoFromId(String originId, OnLoadListener<HashMap> listener) {
        get("/api/goods/detail", params("origin_id", originId, "platform", "11"), listener);
    }

    /** 按商品编号（非平台 id）取淘宝/天猫商品详情 */
    public void getDgoodsInfoFromId(String id, OnLoadListener<HashMap> listener) {
        get("/api/goods/detail", params("origin_id", id, "platform", "D"), listener);
    }

    /**
     * Same endpoint as the other detail lookups, with platform fixed at "31"; goodsId is sent as
     * origin_id.
     */
    public void getGoods_pdd_DetailFromId(String goodsId, OnLoadListener<HashMap> listener) {
        get("/api/goods/detail", params("origin_id", goodsId, "platform", "31"), listener);
    }

    /**
     * Same detail endpoint again, with platform "41" and the id sent as origin_id.
     */
    public void getWeipinhui_detail(String id, OnLoadListener<HashMap> listener) {
        get("/api/goods/detail", params("origin_id", id, "platform", "41"), listener);
    }

    /** 某平台（type 如 21 京东）下该 id 的商品，data 为列表 */
    public void getmaterial_detail(String type, String originId, OnLoadListener<HashMap> listener) {
        get("/api/goods/material", params("type", type, "origin_id", originId), listener);
    }

    /** 京东购买链接 {shortURL, coupons} */
    public void getJdUri(String itemId, String unionUrl, String goodsLink, OnLoadListener<HashMap> listener) {
        get("/api/goods/jd_link", params("item_id", itemId, "union_url", unionUrl, "goods_link", goodsLink), listener);
    }

    /** 店铺链接 {shop_link}，type 为平台 21/31 */
    public void getShopInfoFromId(String shopId, String type, OnLoadListener<HashMap> listener) {
        get("/api/shop/link", params("shop_id", shopId, "type", type), listener);
    }

    /**
     * 收藏：op 为 "1" 切换收藏状态，"2" 只查询；回复 {collectStatus}，1 为已收藏
     */
    public void collection(String originId, String commissionRate, String op, String couponMoney, String thumb, String volume,
                           String couponUrl, String couponPrice, String originPrice, String levelCommissionMoney,
                           String commissionMoney, String title, String type, OnLoadListener<HashMap> listener) {
        // All thirteen goods fields are sent on every call, even when op "2" only queries, so
        // callers pass the full goods data either way. The keys follow the argument order, with
        // each camelCase name sent in snake_case, and op "1" changes the stored state.
        post("/api/collect", params("origin_id", originId, "commission_rate", commissionRate, "op", op, "coupon_money", couponMoney,
                "thumb", thumb, "volume", volume, "coupon_url", couponUrl, "coupon_price", couponPrice, "origin_price", originPrice,
                "level_commission_money", levelCommissionMoney, "commission_money", commissionMoney, "title", title, "type", type), listener);
    }

    /**
     * 分享海报图片的地址（不发请求，可在主线程调用）
     */
    public String getShareIamge(String originId, String couponUrl, String type, String title, String thumb, String couponMoney,
                                String couponPrice, String originPrice, String userId, String remark, String volume) {
        // url can throw IllegalArgumentException. Returning "" means no exception reaches the
        // caller, so callers must test for an empty string before loading the poster.
        try {
            // The keys match the arguments one to one and in order, except that userId is sent as
            // "uid".
            return url("/api/share/poster", params("origin_id", originId, "coupon_url", couponUrl, "type", type, "title", title,
                    "thumb", thumb, "coupon_money", couponMoney, "coupon_price", couponPrice, "origin_price", originPrice,
                    "uid", userId, "remark", remark, "volume", volume));
        } catch (IllegalArgumentException e) {
            // 服务地址无效
            return "";
        }
    }

    /** 取任意地址的原文，放在 data 中 */
    public void getInfoFromUrlToString(String url, OnLoadListener<HashMap> listener) {
        // The argument is a full address rather than an API path, and no params are added, so the
        // request carries only what the address itself contains.
        getText(url, listener);
    }

    /** 商品的购买播报 [{nickname, text}] */
    public void getGoodsBobao(String goodsId, OnLoadListener<HashMap> listener) {
        get("/api/goods/bobao", params("goods_id", goodsId), listener);
    }

    /** 用户可发单的微信群 [{id, name}] */
    public void getAutoSendGroups(OnLoadListener<HashMap> listener) {
        get("/api/autosend/groups", params(), listener);
    }

    /**
     * 发单：把商品放进用户的发单队列；target "pyq" 朋友圈或 "group" 微信群（groupIds 逗号分隔），queueType "1" 插队、"2" 排队
     */
    public void autoSendGoods(String goodsId, String platform, String target, String groupIds, String queueType,
                              OnLoadListener<HashMap> listener) {
        // group_ids is sent whatever the target is, and queue_type goes as the string given, so
        // callers must pass "1" or "2" themselves.
        post("/api/autosend/send", params("goods_id", goodsId, "platform", platform, "target", target, "group_ids", groupIds,
                "queue_type", queueType), listener);
    }

    /** 淘宝商品的评价、详情、店铺数据地址 {rateUrl, goodsUrl, shopInfoUrl} */
    public void getTaobaoGoodsDetailUrlInfo(String goodsId, String shopTitle, OnLoadListener<HashMap> listener) {
        get("/api/goods/tb_urls", params("goods_id", goodsId, "shop_title", shopTitle), listener);
    }

    /** 识别剪贴板文字 {istanchuang, isqingchu, convert_str, goods_detail} */
    public void getTanChuang(String content, OnLoadListener<HashMap> listener) {
        // The whole clipboard text travels as the single content parameter of a post.
        post("/api/goods/clipboard", params("content", content), listener);
    }

    /** 解析配置链接的打开方式 {url, open_type, app_type, allow_jump, extras} */
    public void getRealUrl(String url, String data, OnLoadListener<HashMap> listener) {
        // Posts the configured url together with its data string; this method only asks, and the
        // caller does any opening or jumping with the reply.
        post("/api/jump/resolve", params("url", url, "data", data), listener);
    }

    /** 淘宝活动链接：data 为地址（或 {url, seq}），info 为打开方式；未授权时 fail，code 2，data 为授权地址 */
    public void getTaobaoActivity(String url, OnLoadListener<HashMap> listener) {
        // This overload sends no location; the one below adds lat and lon to the same endpoint.
        post("/api/jump/taobao", params("url", url), listener);
    }

    public void getTaobaoActivity(String url, String lat, String lon, OnLoadListener<HashMap> listener) {
        // The coordinates are handed to params exactly as given, as strings.
        post("/api/jump/taobao", params("url", url, "lat", lat, "lon", lon), listener);
    }

    /** 频道的二级分类和轮播图 {category, img} */
    public void getGoodCategory(String channelId, String endtime, OnLoadListener<HashMap> listener) {
        get("/api/goods/category", params("channel_id", channelId, "endtime", endtime), listener);
    }

    /** 频道商品，data 为列表 */
    public void getNewGoodsList(int page, String cid, String sort, String type, String keyword, OnLoadListener<HashMap> listener) {
        get("/api/goods/channel_list", params("page", String.valueOf(page), "cid", cid, "sort", sort, "type", type,
                "keyword", keyword), listener);
    }

    /** 淘宝搜索：quanWang 为全网，否则站内；data 为列表 */
    public void getTaobaoDataForm_znOrqw(boolean quanWang, int page, String keyword, int sort, String priceMin, String priceMax,
                                         String isCoupon, OnLoadListener<HashMap> listener) {
        get("/api/goods/search_tb", params("quanwang", quanWang ? "1" : "0", "page", String.valueOf(page), "keyword", keyword,
                "sort", String.valueOf(sort), "price_min", priceMin, "price_max", priceMax, "is_coupon", isCoupon), listener);
    }

    /** 各平台搜索，data 为列表 */
    public void searchGoods(int type, int page, String sort, String cid, String keyword, String isCoupon, OnLoadListener<HashMap> listener) {
        get("/api/goods/search", params("type", String.valueOf(type), "page", String.valueOf(page), "sort", sort, "cid", cid,
                "keyword", keyword, "is_coupon", isCoupon), listener);
    }

    /** 平台页的频道 [{from_cid, title}] */
    public void getGoodChannel(String type, OnLoadListener<HashMap> listener) {
        get("/api/channels", params("type", type), listener);
    }

    /** 首页频道 [{from_cid, title, type, img, second_cid}] */
    public void getNewGoodChannel(String type, OnLoadListener<HashMap> listener) {
        get("/api/channels", params("type", type), listener);
    }

    /** 拓客圈分类 {category: {cid: title}} */
    public void getTkqChannel(OnLoadListener<HashMap> listener) {
        get("/api/tkq/channels", params(), listener);
    }

    /** 拓客圈商品 {goodsList, min_id}，min_id 为下一页 */
    public void getTkqGoodsList(int page, String cid, String price, String rate, String order, String orderType,
                                OnLoadListener<HashMap> listener) {
        get("/api/tkq/goods", params("page", String.valueOf(page), "cid", cid, "price", price, "rate", rate, "order", order,
                "order_type", orderType), listener);
    }

    /** 关键词商品，data 为列表 */
    public void getHao_keyword_items(int page, String keyword, String cid, String type, OnLoadListener<HashMap> listener) {
        get("/api/goods/keyword", params("page", String.valueOf(page), "keyword", keyword, "cid", cid, "type", type), listener);
    }

    /** 分类商品 {goodsList, min_id}，min_id 为本页 */
    public void getGoodsList(int page, String cid, String sort, String type, String keyword, String secondCid,
                             OnLoadListener<HashMap> listener) {
        get("/api/goods/list", params("page", String.valueOf(page), "cid", cid, "sort", sort, "type", type, "keyword", keyword,
                "second_cid", secondCid), listener);
    }

    /** 活动模板商品 {list} */
    public void getActivityGoods(int page, String platform, String apiplatform, String type, String cid,
                                 OnLoadListener<HashMap> listener) {
        get("/api/goods/activity", params("page", String.valueOf(page), "platform", platform, "apiplatform", apiplatform,
                "type", type, "cid", cid), listener);
    }
}
