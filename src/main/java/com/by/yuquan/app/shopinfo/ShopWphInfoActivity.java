/*
 * Vipshop goods detail screen: ShopBaseActivity's page, differing only in its platform code.
 */
package com.by.yuquan.app.shopinfo;

/**
 * 唯品会商品详情（商品类型 41）
 */
public class ShopWphInfoActivity extends ShopBaseActivity {

    @Override
    protected String platform() {
        return "41";
    }
}
