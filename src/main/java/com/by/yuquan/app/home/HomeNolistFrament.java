/*
 * Shows only the shared no-results layout, with no data, requests or state.
 */
package com.by.yuquan.app.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

/**
 * 首页频道条的首页（精选），首页没有配商品列表组件时：只显示“暂无数据”。
 */
public class HomeNolistFrament extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.search_nomessage_layout, container, false);
        // Set visible in code, so the message shows whatever visibility the layout file gives it.
        mView.setVisibility(View.VISIBLE);
        return mView;
    }
}
