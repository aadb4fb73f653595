/*
 * Shows a configurable tab bar over horizontally paged fragments, plus a drop-down grid for
 * jumping to any tab. updateView must run first: it looks up the child views, applies colors and
 * the menu icon from the config map, and asks GoodService for the channel list of the configured
 * type. On success or failure, initData posts the list to the handler, and initViewPager then
 * builds the pages on the thread that created the view. The first page comes from
 * AppApplication.HOMEN_CHILD_CONTENT, followed by one search page per channel; these pages fill
 * the adapter, the snap helper, the tab strip and the grid. EventBus messages can recolor the bar
 * or send the user back to the first page.
 */
package com.by.yuquan.app.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.GridViewAdapter;
import com.by.yuquan.app.adapter.PageRecyclerViewAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.app.home.HomeIndexTab_listFrament;
import com.by.yuquan.app.home.HomeIndex_listFrament;
import com.by.yuquan.app.home.HomeIndex_miaoshaFrament;
import com.by.yuquan.app.home.HomeNolistFrament;
import com.by.yuquan.app.home.search.SearchResultFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.recyclerpager.PageRecyclerView;
import com.bycc.smarttablayput.SmartTabLayoutRecyclerView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("AppCompatCustomView")
public class TopViewPager extends BaseVewLinearlayout implements  View.OnClickListener {

    private LinearLayout home_content_line;
    private RelativeLayout home_tablayout_layout;
    public SmartTabLayoutRecyclerView home_tablayout;
    public PageRecyclerView home_viewpager;
    private View.OnClickListener clickListener;
    public GridViewAdapter gridViewAdapter;
    /**
     * Items shown in the "more" grid. initViewPager appends the channel list here without clearing
     * it first; grid item i is meant to match tab i + 1, because tab 0 is the lead page.
     */
    public ArrayList grideList = new ArrayList();
    /**
     * Parallel to list_Title: index i of each list is one page and its tab title. Both lists are
     * replaced whenever initViewPager runs.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    /**
     * When this is set and alive while the pages are built, its child fragment manager hosts them;
     * otherwise the hosting activity's manager does.
     */
    private BaseFragment baseFragment;
    /**
     * Receives what 0 from initData with the channel list as obj. Returning false passes the
     * message on to Handler's default handleMessage, which does nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //刷新列表和数据

            switch (msg.what) {
                case 0:

                    ArrayList listTitle = (ArrayList) msg.obj;

                    initViewPager(listTitle);
                    break;
            }

            return false;
        }
    });

    /**
     * Takes effect only if called before initViewPager runs.
     */
    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * Every constructor inflates the same layout into this view; child views are not looked up
     * until updateView.
     */
    public TopViewPager(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.viewpager_layout1, this);
    }

    public TopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.viewpager_layout1, this);

    }

    public TopViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.viewpager_layout1, this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TopViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.viewpager_layout1, this);
    }


    /**
     * Does not call super, so the listener is not attached to this view itself; it is reached only
     * through onClick below.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    /**
     * Wires the views from the inflated layout, applies colors and icon from configMap, then loads
     * channels for configMap "type". The tab pages appear later, when initData posts to the
     * handler. Each call rebuilds the grid adapter; the strip stays registered with EventBus while
     * it is attached to a window.
     */
    @Override
    public void updateView(LinkedTreeMap configMap) throws Exception {
        home_tablayout = findViewById(R.id.home_tablayout);
        home_viewpager = findViewById(R.id.home_viewpager);
        home_tablayout_layout = findViewById(R.id.home_tablayout_layout);
        home_content_line = findViewById(R.id.home_content_line);
        LinearLayout home_menu_layout = findViewById(R.id.home_menu_layout);
        ImageView right_menu_image = findViewById(R.id.right_menu_image);
        LinearLayout dowm_bg = findViewById(R.id.down_bg);
        //增加更多
        GridView gridView = findViewById(R.id.menu_gridview);
        gridViewAdapter = new GridViewAdapter(getContext(), grideList);
        // Grid icons are 18dp square, converted to pixels for the current screen density.
        int wh = ScreenTools.instance(getContext()).dip2px(18);
        gridViewAdapter.setImgWH(wh);
        gridView.setNumColumns(4);
        LinearLayout menu_layout = findViewById(R.id.menu_layout);
        LinearLayout menu_grid_layout = findViewById(R.id.menu_grid_layout);
        gridView.setAdapter(gridViewAdapter);
        // The menu button toggles the drop-down grid between shown and gone.
        home_menu_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menu_grid_layout.getVisibility() == View.VISIBLE) {
                    menu_grid_layout.setVisibility(View.GONE);//隐藏
                } else {
                    menu_grid_layout.setVisibility(View.VISIBLE);//显示
                }
            }
        });
        // Tapping the grid's surrounding layout closes the drop-down.
        menu_grid_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_grid_layout.setVisibility(View.GONE);//隐藏
            }
        });
        // updateView can run more than once, and EventBus throws if a subscriber that is already
        // registered is registered again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menu_grid_layout.setVisibility(View.GONE);

                // Adds one because tab 0 is the lead page, which the grid does not list; grid
                // position 2 opens tab 3.
                home_tablayout.setCurrentItem(position + 1);
            }
        });
        // Placeholder, fallback and error all use the same logo, so it shows while the icon loads,
        // when the URL is null, and when loading fails.
        String right_icon = String.valueOf(configMap.get("rightIcon"));
        Glide.with(this.getContext()).load(right_icon)
                .placeholder(R.mipmap.firstpagectrl_typelogo)
                .fallback(R.mipmap.firstpagectrl_typelogo)
                .error(R.mipmap.firstpagectrl_typelogo)
                .into(right_menu_image);

        int bgColor = ColorUtil.formtColor(String.valueOf(configMap.get("bgColor")));
        int bgSecondColor = ColorUtil.formtColor(String.valueOf(configMap.get("bgSecondColor")));
        int fontColor = ColorUtil.formtColor(String.valueOf(configMap.get("color")));
        int selectedColor = ColorUtil.formtColor(String.valueOf(configMap.get("activeColor")));

        // With these arguments, a selected tab's text is selectedColor and every other tab's text
        // is fontColor (see createColorStateList).
        home_tablayout.setDefaultTabTextColor(createColorStateList(fontColor, selectedColor, selectedColor, fontColor));
        home_tablayout.setSelectedIndicatorColors(0);
        home_tablayout.setSelectedIndicatorColors(selectedColor);
        int[] colors = new int[]{bgColor, bgSecondColor};
        // The bar background is a gradient running from bgColor to bgSecondColor.
        home_tablayout_layout.setBackground(BaseCreateViewImp.CreateGradientDrawable(colors));
        home_content_line.setBackgroundColor(fontColor);
        // A missing "type" key becomes the string "null", and that string is passed on to the
        // channel request.
        String type = String.valueOf(configMap.get("type"));
        initData(type);
    }

    /**
     * Registers again after a re-attach, but only once updateView has run (home_tablayout set),
     * matching the unregister in onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (home_tablayout != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ColorStateList uses the first state set that matches, so any selected view gets colors[0]
     * (pre). All other states fall through to the empty set at index 5 and get nor. Example:
     * updateView passes (fontColor, selectedColor, selectedColor, fontColor), so selected gives
     * selectedColor and anything else gives fontColor.
     */
    private ColorStateList createColorStateList(int nor, int pre, int underline_pre, int underline_nor) {
        final int[] colors = new int[]{pre, underline_pre, nor, underline_pre, underline_nor, nor};
        final int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_selected, android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_selected, android.R.attr.state_selected};
        states[2] = new int[]{android.R.attr.state_selected};
        states[3] = new int[]{android.R.attr.state_selected};
        states[4] = new int[]{android.R.attr.state_selected};
        states[5] = new int[]{};

        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Delivered on the main thread for any posted Message. For what 0, obj must be an integer
     * color in decimal text, such as "-1" for white; anything unparsable is ignored. For what 11,
     * a strip already on the first tab asks that page to scroll to top; otherwise it switches to
     * the first tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Message msg) {
        switch (msg.what) {
            case 0:
                if (home_tablayout_layout != null) {
                    try {
                        home_tablayout_layout.setBackgroundColor(Integer.valueOf(String.valueOf(msg.obj)));
                    } catch (Exception ex) {

                    }
                }

                break;
            case 11:
                if (home_tablayout.getCurrentItem() == 0) {

                    fragmentList.get(0).scroLlToTop();
                } else {
                    home_tablayout.setCurrentItem(0);
                }
                break;


        }
    }


    /**
     * Page 0 comes from the first usable entry in HOMEN_CHILD_CONTENT, and the loop stops at it. A
     * seckill entry counts only with style "1"; a goods-list entry always counts. If no entry
     * counts, a HomeNolistFrament takes its place. Each channel in listTitle then adds one search
     * page after it.
     */
    private void initViewPager(ArrayList listTitle) {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        if (AppApplication.HOMEN_CHILD_CONTENT != null) {
            for (int i = 0; i < AppApplication.HOMEN_CHILD_CONTENT.size(); i++) {
                LinkedTreeMap lin = (LinkedTreeMap) AppApplication.HOMEN_CHILD_CONTENT.get(i);
                String name = String.valueOf(lin.get("name"));
                // A seckill entry whose style is not "1", or whose params cannot be read, is
                // skipped and the scan goes on to the next entry.
                if ("edit-goods-miaosha".equals(name)) {
                    try {
                        LinkedTreeMap content = (LinkedTreeMap) lin.get("params");
                        String miaoshastyle = String.valueOf(content.get("style"));
                        if ("1".equals(miaoshastyle)) {
                            fragmentList.add(new HomeIndex_miaoshaFrament("0", home_viewpager));
                            list_Title.add("精选");
                            break;
                        }
                    } catch (Exception e) {

                    }

                } else if ("edit-goods-list".equals(name) || "edit-new-goods-list".equals(name)) {
                    // These defaults stay in place whenever params, link or URL cannot be read,
                    // because exceptions here are swallowed.
                    String platform = "";
                    String type = "0";
                    String apiPlatform = "";
                    String cid = "";
                    try {
                        LinkedTreeMap content = (LinkedTreeMap) lin.get("params");
                        if (content != null) {
                            LinkedTreeMap link = (LinkedTreeMap) content.get("link");
                            String url = String.valueOf(link.get("url"));
                            String link_type = String.valueOf(link.get("type"));
                            // Gson reads a JSON number as a double, so link type 12 can appear as
                            // "12.0". For type 12, the page settings come straight from the URL's
                            // type, platform, apiplatform and cid query parameters; any of them
                            // may come back null.
                            if ("12".equals(link_type) || "12.0".equals(link_type)) {
                                Uri uri = Uri.parse(url);
                                type = uri.getQueryParameter("type");
                                platform = uri.getQueryParameter("platform");
                                apiPlatform = uri.getQueryParameter("apiplatform");
                                cid = uri.getQueryParameter("cid");
                            } else {
                                try {
                                    Uri uri = Uri.parse(url);
                                    String from_type = uri.getQueryParameter("type");
                                    if (!TextUtils.isEmpty(from_type)) {
                                        // Any other link type keeps only the part after the first
                                        // "_" of the URL's type parameter: "goods_5" gives "5". A
                                        // value with no "_" leaves type at "0".
                                        String[] types = from_type.split("_");
                                        if (types.length > 1) {
                                            type = types[1];
                                        }
                                    }

                                } catch (Exception e) {

                                }

                            }

                        }
                    } catch (Exception e) {
                    }

                    // An "edit-new-goods-list" entry always becomes a HomeIndexTab_listFrament
                    // configured with the whole entry, whatever the platform. An "edit-goods-list"
                    // entry picks a HomeIndex_listFrament constructor by platform: "jd" uses
                    // platform and cid, any other platform uses type, platform and apiPlatform,
                    // and no platform uses type alone. The "null" check covers a platform that
                    // arrived as that literal string.
                    if (!TextUtils.isEmpty(platform) && !"null".equals(platform)) {
                        if ("jd".equals(platform)) {
                            if ("edit-new-goods-list".equals(name)) {
                                HomeIndexTab_listFrament homeIndexTabListFrament = new HomeIndexTab_listFrament();
                                homeIndexTabListFrament.setConfigData(lin);
                                fragmentList.add(homeIndexTabListFrament);
                            } else {
                                fragmentList.add(new HomeIndex_listFrament(platform, cid, home_viewpager, true));
                            }
                        } else {
                            if ("edit-new-goods-list".equals(name)) {
                                HomeIndexTab_listFrament homeIndexTabListFrament = new HomeIndexTab_listFrament();
                                homeIndexTabListFrament.setConfigData(lin);
                                fragmentList.add(homeIndexTabListFrament);
                            } else {//apiPlatform
                                fragmentList.add(new HomeIndex_listFrament(type, platform, apiPlatform, home_viewpager, true));
                            }
                        }


                    } else {
                        if ("edit-new-goods-list".equals(name)) {
                            HomeIndexTab_listFrament homeIndexTabListFrament = new HomeIndexTab_listFrament();
                            homeIndexTabListFrament.setConfigData(lin);
                            fragmentList.add(homeIndexTabListFrament);
                        } else {
                            fragmentList.add(new HomeIndex_listFrament(type, home_viewpager, true));
                        }

                    }
                    list_Title.add("精选");
                    break;
                }
            }
        }
        // Guarantees at least one page, so tab 0 and the page-0 scroll in onUserEvent always have
        // a target.
        if (fragmentList.size() == 0) {
            fragmentList.add(new HomeNolistFrament());
            list_Title.add("精选");
        }
        Log.i("FFF", "-----3-----" + listTitle.size());
        // Channels can arrive as HashMap or as Gson LinkedTreeMap, and both branches build the
        // same search page from "from_cid", "type" and "title". Entries of any other class add no
        // page, and a failure inside one entry is logged and skipped.
        for (int i = 0; i < listTitle.size(); i++) {
            try {
                if (listTitle.get(i) instanceof HashMap) {
                    HashMap temp = (HashMap) listTitle.get(i);
                    SearchResultFragment searchResultFragment = new SearchResultFragment(String.valueOf(temp.get("from_cid")), false);
                    searchResultFragment.setShowYongjin(true);
                    searchResultFragment.setShowPaixu(false);
                    // A missing or non-numeric channel type falls back to 0. Gson gives a JSON
                    // number as a double such as "3.0", which is read as 3.
                    int type = 0;
                    try {
                        type = (int) Double.parseDouble(String.valueOf(temp.get("type")));
                    } catch (Exception ex) {

                    }
                    searchResultFragment.setType(type);
                    fragmentList.add(searchResultFragment);
                    list_Title.add(String.valueOf(temp.get("title")));

                }
                if (listTitle.get(i) instanceof LinkedTreeMap) {
                    LinkedTreeMap temp = (LinkedTreeMap) listTitle.get(i);
                    SearchResultFragment searchResultFragment = new SearchResultFragment(String.valueOf(temp.get("from_cid")), false);

                    searchResultFragment.setShowYongjin(true);
                    searchResultFragment.setShowPaixu(false);
                    int type = 0;
                    try {
                        type = (int) Double.parseDouble(String.valueOf(temp.get("type")));
                    } catch (Exception ex) {

                    }
                    searchResultFragment.setType(type);
                    fragmentList.add(searchResultFragment);

                    list_Title.add(String.valueOf(temp.get("title")));


                }

            } catch (Exception ex) {
                Log.i("FFF", "-----aaa-----" + ex.getMessage());
            }

        }
        Log.i("FFF", "----4------" + list_Title.size());

        // The grid lists the raw channel entries, so its order follows listTitle, not
        // fragmentList.
        grideList.addAll(listTitle);
        gridViewAdapter.notifyDataSetChanged();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void stopIgnoringView(@NonNull View view) {
                super.stopIgnoringView(view);
            }

            @Override
            public void ignoreView(@NonNull View view) {
                super.ignoreView(view);
            }
        };
        // Prefetches up to four neighbouring pages while scrolling.
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(4);
        home_viewpager.setLayoutManager(linearLayoutManager);

        PageRecyclerViewAdapter pageRecyclerViewAdapter;
        // isAlive decides which fragment manager hosts the pages. The fallback casts the context,
        // so without a live baseFragment this view must sit in a FragmentActivity.
        if (baseFragment != null && baseFragment.isAlive()) {
            pageRecyclerViewAdapter = new PageRecyclerViewAdapter(baseFragment.getChildFragmentManager(), getContext(), fragmentList, list_Title);
        } else {

            pageRecyclerViewAdapter = new PageRecyclerViewAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), getContext(), fragmentList, list_Title);
        }
        if(home_viewpager!=null){
            home_viewpager.setAdapter(pageRecyclerViewAdapter);
            // PagerSnapHelper makes the horizontal list settle on whole pages. Attaching the tab
            // strip and registering its observer keeps the tabs in step with page scrolls and with
            // adapter changes.
            PagerSnapHelper linearSnapHelper = new PagerSnapHelper();
            //使用attachToRecyclerView()建立关系
            linearSnapHelper.attachToRecyclerView(home_viewpager);
            home_tablayout.attachToRecyclerView(home_viewpager);
            pageRecyclerViewAdapter.registerAdapterDataObserver(home_tablayout.getAdapterDataObserver());

        }
        // With only the lead page (no channels, or a failed request), the tab bar is hidden.
        if(fragmentList.size()<=1){
            home_tablayout_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Both callbacks post what 0 with a non-null list, so initViewPager runs whether the request
     * succeeds or fails. The Handler brings that call back to the thread that created the view.
     */
    private void initData(String type) {
        GoodService.getInstance(getContext()).getNewGoodChannel(type, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap listTitle) {
                ArrayList<HashMap> data_List = new ArrayList<>();
                try {
                    // A mistyped "data" leaves the empty list in place, and a missing one is
                    // replaced by it below, so initViewPager still builds the lead page. On a
                    // successful read, the channels are also cached as JSON under "home_channer".
                    data_List = (ArrayList<HashMap>) listTitle.get("data");
                    SharedPreferencesUtils.put(getContext(), "home_channer", new Gson().toJson(data_List));
                } catch (Exception ex) {

                }
                if (data_List == null) {
                    data_List = new ArrayList<>();
                }
                Message message = new Message();
                message.obj = data_List;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap listTitle) {
                // A failed request posts an empty list, which leaves just the lead page and hides
                // the tab bar.
                ArrayList<HashMap> data_List = new ArrayList<>();
                Message message = new Message();
                message.obj = data_List;
                message.what = 0;
                handler.sendMessage(message);
            }
        });
    }


}
