/*
 * Adds nothing to GridViewAdapter: the list goes straight to the shared grid cell adapter.
 */
package com.by.yuquan.app.myselft.equity.v2.adapter;

import android.content.Context;

import com.by.yuquan.app.adapter.GridViewAdapter;

import java.util.ArrayList;

/**
 * 权益宫格：每项 {title, img}，与分类宫格同一种格子。
 */
public class EquityContentAdapter extends GridViewAdapter {

    public EquityContentAdapter(Context context, ArrayList list) {
        super(context, list);
    }
}
