/*
 * Shows a product's detail images under a collapsible title, and asks the hosting detail page for
 * them the first time the section opens. The section opens when the title is tapped, or when
 * scrollY sees it enter the visible area. isDefOpen then posts an EventBus Message whose what is
 * 82 inside ShopPddInfoactivity and 80 otherwise. The page answers through initDataForUrl, which
 * turns a pages list into URLs, or through initData directly. initData sets loaded, rebuilds the
 * image views and reapplies the open state; the open and loaded flags together decide whether a
 * request is posted and whether the empty hint shows.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.material.FullImageActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品详情图：点标题展开或收起。展开而图片还没到时，向详情页发 EventBus 消息要图（淘宝页为 80，
 * 它去取详情页面后交回 initDataForUrl；拼多多页为 82，交回 initData）。点一张图全屏查看。
 */
public class ShopDetailsFragment extends BaseFragment {

    public View gooddetails_title_layout;
    private TextView details_open_txt, details_empty_txt;
    private LinearLayout details_img_layout;
    private boolean open = false;
    /**
     * Stays false until initData receives a non-null list, so every opening before then posts
     * another request.
     */
    private boolean loaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopdetailsfragment_layout, container, false);
        gooddetails_title_layout = mView.findViewById(R.id.gooddetails_title_layout);
        details_open_txt = mView.findViewById(R.id.details_open_txt);
        details_empty_txt = mView.findViewById(R.id.details_empty_txt);
        details_img_layout = mView.findViewById(R.id.details_img_layout);
        gooddetails_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefOpen(!open);
            }
        });
        return mView;
    }

    /**
     * 展开或收起详情；展开时若还没有图片就去要
     */
    public void isDefOpen(boolean open) {
        this.open = open;
        details_open_txt.setText(open ? "点击收起" : "点击展开");
        details_img_layout.setVisibility(open ? View.VISIBLE : View.GONE);
        // The empty hint needs all three conditions: open, a reply already received, and no image
        // views. Before any reply arrives, an open section is simply blank.
        details_empty_txt.setVisibility(open && loaded && details_img_layout.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        if (open && !loaded) {
            Message message = new Message();
            message.what = getActivity() instanceof ShopPddInfoactivity ? 82 : 80;
            EventBus.getDefault().post(message);
        }
    }

    /**
     * 页面滚动时：详情区第一次进入屏幕就展开并去要图片
     */
    public void scrollY(NestedScrollView scrollView, int scrollY) {
        // getView().getY() is the section's top; scrollY plus the scroll view's height is the
        // bottom of the visible area. For example, scrollY 600 with height 1200 reaches 1800, so a
        // section at y 1700 opens. A section that is already loaded is never reopened by
        // scrolling.
        if (!open && !loaded && getView() != null && scrollY + scrollView.getHeight() > getView().getY()) {
            isDefOpen(true);
        }
    }

    /**
     * 淘宝详情页面的内容：pages 中每项是一张图的地址（也可写作 <img>地址</img>）
     */
    public void initDataForUrl(HashMap wdescContent) {
        ArrayList<String> images = new ArrayList<>();
        if (wdescContent != null && wdescContent.get("pages") instanceof ArrayList) {
            for (Object page : (ArrayList) wdescContent.get("pages")) {
                String url = String.valueOf(page).replaceAll("</?img[^>]*>", "").trim();
                if (url.startsWith("//")) {
                    url = "http:" + url;
                }
                if (url.startsWith("http")) {
                    images.add(url);
                }
            }
        }
        // Called even when nothing matched, so an empty reply still marks the section loaded and
        // lets the empty hint appear.
        initData(images);
    }

    public void initData(ArrayList images) {
        // A null list leaves loaded false, so the next opening asks again.
        if (images == null) {
            return;
        }
        loaded = true;
        // Clears earlier images, so a repeated reply replaces the images rather than appending to
        // them.
        details_img_layout.removeAllViews();
        for (Object image : images) {
            final String url = String.valueOf(image);
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), FullImageActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });
            // Glide is bound to this fragment, so the image loads follow the fragment's lifecycle.
            Glide.with(this).load(url).into(imageView);
            details_img_layout.addView(imageView);
        }
        // Reapplies the current open state to refresh the empty hint; loaded is now true, so this
        // call never posts another request.
        isDefOpen(open);
    }
}
