/*
 * Reuses the goods list for the flash-sale case: the two-argument constructor sets only type, so
 * that category's goods load at once.
 */
package com.by.yuquan.app.home;

import android.annotation.SuppressLint;

import com.bycc.recyclerpager.PageRecyclerView;

/**
 * 首页频道条的首页（精选），首页配的是秒杀组件时：type 分类的商品。
 */
@SuppressLint("ValidFragment")
public class HomeIndex_miaoshaFrament extends HomeIndex_listFrament {

    public HomeIndex_miaoshaFrament() {
    }

    public HomeIndex_miaoshaFrament(String type, PageRecyclerView pageRecyclerView) {
        super(type, pageRecyclerView, true);
    }
}
