/*
 * Shows team orders in four tabs, each an OrderListFragment for one status, with a popup filter
 * that switches the shop type for every tab at once. onCreateView inflates and binds the views.
 * onActivityCreated then builds the tab fragments and titles, attaches them to the ViewPager and
 * tab strip, and records the selected page in currutPage. searchFromTime forwards a date to the
 * visible tab. Tapping the filter row shows a PopupWindow listing order types, which come from
 * MyOrderMainActivity.ORDER_TYPES when it has entries or else from a built-in list of three.
 * Picking one marks it checked, stores its id in order_type and reloads every tab.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTeamOrderFragment extends BaseFragment {
    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;
    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;
    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;
    /**
     * Index i here matches list_Title index i and ViewPager position i. Both searchFromTime and
     * showShoppingType cast the entries to OrderListFragment.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    /**
     * The popup content is built once and reused. Its item listener closes over the data list from
     * that first build.
     */
    private View shopTypeView;
    /**
     * 1表示是天猫，2表示是京东，3，表示是拼多多
     */
    public int order_type = 1;
    private OrderTypeAdapter adapter;
    /**
     * Only onPageSelected changes this, so it stays 0 until the user switches pages.
     * searchFromTime reads getCurrentItem instead.
     */
    private int currutPage = 0;
    private PopupWindow popupWindow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // Fresh lists are made on each call, so a second onActivityCreated rebuilds the tabs
        // instead of appending to them. The explicit add indexes need the calls to run in order 0
        // to 3.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        // The status strings pair by position with the titles below: "all" with 全部, "1" with 已结算,
        // "0" with 已付款 and "2" with 已失效.
        fragmentList.add(0, new OrderListFragment(2, "all"));
        fragmentList.add(1, new OrderListFragment(2, "1"));
        fragmentList.add(2, new OrderListFragment(2, "0"));
        fragmentList.add(3, new OrderListFragment(2, "2"));
        list_Title.add(0, "全部");
        list_Title.add(1, "已结算");
        list_Title.add(2, "已付款");
        list_Title.add(3, "已失效");
        // The child fragment manager ties the tab fragments' lifecycle to this fragment instead of
        // to the host activity.
        myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);
        myteamorder_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currutPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public void searchFromTime(String selectTime) {
        try {
            // The empty catch hides a failed index or cast, or a null pager if this runs before
            // the views are bound, so the search silently does nothing.
            OrderListFragment fragment = (OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem());
            fragment.searchFromTime(selectTime);
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.shaixuan_layout})
    public void shaixuanClickLister(View view) {
        // A false result from isFastClick means the tap is ignored.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        showShoppingType();
    }


    private ArrayList<HashMap> getOrderTypsData() {
        // The shared static list itself is returned, so the "ischecked" flags written by the popup
        // end up in it as well.
        if (MyOrderMainActivity.ORDER_TYPES != null && MyOrderMainActivity.ORDER_TYPES.size() > 0)
            return (ArrayList<HashMap>) MyOrderMainActivity.ORDER_TYPES;
        // The fallback ids 1, 2 and 3 follow the order_type meanings documented on that field.
        ArrayList<HashMap> list = new ArrayList<>();
        HashMap map1 = new HashMap();
        map1.put("id", 1);
        map1.put("name", "天猫");
        HashMap map2 = new HashMap();
        map2.put("id", 2);
        map2.put("name", "京东");
        HashMap map3 = new HashMap();
        map3.put("id", 3);
        map3.put("name", "拼多多");
        list.add(map1);
        list.add(map2);
        list.add(map3);
        return list;
    }

    private void showShoppingType() {
        OrderListFragment fragment = (OrderListFragment) fragmentList.get(currutPage);
        // Only the first call inflates the content and creates the adapter. Later calls reuse
        // them, so any change to ORDER_TYPES after that is not picked up.
        if (shopTypeView == null || shopTypeView == null) {
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);
            LinearLayout layout = shopTypeView.findViewById(R.id.order_layout);
            RecyclerView order_type = shopTypeView.findViewById(R.id.oredtype_listview);
            order_type.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            ArrayList orderTypsData = getOrderTypsData();
            adapter = new OrderTypeAdapter(getContext(), orderTypsData);
            order_type.setAdapter(adapter);
            // The panel is 120dp wide and 60dp tall per type; for example, the three built-in
            // types give 180dp.
            layout.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(120), ScreenTools.instance(getContext()).dip2px(orderTypsData.size() * 60)));
            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int position, int order_type, TextView tvTitle) {
                    // Exactly one entry, the tapped position, gets ischecked 1; all others are
                    // reset to 0.
                    for (int i = 0; i < orderTypsData.size(); i++) {
                        if (i == position) {
                            ((HashMap) orderTypsData.get(i)).put("ischecked", 1);
                        } else
                            ((HashMap) orderTypsData.get(i)).put("ischecked", 0);
                    }
                    tvTitle.setTextColor(ColorUtil.formtColor("#FFFF5847"));
                    // popupWindow is read when the click happens, so this closes the window
                    // created most recently below.
                    popupWindow.dismiss();
                    // The new type stays with this fragment, then every tab reloads from page 1
                    // with it.
                    MyTeamOrderFragment.this.order_type = order_type;
                    for (int i = 0; i < fragmentList.size(); i++) {
                        ((OrderListFragment) fragmentList.get(i)).initData(1, "", MyTeamOrderFragment.this.order_type, true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // measure(0, 0) passes UNSPECIFIED for both sides. The content therefore reports the size
        // it wants, and that size becomes the popup's width and height.
        shopTypeView.measure(0, 0);
        // A new PopupWindow is created on each tap and wraps the same reused content view.
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        // Making the popup focusable and touchable outside lets a tap outside it or the back key
        // dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(shaixuan_layout);

    }

}
