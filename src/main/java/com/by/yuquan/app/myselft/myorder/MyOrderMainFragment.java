/*
 * Shows two pager tabs: my orders (an OrderListFragment of type 1 with all statuses) and team
 * orders (MyTeamOrderFragment). A date picked in the calendar is formatted and passed to
 * searchFromTime of whichever tab is current. The search button opens FindOrderActivity.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 我的订单：我的订单与团队订单两个页签；按日期筛选当前页签，搜索按钮进入订单查询。
 */
public class MyOrderMainFragment extends BaseFragment {
    public SlidingTabLayout myorder_top_tablayout;
    public ViewPager myorder_top_viewpager;
    public LinearLayout selectDate_layout;
    public CalendarView selectDate;
    /**
     * Pager pages, in the same order as the tab titles; the date listener indexes this list by the
     * current pager item.
     */
    private final ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermainfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("我的订单");
        // Cleared so that a recreated view does not add the pages twice.
        fragmentList.clear();
        fragmentList.add(new OrderListFragment(1, "all"));
        fragmentList.add(new MyTeamOrderFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add("我的订单");
        titles.add("团队订单");
        myorder_top_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, titles));
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
        selectDate.setOnDateChangeListener((calendarView, year, month, day) -> {
            // Hides the calendar once a date is picked.
            selectDate_layout.setVisibility(View.GONE);
            // CalendarView months start at 0, so month 4, day 7 formats with "-05-07" after the
            // year.
            String time = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
            BaseFragment page = fragmentList.get(myorder_top_viewpager.getCurrentItem());
            // The list holds only these two page types, so anything that is not an
            // OrderListFragment is the team page.
            if (page instanceof OrderListFragment) {
                ((OrderListFragment) page).searchFromTime(time);
            } else {
                ((MyTeamOrderFragment) page).searchFromTime(time);
            }
        });
    }

    public void onSeachOrderClick() {
        startActivity(new Intent(getContext(), FindOrderActivity.class));
    }

    public void selectDate() {
        // Toggles the calendar panel between shown and hidden.
        selectDate_layout.setVisibility(selectDate_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
