/*
 * Base for the app's fragments. It holds the root view mView that subclasses fill, finds the title
 * bar in it, builds the pull-to-refresh header and keeps hooks that the parent page calls to
 * refresh, scroll to top or move the empty-data hint. The hook methods do nothing here.
 * refreshFragment only stores the handler. setNomsgCenter stores the flag and then calls
 * changeNoMsgView so a subclass can reposition the hint. The ButterKnife binding lives until
 * onDestroy, not onDestroyView.
 */
package com.by.yuquan.app.base;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.liftful.Lifeful;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;

import butterknife.Unbinder;

/**
 * 碎片基类：根视图 mView、标题栏、下拉刷新头、由父页面发起的刷新与回顶、空数据提示的位置、存活状态。
 */
public class BaseFragment extends Fragment implements Lifeful {

    /**
     * Every title-bar method searches this view and does nothing while it is null.
     */
    public View mView;

    public Unbinder unbinder;

    /** 标题栏，setTitleName 时从 mView 中找出 */
    public View titlebar_layout;
    public View titleBar_back;

    /** 下拉刷新头（createHeaderView）中的视图 */
    public ProgressBar progressBar;
    public ImageView refresh_imageview;
    public TextView refresh_textview;

    /** 父页面下拉刷新时交来的 Handler，本页数据到达后发 200 让它收起刷新 */
    public Handler refreshFragmentHandler;

    /**
     * Package-private; BaseActivity.switchFragment uses it as the tag when it adds this fragment.
     */
    String fragmentTag;

    /** 空数据提示是否居中显示（上方有头部视图时为 false） */
    private boolean nomsgCenter = true;

    public BaseFragment() {
    }

    /**
     * 绑定到碎片销毁时才解除：有的页面在视图重建时沿用 mView 而不再绑定（SearchResultFragment）
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (Exception e) {
            }
            unbinder = null;
        }
    }

    @Override
    public boolean isAlive() {
        Activity activity = getActivity();
        // False before attach, after detach and once the host activity starts finishing, so async
        // results can check it before touching views.
        return isAdded() && activity != null && !activity.isFinishing();
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    /**
     * 父页面要求本页重新加载
     */
    public void refreshFragment(Handler refreshFragmentHandler) {
        // Only stores the handler; this base class starts no load of its own.
        this.refreshFragmentHandler = refreshFragmentHandler;
    }

    /**
     * 回到顶部（子类滚动自己的列表）
     */
    public void scroLlToTop() {
    }

    public void setNomsgCenter(boolean nomsgCenter) {
        this.nomsgCenter = nomsgCenter;
        // Called on every set, even when the value does not change.
        changeNoMsgView();
    }

    public boolean isNomsgCenter() {
        return nomsgCenter;
    }

    /**
     * 空数据提示的位置改变（子类重新摆放）
     */
    public void changeNoMsgView() {
    }

    /**
     * Runs on each setTitleName call. The click listener is added only if the back view has none,
     * so repeated calls keep a single handler.
     */
    private void findTitleBar() {
        if (mView == null) {
            return;
        }
        titlebar_layout = mView.findViewById(R.id.titlebar_layout);
        titleBar_back = mView.findViewById(R.id.titleBar_back);
        if (titleBar_back != null && !titleBar_back.hasOnClickListeners()) {
            titleBar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity() is null once the fragment is detached, so a late click does
                    // nothing.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    public void setTitleName(String title) {
        findTitleBar();
        if (mView != null) {
            TextView titleView = mView.findViewById(R.id.titleBar_title);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    public void setTitleColor(String color) {
        if (mView != null) {
            TextView titleView = mView.findViewById(R.id.titleBar_title);
            if (titleView != null) {
                // The color arrives as a string such as "#FF0036" and is converted by
                // ColorUtil.formtColor.
                titleView.setTextColor(ColorUtil.formtColor(color));
            }
        }
    }

    /**
     * 下拉刷新头：箭头、文字与进度圈
     */
    public View createHeaderView(SuperSwipeRefreshLayout parent) {
        // Inflated with attachToRoot false, so the refresh layout decides where to attach the
        // returned header.
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_header_layout, parent, false);
        progressBar = headerView.findViewById(R.id.refresh_progressbar);
        refresh_imageview = headerView.findViewById(R.id.refresh_imageview);
        refresh_textview = headerView.findViewById(R.id.refresh_textview);
        // Sets the idle state: arrow shown, spinner hidden. The fields above let a subclass swap
        // the two while refreshing.
        refresh_textview.setText("下拉刷新");
        refresh_imageview.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }
}
