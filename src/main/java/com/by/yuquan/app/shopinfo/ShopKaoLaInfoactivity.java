/*
 * Product detail page whose platform() gives ShopBaseActivity product type 51.
 */
package com.by.yuquan.app.shopinfo;

/**
 * 考拉商品详情（商品类型 51）
 */
public class ShopKaoLaInfoactivity extends ShopBaseActivity {

    @Override
    protected String platform() {
        return "51";
    }
}
