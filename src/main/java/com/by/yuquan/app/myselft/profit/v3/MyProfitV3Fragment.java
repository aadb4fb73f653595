/*
 * Shows the profit page as a tab by reusing ProfitMainActivity's layout and logic. The fragment
 * inflates that layout and binds its views into a ProfitMainActivity instance that is never
 * started. That instance then fills the views, with the hosting activity as its context, and
 * reloads the figures on every resume.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

/**
 * 我的收益作页签：显示 ProfitMainActivity 的同一布局，由一个未启动的 ProfitMainActivity 绑定并驱动，页面只写一份。
 */
public class MyProfitV3Fragment extends BaseFragment {
    private final ProfitMainActivity profit = new ProfitMainActivity();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.profitmainactivity_layout, null);
        // Binding into profit rather than this lets show, load and render reach the views; the
        // unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(profit, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("我的收益");
        // 作主页签时无处可返回
        if (!(getActivity() instanceof FragmentHostActivity)) {
            titleBar_back.setVisibility(View.GONE);
        }
        // show must run after binding, because it writes into the bound views and sets the context
        // that load and the click handlers use.
        profit.show(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        profit.load();
    }
}
