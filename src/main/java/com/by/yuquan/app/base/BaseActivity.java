/*
 * Base for the app's activities. It tracks whether the activity is still alive for Lifeful
 * callbacks, releases a ButterKnife binding on destroy, swaps fragments inside one container by
 * hiding them rather than removing them, and fills a shared title bar. switchFragment only builds
 * the transaction; the caller must commit it, and currentFragment is updated before that commit.
 * isAlive combines the destroyed flag with isFinishing, so it turns false as soon as finish() is
 * called.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.IntelligentSearchDialog1;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * 页面基类：标题栏（titleBar_title、titleBar_back 返回）、在同一容器内切换碎片、存活状态。
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, Lifeful {

    /**
     * Released in onDestroy; an exception thrown while unbinding is ignored and the field is
     * cleared anyway.
     */
    public Unbinder unbinder;

    public IntelligentSearchDialog1 intelligentSearchDialog;

    /** 当前显示在容器里的碎片 */
    private Fragment currentFragment;

    private boolean destroyed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
    }

    @Override
    protected void onDestroy() {
        // Set before unbinding and before the superclass call, so callbacks that arrive during
        // teardown already see isAlive() as false.
        destroyed = true;
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (Exception e) {
            }
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isAlive() {
        return !destroyed && !isFinishing();
    }

    /**
     * 在容器 id 中显示 fragment：已加入的直接显示，否则加入；原先显示的碎片隐藏（不销毁）。
     * 返回的事务由调用方提交；fragment 为空时只隐藏当前碎片。
     */
    public FragmentTransaction switchFragment(int id, BaseFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding keeps the old fragment's view and state, so switching back shows it unchanged.
        // Passing the current fragment again skips the hide.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (fragment != null) {
            // FragmentManager rejects adding a fragment that is already added, so an added one is
            // only shown.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(id, fragment, fragment.fragmentTag);
            }
        }
        // Null clears the record, so the next switch has nothing to hide.
        currentFragment = fragment;
        return transaction;
    }

    public void setTitleName(String title) {
        TextView titleView = findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.titleBar_back);
        // The back listener is set only when the view has none, so a handler already on it is kept
        // and repeated calls do not stack listeners.
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
    }
}
