/*
 * A FragmentStatePagerAdapter over the caller's fragment and title lists, which it keeps by
 * reference.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;

/**
 * As ViewPagerAdapter, but pages out of reach are destroyed and only their state is kept (long tab lists).
 */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<BaseFragment> fragmentList;
    private final ArrayList<String> titles;

    public ViewPagerStateAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragmentList, ArrayList<String> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives an empty string rather than an exception: with 3 fragments and 2
        // titles, the third tab has no text.
        return position < titles.size() ? String.valueOf(titles.get(position)) : "";
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment that is no longer in the list returns POSITION_NONE, so the pager removes it.
        // A fragment still listed gets its current index.
        int index = fragmentList.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
