/*
 * Adapts a list of string maps into grid cells that each show an image and a title. Each entry is
 * read by the keys title, second_cid and img. Cells are recycled through a ViewHolder kept in the
 * view tag. An optional square image size in dp can be set with setImgWH and is applied on every
 * getView.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class GridViewAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The constructor replaces this default, so the adapter shares the caller's list rather than
	 * copying it.
	 */
	private ArrayList list = new ArrayList();
	/**
	 * Zero keeps the size from the item layout. Any other value is a side length in dp.
	 */
	private int imgWH = 0;

	public GridViewAdapter(Context mContext, ArrayList list) {
		this.mContext = mContext;
		this.list = list;
}

	public void setImgWH(int imgWH) {
		this.imgWH = imgWH;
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
		// Row ids are positions, so an id changes when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The layout is inflated and its child views looked up only for a new cell. Recycled cells
		// reuse the holder stored in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_grid_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.itemImg = (ImageView) convertView.findViewById(R.id.imgUrl);
			viewHolder.proName = (TextView) convertView.findViewById(R.id.proName);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// For example, imgWH = 60 makes both width and height dip2px(60). The params type assumes
		// the image sits in a LinearLayout.
		if(imgWH !=0) {
			LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ScreenTools.instance(mContext).dip2px(imgWH),
					ScreenTools.instance(mContext).dip2px(imgWH));
			viewHolder.itemImg.setLayoutParams(imgParams);
		}

		//绑定数据
		HashMap<String,String> hm = (HashMap<String,String>)list.get(position);
		// Appending "" turns a missing key into the text "null" rather than throwing.
		viewHolder.proName.setText(hm.get("title")+"");
		// The entry's second_cid rides on the title view as its tag, again as a string.
		viewHolder.proName.setTag(hm.get("second_cid")+"");
		// The placeholder shows while loading, and the error image shows if the load fails.
		Glide.with(mContext).load(hm.get("img")+"").placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img)).into(viewHolder.itemImg);
		return convertView;
	}


	class ViewHolder {
		ImageView itemImg;
		TextView proName;
	}
}
