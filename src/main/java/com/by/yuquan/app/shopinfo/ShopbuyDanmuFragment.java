/*
 * Rotates recent-purchase lines for a product in one text view, switching every SHOW_TIME
 * milliseconds. initData fetches the records, rebuilds lines, restarts the next runnable from the
 * first line and updates visibility. next reschedules itself on the handler until lines is empty,
 * and onDestroyView removes it. The view is shown only when the page's bobaoVisible request allows
 * it and at least one line exists.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购买播报：详情页左上方轮流显示最近买过这件商品的人（每条 3 秒）。没有记录时不显示。
 */
public class ShopbuyDanmuFragment extends BaseFragment {

    private static final long SHOW_TIME = 3000;

    private TextView danmu_txt;
    private final ArrayList<String> lines = new ArrayList<>();
    private final Handler handler = new Handler();
    private int index = 0;
    /** 页面要求隐藏（如评论网页盖在上面）时为 false */
    private boolean visible = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With no lines, the loop stops without rescheduling itself.
            if (lines.isEmpty()) {
                return;
            }
            danmu_txt.setText(lines.get(index % lines.size()));
            index++;
            handler.postDelayed(this, SHOW_TIME);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopbuydanmufragment_layout, container, false);
        danmu_txt = mView.findViewById(R.id.danmu_txt);
        return mView;
    }

    /**
     * 取这件商品的购买记录 [{nickname, text}] 并从头开始播报
     */
    public void initData(String goodsId) {
        GoodService.getInstance(getContext()).getGoodsBobao(goodsId, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                lines.clear();
                if (map.get("data") instanceof ArrayList) {
                    for (Object item : (ArrayList) map.get("data")) {
                        // Each record becomes "nickname text"; a missing field prints as null.
                        lines.add(((HashMap) item).get("nickname") + " " + ((HashMap) item).get("text"));
                    }
                }
                index = 0;
                // Removing any pending callback before running again keeps a reload from starting
                // a second loop alongside the first.
                handler.removeCallbacks(next);
                next.run();
                show();
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    public void bobaoVisible(int visibility) {
        // Any value other than VISIBLE, including INVISIBLE, hides the broadcast.
        visible = visibility == View.VISIBLE;
        show();
    }

    private void show() {
        // Only visibility changes here; the rotation keeps running while the view is hidden.
        mView.setVisibility(visible && !lines.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(next);
        super.onDestroyView();
    }
}
