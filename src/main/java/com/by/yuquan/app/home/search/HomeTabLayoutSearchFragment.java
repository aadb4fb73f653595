/*
 * Shows a channel-tabbed goods listing whose layout depends on the "type" intent extra. Type 5
 * fills the tkq tab strip and pager with TkqShoppingListFragment pages built from a category map.
 * Every other type fills the goods tab strip and pager with SearchResultFragment pages and also
 * builds a config-driven header into group. Each loader first posts any cached copy to one
 * main-thread Handler, then asks the service; the network result is cached and posted only if no
 * cached copy was shown. The Handler dispatches by message code: 0 and 10 build tabs, 1 builds the
 * header, 400 shows the load-failure view and 200 ends a pull refresh.
 */
package com.by.yuquan.app.home.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.LoadViewFailFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.base.tablayout.SlidingTabLayoutWithNoPreLoad;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.home.tkq.TkqShoppingListFragment;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.NoPreloadViewPager;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Fragment that owns both tab/pager pairs, the pull-to-refresh layout and the collapsing title
 * bar, and routes every asynchronous result through handler so that UI changes happen on the main
 * thread.
 */
public class HomeTabLayoutSearchFragment extends BaseFragment {
    @BindView(R.id.tkq_tablayout)
    public SlidingTabLayoutWithNoPreLoad tkq_tablayout;
    @BindView(R.id.tkq_viewpager)
    public NoPreloadViewPager tkq_viewpager;
    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager_serach;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.titleBarLayout)
    public AppBarLayout titleBarLayout;
    @BindView(R.id.group)
    public LinearLayout group;
    /**
     * Pages and titles for whichever pager is active, kept index-aligned. The tab builders replace
     * these lists rather than clearing them, and the refresh listener looks up the current page by
     * pager position in this list.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList list_Title = new ArrayList();
    private Handler handler;
    /**
     * Page kind read from the intent in onViewCreated; 1 is used when the extra is absent.
     */
    private int type = 1;
    /**
     * The one type value that selects the tkq tab strip, tkq pager and category loader instead of
     * the goods ones.
     */
    private int tkq_type = 5;
    private LoadViewFailFragment loadViewFailFragment;
    /**
     * Each flag is set when cached data for its loader was already posted. The matching network
     * callback then only refreshes the cache and skips posting, so the screen is not rebuilt a
     * second time.
     */
    private boolean hometab_getgoodchannel = false;
    private boolean hometab_gettkqchannel = false;
    private boolean hometab_getappconfig = false;
    //-----标题栏----
    @BindView(R.id.search_content)
    LinearLayout search_content;
    @BindView(R.id.title_center)
    public TextView title_center;
    @BindView(R.id.search_edit)
    public EditText search_edit;
    @BindView(R.id.iv_title_back)
    public ImageView iv_title_back;
    @BindView(R.id.right_search_img)
    public ImageView right_search_img;
    private Drawable backDrawable;
    private Drawable searchDrawable;



    @BindView(R.id.titleBar_back)
    public LinearLayout titleBar_back;
    @BindView(R.id.title_left)
    public TextView title_left;

    @BindView(R.id.search_layout)
    public RelativeLayout search_layout;
    @BindView(R.id.search_quxiao_btn)
    public LinearLayout search_quxiao_btn;
    @BindView(R.id.search_submit_text)
    public TextView search_submit_text;


    @BindView(R.id.top_bg_layout)
    View top_bg_layout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout params are not applied from
        // container.
        mView = inflater.inflate(R.layout.hometablayoutsearchafragment_layout, null);
        // The unbinder is kept so the bindings can be released by the base fragment; every
        // @BindView field is null before this runs.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The launching intent decides the page kind. Type 5 (tkq_type) uses the tkq tab strip and
        // pager, and every other type uses the goods pair. Exactly one pair is visible. type may come
        // as an int or a String.
        Object typeExtra = getActivity().getIntent().getExtras() == null ? null : getActivity().getIntent().getExtras().get("type");
        // String.valueOf then Integer.valueOf accepts both an Integer and a numeric String extra,
        // for example 5 or "5" both give 5; a non-numeric value throws NumberFormatException.
        type = typeExtra == null ? 1 : Integer.valueOf(String.valueOf(typeExtra));
        if (type == tkq_type) {
            tablayout.setVisibility(View.GONE);
            tkq_tablayout.setVisibility(View.VISIBLE);
            viewPager_serach.setVisibility(View.GONE);
            tkq_viewpager.setVisibility(View.VISIBLE);
        } else {
            tablayout.setVisibility(View.VISIBLE);
            tkq_tablayout.setVisibility(View.GONE);
            viewPager_serach.setVisibility(View.VISIBLE);
            tkq_viewpager.setVisibility(View.GONE);
        }
        // Order matters: initHandler must run before any loader, because a cached result is sent
        // to handler synchronously inside initTkqChannel, initPageConfig or initGoodChannel, and
        // setCenterTitle reads type, so it follows the parse above.
        initView();
        initHandler();
        setCenterTitle();
        if (type == tkq_type) {
            // Only this path produces message 10, so the tkq tab builder only ever runs with type
            // equal to 5.
            initTkqChannel();
        } else {
            // Two independent requests, header config and channel tabs, whose results can arrive
            // in either order; see the handler cases 0 and 1.
            initPageConfig(String.valueOf(type));
            initGoodChannel(String.valueOf(type));
        }
        setTitlebarLister();
        if (getActivity() instanceof MainTabAcitivity) {
            // INVISIBLE rather than GONE keeps the back button's space so the title layout does
            // not shift when hosted in the main tab activity.
            titleBar_back.setVisibility(View.INVISIBLE);
        }
        settitleBg();

    }

    /**
     * Paints the title bar red, sets a top background image and tints the back and search icons
     * white. SRC_IN keeps each icon's shape (its alpha) and replaces its colour with the filter
     * colour.
     */
    private void settitleBg() {
        search_content.setBackgroundColor(ColorUtil.formtColor("#E82C2A"));
        backDrawable = getResources().getDrawable(R.mipmap.loginregister_back_1);
        backDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, 255, 255, 255),
                PorterDuff.Mode.SRC_IN));
        iv_title_back.setBackground(backDrawable);
        searchDrawable = getResources().getDrawable(R.mipmap.searchctrl_searchlogo);
        searchDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, 255, 255, 255),
                PorterDuff.Mode.SRC_IN));

        right_search_img.setBackground(searchDrawable);

        title_center.setTextColor(Color.WHITE);

        top_bg_layout.setBackgroundResource(R.mipmap.t_j_p_top_bg);
    }

    /**
     * Sets the title bar to centred-title mode with the text from the "name" extra. The search
     * icon is hidden for type 5 and the cancel button is hidden for type 61; all other types show
     * both.
     */
    private void setCenterTitle() {
        title_left.setVisibility(View.GONE);
        title_center.setVisibility(View.VISIBLE);
        search_layout.setVisibility(View.GONE);
        title_center.setText(getActivity().getIntent().getStringExtra("name"));
        if (type == 5) {
            right_search_img.setVisibility(View.GONE);
        } else {
            right_search_img.setVisibility(View.VISIBLE);
        }
        search_submit_text.setVisibility(View.GONE);
        if (type == 61) {
            search_quxiao_btn.setVisibility(View.GONE);
        } else {
            search_quxiao_btn.setVisibility(View.VISIBLE);
        }

    }

    private void setLeftTitle() {
        title_left.setVisibility(View.VISIBLE);
        title_center.setVisibility(View.GONE);
        title_left.setText(getActivity().getIntent().getStringExtra("name"));
        search_quxiao_btn.setVisibility(View.VISIBLE);
        search_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the page lists and header views, wires the load-failure fragment's reload button and
     * installs the app bar offset listener.
     */
    private void initView() {
        fragmentList.clear();
        list_Title.clear();
        group.removeAllViews();
        try {
            // The failure view is a child fragment declared in the layout; a missing id or a
            // different class leaves it null or is swallowed by the catch, and reload handling is
            // then simply not wired.
            loadViewFailFragment = ((LoadViewFailFragment) getChildFragmentManager().findFragmentById(R.id.home_tab_loadviewfailfragment));
            if (loadViewFailFragment != null) {
                loadViewFailFragment.setTitleBarVisibility(View.GONE);
                loadViewFailFragment.setOnReloadLister(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click that ClickUtils.isFastClick reports as false is dropped, so
                        // repeated taps do not start overlapping reloads.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // The offline toast is shown only while the app is in the foreground;
                        // otherwise, or when the network is available, the failure view is swapped
                        // back for the refresh layout and both loaders run again.
                        if (!NetworkUtils.isNetWorkAvailable(getContext()) && AppApplication.IS_ON_FRONT) {
                            Toast toast = Toast.makeText(getContext(), "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            swiperefreshlayout.setVisibility(View.VISIBLE);
                            loadViewFailFragment.setVisibility(View.GONE);
                            reload();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
        titleBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar offset, 0 when fully expanded and negative while collapsing.
                // Pull-to-refresh is enabled only at offset 0 and only when group holds header
                // views, so a pull while the bar is partly collapsed scrolls the bar instead of
                // refreshing.
                if (i < 0 || group.getChildCount() <= 0) {
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setEnabled(false);
                    }
                } else {
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setEnabled(true);
                    }
                }
                // Fully collapsed once the offset reaches the scroll range; for example with a
                // range of 300, i = -300 gives the red strip with white text, and i = -299 keeps
                // the white strip with a red indicator and grey unselected text.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    tablayout.setBackgroundColor(ColorUtil.formtColor("#E82C2A"));
                    tablayout.setIndicatorColor(ColorUtil.formtColor("#ffffff"));
                    tablayout.setTextSelectColor(ColorUtil.formtColor("#ffffff"));
                    tablayout.setTextUnselectColor(ColorUtil.formtColor("#ffffff"));
                } else {

                    tablayout.setBackgroundColor(ColorUtil.formtColor("#ffffff"));
                    tablayout.setIndicatorColor(ColorUtil.formtColor("#FFFF5847"));
                    tablayout.setTextSelectColor(ColorUtil.formtColor("#FFFF5847"));
                    tablayout.setTextUnselectColor(ColorUtil.formtColor("#FF666666"));
                }
            }
        });
    }

    /**
     * Single dispatch point for asynchronous results. Returning false only lets Handler's own
     * handleMessage run as well; it does not affect the cases here.
     */
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Ends a pull refresh. The current page receives this handler in onRefresh,
                    // and this case hides the spinner and stops the refresh animation.
                    case 200:
                        try {
                            swiperefreshlayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                        break;
                    case 0:
                        try {
                            // Channel list ready. If the header was built first, each page is told
                            // setNomsgCenter(false); if the header comes later, case 1 does the
                            // same for the pages that exist by then, so either arrival order ends
                            // with the flag cleared.
                            initTabLayoutData((ArrayList) msg.obj);
                            if (group.getChildCount() > 0) {
                                for (int i = 0; i < fragmentList.size(); i++) {
                                    fragmentList.get(i).setNomsgCenter(false);
                                }
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 400:
                        try {
                            // Any loader failure hides the whole refresh layout and shows the
                            // failure view; its reload button reverses this in initView.
                            swiperefreshlayout.setVisibility(View.GONE);
                            loadViewFailFragment.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        // Builds the header views into group from the config list; each call adds
                        // views, which is why reload empties group first.
                        AutoCreateView view = new AutoCreateView(getContext(), group);
                        view.setFrompage(3);
                        ArrayList<HashMap> data = new ArrayList<>();
                        try {
                            data = (ArrayList<HashMap>) msg.obj;
                            view.createView((ArrayList<HashMap>) msg.obj);
                            // Only a non-empty header clears the no-message-centre flag on the
                            // existing pages.
                            if (data.size() > 0) {
                                for (int i = 0; i < fragmentList.size(); i++) {
                                    fragmentList.get(i).setNomsgCenter(false);
                                }
                            }
                        } catch (Exception e1) {
                            Log.i("AAAAAA", "=====hometab_page=====createView====");
                        }
                        break;
                    case 10:
                        try {
                            // The category map is sorted and turned into tabs; a null map from the
                            // network path returns early there.
                            initTkqTabLayoutData((HashMap) msg.obj);
                        } catch (Exception e) {
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Re-runs the same loaders as onViewCreated. group is emptied first so the header from case 1
     * is not appended a second time.
     */
    private void reload() {
        group.removeAllViews();
        if (type == tkq_type) {
            initTkqChannel();
        } else {
            initPageConfig(String.valueOf(type));
            initGoodChannel(String.valueOf(type));
        }

    }

    /**
     * Builds one SearchResultFragment per channel, each configured the same way: no sorting bar,
     * no filter, commission shown, its own refresh disabled, since pulling is handled here. A
     * leading "全部" page with no cid comes first except for types 4 and 61. For example, type 1
     * with two channels gives three tabs: 全部, then the two channel titles; type 4 with the same
     * data gives two.
     */
    private void initTabLayoutData(ArrayList data) {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList();
        SearchResultFragment fragment = new SearchResultFragment("-2");
        if (group.getChildCount() > 0) {
            fragment.setNomsgCenter(false);
        }
        fragment.setShowPaixu(false);
        fragment.setType(type);
        if (type == 2 || type == 3 || type == 4) {
            fragment.setZongheCanClickShowDialog(false);
        }
        fragment.setShaixuanVisibilty(false);
        fragment.setShowYongjin(true);
        fragment.setRefreshLayoutEnabled(false);
        if (type != 4 && type != 61) {
            fragmentList.add(fragment);
            list_Title.add("全部");
        }
        // An empty channel list hides the tab strip; the pager still gets the "全部" page for types
        // other than 4 and 61.
        if (data.size() == 0) {
            tablayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < data.size(); i++) {
            HashMap hashMap = (HashMap) data.get(i);
            SearchResultFragment testdetailfragment = new SearchResultFragment("-2");
            testdetailfragment.setType(type);
            if (type == 2 || type == 3 || type == 4) {
                testdetailfragment.setZongheCanClickShowDialog(false);
            }
            testdetailfragment.setRefreshLayoutEnabled(false);
            testdetailfragment.setShaixuanVisibilty(false);
            testdetailfragment.setShowPaixu(false);
            testdetailfragment.setShowYongjin(true);
            // Channels are keyed by their "from_cid" value; String.valueOf turns a missing key
            // into the text "null" rather than throwing.
            testdetailfragment.setCid(String.valueOf(hashMap.get("from_cid")));
            if (type == 61) {
                testdetailfragment.setChannelID(String.valueOf(hashMap.get("from_cid")));
            }
            fragmentList.add(testdetailfragment);
            list_Title.add(String.valueOf(hashMap.get("title")));
        }

        // The pages are child fragments when the host is the main tab activity, and otherwise they
        // are managed by the activity's fragment manager.
        if (getActivity() instanceof MainTabAcitivity) {
            viewPager_serach.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        } else {
            viewPager_serach.setAdapter(new ViewPagerAdapter(getActivity().getSupportFragmentManager(), getContext(), fragmentList, list_Title));
            viewPager_serach.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
        // Attached after the adapter is set so the strip reads the titles from the adapter just
        // installed.
        tablayout.setViewPager(viewPager_serach);
        // Header view and refresh listener are reinstalled each time tabs are rebuilt; the
        // listener always reads the current fragmentList and pager position, so it follows the
        // latest rebuild.
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh_textview.setText("正在刷新");
                refresh_imageview.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                try {
                    // reSet runs before the reload so the page starts again from its first data;
                    // any exception, for example an empty list, is ignored and leaves the spinner
                    // showing until a 200 arrives.
                    if (fragmentList.get(viewPager_serach.getCurrentItem()) instanceof SearchResultFragment) {
                        ((SearchResultFragment) fragmentList.get(viewPager_serach.getCurrentItem())).reSet();
                    }
                    fragmentList.get(viewPager_serach.getCurrentItem()).refreshFragment(handler);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // While pulling, the header text switches between "松开刷新" (far enough to release)
                // and "下拉刷新" (keep pulling).
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Turns the category map (id to title) into tkq pages ordered by key. Keys are sorted as
     * Strings, so lexicographically: keys "10", "2", "3" become tabs in the order 10, 2, 3, not
     * numeric order.
     */
    private void initTkqTabLayoutData(HashMap data) {
        if (null == data) {
            return;
        }
        ArrayList keyList = new ArrayList();
        ArrayList valueList = new ArrayList();
        Object[] sort = data.keySet().toArray();
        Arrays.sort(sort);
        for (Object o : sort) {
            String title = (String) data.get(o);
            keyList.add((String) o);
            valueList.add(title);
        }
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList();
        TkqShoppingListFragment fragment = new TkqShoppingListFragment("-2");
        if (group.getChildCount() > 0) {
            fragment.setNomsgCenter(false);
        }
        // A leading "全部" page is added only for types other than 4, 61 and 5.
        if (type != 4 && type != 61 && type != 5) {
            fragmentList.add(fragment);
            list_Title.add("全部");
        }
        // An empty map hides the tkq tab strip.
        if (valueList.size() == 0) {
            tkq_tablayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < valueList.size(); i++) {
            String titles = (String) valueList.get(i);
            TkqShoppingListFragment testdetailfragment = new TkqShoppingListFragment("-2");
            // Each page is bound to its category key, at the same index as its title in the
            // parallel lists.
            testdetailfragment.setCid((String) keyList.get(i));
            fragmentList.add(testdetailfragment);
            list_Title.add(titles);
        }
        if (getActivity() instanceof MainTabAcitivity) {
            tkq_viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        } else {
            tkq_viewpager.setAdapter(new ViewPagerAdapter(getActivity().getSupportFragmentManager(), getContext(), fragmentList, list_Title));
            tkq_viewpager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override

                public void onPageSelected(int i) {

                }

                @Override

                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        // Same wiring as the goods pager: strip attached after the adapter, then the shared
        // refresh header and listener reinstalled.
        tkq_tablayout.setViewPager(tkq_viewpager);
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh_textview.setText("正在刷新");
                refresh_imageview.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                try {
                    if (fragmentList.get(tkq_viewpager.getCurrentItem()) instanceof SearchResultFragment) {
                        ((TkqShoppingListFragment) fragmentList.get(tkq_viewpager.getCurrentItem())).reSet();
                    }
                    // The current tkq page is refreshed with the shared handler, so case 200 ends
                    // the pull state as for goods pages.
                    fragmentList.get(tkq_viewpager.getCurrentItem()).refreshFragment(handler);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }
        });
    }

    //获取频道分类
    private void initGoodChannel(final String type) {
        // Reset before the cache check so an earlier load's flag cannot suppress this load's
        // network result.
        hometab_getgoodchannel = false;
        // One cache entry per type, so each page kind keeps its own channel list.
        final String key = " hometab_getGoodChannel" + type;
        String content = CacheUtils.getInstance().getData(getContext(), key);
        // Cached tabs are shown immediately; only a non-empty parsed list counts, and a parse
        // failure falls through to the network result.
        if (!TextUtils.isEmpty(content)) {
            try {
                ArrayList<HashMap> listdata = (ArrayList<HashMap>) JsonUtils.stringToJsonObject(content);
                if (listdata != null && listdata.size() > 0) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = listdata;
                    handler.sendMessage(msg);
                    hometab_getgoodchannel = true;
                }
            } catch (Exception e) {

            }
        }
        GoodService.getInstance(getContext()).getGoodChannel(type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                ArrayList<HashMap> list = new ArrayList<>();
                try {
                    // A missing "data" gives an empty list; a non-empty list replaces the cache
                    // and an empty one clears it, so the next open will not show stale tabs. A
                    // cast failure leaves list as the empty list created above.
                    list = (ArrayList<HashMap>) map.get("data");
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (list.size() > 0) {
                        CacheUtils.getInstance().setData(getContext(), key, list);
                    } else {
                        CacheUtils.getInstance().clearData(getContext(), key);
                    }
                } catch (Exception e) {
                }
                // Posted only when no cached tabs were shown; otherwise the fresh list is only
                // seen on the next open, from the cache.
                if (!hometab_getgoodchannel) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = list;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap map) {
                handler.sendEmptyMessage(400);
            }
        }, this));
    }

    //获取tkq频道分类
    private void initTkqChannel() {
        // Same cache-then-network scheme as initGoodChannel, but with one fixed key, because the
        // tkq categories do not depend on type.
        hometab_gettkqchannel = false;
        final String key = " hometab_getTkqChannel";
        String content = CacheUtils.getInstance().getData(getContext(), key);
        if (!TextUtils.isEmpty(content)) {
            try {
                HashMap listdata = (HashMap) JsonUtils.stringToJsonObject(content);
                if (listdata != null && listdata.size() > 0) {
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = listdata;
                    handler.sendMessage(msg);
                    hometab_gettkqchannel = true;
                }
            } catch (Exception e) {

            }
        }
        GoodService.getInstance(getContext()).getTkqChannel(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = null;
                try {
                    HashMap<String, HashMap> dataHash = (HashMap<String, HashMap>) map.get("data");
                    // The categories sit under data.category; when either level is absent, data
                    // stays null or the exception is swallowed, so nothing is cached and a null
                    // map is posted, which the tab builder ignores.
                    data = dataHash.get("category");
                    if (data != null) {
                        CacheUtils.getInstance().setData(getContext(), key, data);
                    }
                } catch (Exception e) {
                }
                if (!hometab_gettkqchannel) {
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap map) {
                handler.sendEmptyMessage(400);
            }
        }, this));
    }

    /**
     * Maps the page type to the config type requested: "1" becomes "4", "2" becomes "5", "3"
     * becomes "6", "4" becomes "8", and any other value, for example "61", is sent unchanged. The
     * mapped value also names the cache entry, so type 1 uses "hometab_getAppConfig4".
     */
    private void initPageConfig(String type) {
        if ("1".equals(type)) {
            type = "4";
        } else if ("2".equals(type)) {
            type = "5";
        } else if ("3".equals(type)) {
            type = "6";
        } else if ("4".equals(type)) {
            type = "8";
        }
        hometab_getappconfig = false;
        final String key = "hometab_getAppConfig" + type;
        String content = CacheUtils.getInstance().getData(getContext(), key);
        if (!TextUtils.isEmpty(content)) {
            try {
                // The cached config is read back from JSON with Gson; an unparsable or empty value
                // falls through to the network result.
                ArrayList<HashMap> listdata = new Gson().fromJson(content, ArrayList.class);
                if (listdata != null && listdata.size() > 0) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = listdata;
                    handler.sendMessage(msg);
                    hometab_getappconfig = true;
                }
            } catch (Exception e) {

            }
        }
        ConfigService.getInstance(getContext()).getAppConfig(type, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                try {
                    if (map.get("data") != null) {
                        ArrayList<HashMap> list = new ArrayList<>();
                        HashMap mapdata = (HashMap) map.get("data");
                        // The config is a JSON array held as a string under data.content; if it
                        // does not parse, list stays empty and the cache entry is cleared.
                        String data = String.valueOf(mapdata.get("content"));
                        try {
                            list = new Gson().fromJson(data, ArrayList.class);
                        } catch (Exception e) {
                        }
                        if (list.size() > 0) {
                            CacheUtils.getInstance().setData(getContext(), key, list);
                        } else {
                            CacheUtils.getInstance().clearData(getContext(), key);
                        }
                        // As with the channels, a fresh config only reaches the screen when no
                        // cached one was shown in this load.
                        if (!hometab_getappconfig) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    } else {
                        // A response without "data", or any exception while reading it, clears the
                        // cache and posts nothing, so the header stays as it is.
                        CacheUtils.getInstance().clearData(getContext(), key);
                    }
                } catch (Exception e) {
                    CacheUtils.getInstance().clearData(getContext(), key);
                }
            }

            @Override
            public void fail(HashMap map) {
                handler.sendEmptyMessage(400);
            }
        }, this));
    }


    //----------标题栏事件
    @OnClick({R.id.right_search_img, R.id.search_content})
    public void onSearchClick() {
        //跳转到关键词搜索页。
        Intent intent = new Intent(getContext(), HomeMainSearchActivity.class);
        // Page type is translated into the search screen's own type extra: 9 to 0, 2 to 1, 3 to 2,
        // 4 to 3. Any other type, including 1, 5 and 61, starts the search screen with no type
        // extra.
        if ("9".equals(String.valueOf(type))) {
            intent.putExtra("type", 0);
        } else if ("2".equals(String.valueOf(type))) {
            intent.putExtra("type", 1);
        } else if ("3".equals(String.valueOf(type))) {
            intent.putExtra("type", 2);
        } else if ("4".equals(String.valueOf(type))) {
            intent.putExtra("type", 3);
        }
        startActivity(intent);
    }

    @OnClick({R.id.titleBar_back})
    public void back() {
        getActivity().finish();
    }

    /**
     * Lets the user drag the app bar itself to collapse or expand it, even when the pager content
     * has nothing to scroll. It assumes the bar sits in a CoordinatorLayout whose behavior is an
     * AppBarLayout.Behavior.
     */
    private void setTitlebarLister() {
        //允许拖动标题栏
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) titleBarLayout.getLayoutParams();

        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();

        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

            @Override

            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {

                // Always true, so dragging is never blocked.
                return true;

            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reverts the white tint from settitleBg to black before the icons are set again.
        backDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, 0, 0, 0),
                PorterDuff.Mode.SRC_IN)); // 撤销设置
        if (iv_title_back != null) {
            iv_title_back.setBackground(backDrawable);
        }
        searchDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, 0, 0, 0),
                PorterDuff.Mode.SRC_IN)); // 撤销设置
        if (right_search_img != null) {
            right_search_img.setBackground(searchDrawable);
        }
    }
}
