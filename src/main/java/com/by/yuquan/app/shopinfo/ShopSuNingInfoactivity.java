/*
 * Product detail page whose platform() gives ShopBaseActivity product type 61.
 */
package com.by.yuquan.app.shopinfo;

/**
 * 苏宁商品详情（商品类型 61）
 */
public class ShopSuNingInfoactivity extends ShopBaseActivity {

    @Override
    protected String platform() {
        return "61";
    }
}
