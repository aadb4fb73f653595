package com.by.yuquan.app.myselft.equity.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 权益宫格：每项 {title, img}。
 */
public class EquityContentAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList list;

    public EquityContentAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_equity_content_layout, parent, false);
        }
        HashMap item = (HashMap) list.get(position);
        ((TextView) convertView.findViewById(R.id.equity_title)).setText(String.valueOf(item.get("title")));
        Glide.with(context).load(String.valueOf(item.get("img"))).error(R.mipmap.level_default)
                .into((ImageView) convertView.findViewById(R.id.equity_img));
        return convertView;
    }
}
