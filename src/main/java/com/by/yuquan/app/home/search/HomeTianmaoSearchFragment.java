/*
 * Reuses HomeSearchFragment's sort bar and list with a layout that adds a collapsible header.
 * onCreateView only inflates and binds the views; onViewCreated runs the parent's setup first and
 * then adds the header listener and the config load. The header's components come from the app
 * config keyed by the intent's type, and AutoCreateView builds them on the UI thread.
 */
package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 天猫商品页：HomeSearchFragment 的排序栏与商品列表，放在可收起的页面配置头（group）下面；
 * 头部展开时才能下拉刷新。
 */
public class HomeTianmaoSearchFragment extends HomeSearchFragment {

    public LinearLayout group;

    public AppBarLayout titleBarLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super is not called: the inherited mView, unbinder and coordinatorLayout are all set
        // here from this fragment's own layout.
        mView = inflater.inflate(R.layout.hometianmaosearchfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        coordinatorLayout = mView.findViewById(R.id.coordinatorlayout);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing,
                // so swipe refresh is on only while the header is fully open; otherwise a downward
                // swipe would refresh instead of re-expanding the header.
                swiperefreshlayout.setEnabled(offset >= 0);
            }
        });
        // String.valueOf turns a missing type extra into the text "null", which is then used as
        // the config id.
        initPageConfig(String.valueOf(getActivity().getIntent().getStringExtra("type")));
    }

    /**
     * 页面配置（content 为组件数组的 JSON 串）由 AutoCreateView 建到 group 里
     */
    private void initPageConfig(String type) {
        ConfigService.getInstance(getContext()).getAppConfig(type, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                try {
                    String content = String.valueOf(((HashMap) map.get("data")).get("content"));
                    // A malformed content string or a missing data key throws into the empty
                    // catch, which leaves the header unchanged.
                    final ArrayList<HashMap> list = new Gson().fromJson(content, ArrayList.class);
                    // View.post runs the view building on the UI thread, and clearing group first
                    // keeps a second load from duplicating components.
                    group.post(new Runnable() {
                        @Override
                        public void run() {
                            group.removeAllViews();
                            AutoCreateView autoCreateView = new AutoCreateView(getContext(), group);
                            autoCreateView.setFrompage(3);
                            autoCreateView.createView(list);
                        }
                    });
                } catch (Exception e) {
                }
            }

            // A failed fetch is ignored, so the header keeps whatever it showed before, which is
            // nothing on the first load.
            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }
}
