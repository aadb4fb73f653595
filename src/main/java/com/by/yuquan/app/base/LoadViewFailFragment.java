/*
 * A failure overlay whose visibility and title-bar visibility can be set before or after its view
 * exists. The setters store the value and apply it to mView when it is present, and onCreateView
 * applies the stored values, so a call made before the view is created still takes effect. Reload
 * clicks go to the listener set through setOnReloadLister. Back finishes the host activity.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;

/**
 * 加载失败页：盖在内容上，带返回的标题栏与“重新加载”按钮。平时隐藏，加载失败时由页面 setVisibility(VISIBLE) 显示。
 */
public class LoadViewFailFragment extends BaseFragment {

    /**
     * Starts hidden; onCreateView applies whatever the last setVisibility call stored.
     */
    private int visibility = View.GONE;
    private int titleBarVisibility = View.VISIBLE;
    private View.OnClickListener onReloadListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.loadviewfailfragment_layout, container, false);
        mView.findViewById(R.id.loadfail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mView.findViewById(R.id.loadfail_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time, so a listener set after the view is created still
                // works. With no listener set, the click does nothing.
                if (onReloadListener != null) {
                    onReloadListener.onClick(v);
                }
            }
        });
        mView.setVisibility(visibility);
        mView.findViewById(R.id.loadfail_titlebar).setVisibility(titleBarVisibility);
        return mView;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        if (mView != null) {
            mView.setVisibility(visibility);
        }
    }

    public void setTitleBarVisibility(int visibility) {
        this.titleBarVisibility = visibility;
        if (mView != null) {
            mView.findViewById(R.id.loadfail_titlebar).setVisibility(visibility);
        }
    }

    public void setOnReloadLister(View.OnClickListener listener) {
        this.onReloadListener = listener;
    }
}
