package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.by.yuquan.app.base.BaseFragment;
import com.bycc.smarttablayput.SmartTabLayoutRecyclerView;

import java.util.ArrayList;

/**
 * Fragment pages in a horizontal RecyclerView: each row is a full-size container that holds the page's
 * fragment while the row is attached; the titles name the tabs.
 */
public class PageRecyclerViewAdapter extends RecyclerView.Adapter<PageRecyclerViewAdapter.PageHolder>
        implements SmartTabLayoutRecyclerView.TitleProvider {
    private final FragmentManager fragmentManager;
    private final ArrayList<BaseFragment> fragmentList;
    private final ArrayList<String> titles;

    public PageRecyclerViewAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragmentList, ArrayList<String> titles) {
        this.fragmentManager = fm;
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? String.valueOf(titles.get(position)) : "";
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(container);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // A recycled row may still hold the view of the page it showed before.
        ((ViewGroup) holder.itemView).removeAllViews();
        holder.fragment = fragmentList.get(position);
    }

    /**
     * The fragment goes into the row only once the row is in the window, where the FragmentManager can find
     * the container by id.
     */
    @Override
    public void onViewAttachedToWindow(PageHolder holder) {
        Fragment fragment = holder.fragment;
        if (fragment == null) {
            return;
        }
        if (fragment.isAdded()) {
            if (fragment.getView() != null && fragment.getView().getParent() != holder.itemView) {
                if (fragment.getView().getParent() != null) {
                    ((ViewGroup) fragment.getView().getParent()).removeView(fragment.getView());
                }
                ((ViewGroup) holder.itemView).addView(fragment.getView());
            }
            return;
        }
        fragmentManager.beginTransaction().add(holder.itemView.getId(), fragment).commitNowAllowingStateLoss();
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        Fragment fragment;

        PageHolder(View itemView) {
            super(itemView);
        }
    }
}
