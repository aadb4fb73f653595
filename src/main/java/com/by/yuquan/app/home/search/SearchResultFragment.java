/*
 * Shows goods results for one channel in a paged RecyclerView with pull-to-refresh,
 * scroll-triggered loading, sort tabs and a price filter popup. Channel IDs "-1" and "-2" run a
 * keyword search; any other ID runs a category listing. Each fetch first tries CacheUtils for a
 * stored copy, then calls GoodService. Cache hits and network callbacks fill category/imgs or
 * searchDataObj, then post what 0 (data) or what 400 (failure) to one Handler, which updates the
 * list on the main thread. The handler draws only once netTimes reaches 2, so a category step and
 * a goods step must both be counted; search channels count their category step at once. page,
 * sort, type, keyword, isCoupon and the price bounds are fields the fetch methods overwrite, so
 * sort clicks, filters, refreshes and scroll loads all reset or advance the same page counter.
 */
package com.by.yuquan.app.home.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultListAdapter1;
import com.by.yuquan.app.adapter.SearchRsultListAdapter2;
import com.by.yuquan.app.adapter.base.AdapterUtils;
import com.by.yuquan.app.adapter.base.BaseGoodListAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.LoadViewFailFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.YouLoveFrafment;
import com.by.yuquan.app.view.EndlessRecyclerOnScrollListener;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.HistoricalRecord;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.youquanyun.app.greendao.HistoricalRecordDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A Fragment whose view tree is built once and kept in mView. The platform recreates fragments
 * only through the no-argument constructor, which is why the constructors that take a channel need
 * the ValidFragment suppression.
 */
@SuppressLint("ValidFragment")
public class SearchResultFragment extends BaseFragment {
    /**
     * Coupon-only checkbox shown for channel "-1". Its checked state is kept equal to checkState
     * and stored in SharedPreferences under "showyouhuiquan".
     */
    @BindView(R.id.isshow_coupon_outside)
    public CheckBox isshow_coupon_outside;
    private final String TAG = "SearchResultFragment";
    @BindView(R.id.content_list_layout)
    public RelativeLayout content_list_layout;
    @BindView(R.id.root_content_layout)
    RelativeLayout root_content_layout;
    /**
     * Selects the fetch path everywhere. "-1" and "-2" call searchData, and any other value is
     * passed as the category id to initData and initClassificationData. "-1" also uses
     * youlove_layout as its empty state and shows the outside filter bar.
     */
    private String channelID = "-1";
    @BindView(R.id.search_result_zh_layout)
    public LinearLayout search_result_zh_layout;
    @BindView(R.id.search_result_zh_text)
    public TextView search_result_zh_text;
    @BindView(R.id.search_result_zh_img)
    public ImageView search_result_zh_img;
    @BindView(R.id.search_result_yjbl_layout)
    public LinearLayout search_result_yjbl_layout;
    @BindView(R.id.search_result_yjbl_txt)
    public TextView search_result_yjbl_txt;
    @BindView(R.id.search_result_qhj_layout)
    public LinearLayout search_result_qhj_layout;
    @BindView(R.id.search_result_qhj_txt)
    public TextView search_result_qhj_txt;

    @BindView(R.id.search_result_xl_layout)
    public LinearLayout search_result_xl_layout;
    @BindView(R.id.search_result_xl_txt)
    public TextView search_result_xl_txt;


    @BindView(R.id.search_result_chenged_layout)
    public LinearLayout search_result_chenged_layout;


    @BindView(R.id.search_result_chenged_img)
    public ImageView search_result_chenged_img;

    @BindView(R.id.search_result_shaixuan_layout)
    public LinearLayout search_result_shaixuan_layout;
    @BindView(R.id.search_result_shaixuan_txt)
    public TextView search_result_shaixuan_txt;
    @BindView(R.id.quanwang_search_layout)
    public LinearLayout quanwang_search_layout;

    @BindView(R.id.quanwang_search_txt)
    public TextView quanwang_search_txt;
    /**
     * Drives scroll-triggered paging. It is reset with (0, true) before each page-1 fetch started
     * by a user action, and the handler calls setHasMore(false) once a page comes back with zero
     * or one item.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    @BindView(R.id.no_msg_layout)
    public RelativeLayout no_msg_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    public ImageView nomessage_logo;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.search_result_listview)
    public RecyclerView search_result_listview;

    @BindView(R.id.search_result_listview_layout)
    public LinearLayout search_result_listview_layout;//商品列表布局，包括顶部项目层的布局及相应的功能，这部份是一个整体布局

    @BindView(R.id.youlove_layout)
    public LinearLayout youlove_layout;

    @BindView(R.id.gotoTop_btn)
    public FloatingActionButton floatingactionbutton;

    /**
     * Backing list passed to AdapterUtils.getGoodListAdapter and changed in place, with the
     * adapter notified afterwards. After a page-1 render, index 0 holds a two-element list
     * [category, imgs] used as the header row and goods follow from index 1. Later pages are
     * appended and de-duplicated.
     */
    public ArrayList list = new ArrayList();
    private BaseGoodListAdapter adapter_list;

    /**
     * A View visibility constant applied to the grid/list switch only in initView, so it has to be
     * set before the view is created.
     */
    private int isShowChangedGrideButton = View.GONE;

    private boolean isGride = false;//是否是多列显示数据
    public TopMiddlePopup topMiddlePopup;

    /**
     * Read once in initView to show or hide paixu_layout_2; changing it later does not affect an
     * existing view.
     */
    private boolean showPaixu = true;//是否显示排序顶部导航

    /**
     * Passed to the type 1 request and toggled by quanwang_search_layout, whose tag holds "0"
     * while this is true and "1" while it is false.
     */
    private boolean isQuanWangSearch = true;//是否为全网搜索
    private LoadMoreAdapter loadMoreAdapter;
    private SwipeRefreshLayoutHorizontal swiperefreshlayout;


    /**
     * Receives every fetch result as what 0 (data ready) or what 400 (failure). It is created
     * without a Looper argument, so it binds to the thread running initHandler, which is the main
     * thread in onCreateView and refreshFragment. refreshFragment replaces it with a new instance.
     */
    private Handler handler;

    /**
     * Created lazily by the first scroll load. searchData shows it for page-1 fetches once it
     * exists, and both handler branches dismiss it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Outside filter bar holding the coupon toggle. It is visible for channel "-1" and hidden
     * whenever setType sees type 4.
     */
    @BindView(R.id.shaixuan_layout_outside)
    public RelativeLayout shaixuan_layout_outside;

    /**
     * Stored by setShaixuanVisibilty and read by setType.
     */
    private boolean isShowShaixuan = false;

    private boolean isShowYongjin = false;// 是否显示佣金比例搜索

    private boolean isZongheCanClickShowDialog = true;

    /**
     * Gates pull-to-refresh. initView applies it once, and the list scroll listener checks it on
     * every scroll before enabling the layout.
     */
    private boolean swiperefreshlayout_enabled = true;

    /**
     * Current coupon toggle; isCoupon is set to 1 while it is true and to 0 while it is false.
     */
    private boolean checkState = false;

    /**
     * Counts arrived results. initClassificationData adds one: immediately for a negative channel,
     * otherwise on a cache hit or a network success. Each goods cache hit or successful response
     * also adds one. Example: channel "-1" reaches 1 at once, and the first search response makes
     * it 2, so drawing starts. reload sets it back to 1.
     */
    private int netTimes = 0;

    /**
     * Category entries and images from the "data" map of the getGoodCategory response. They are
     * cleared at the start of initClassificationData and wrapped together as list item 0 on each
     * page-1 render.
     */
    private ArrayList category = new ArrayList();
    private ArrayList imgs = new ArrayList();

    /**
     * The yjbl tab's up and down arrows; yongjin_1's tag stores the tab's current direction as "0"
     * or "1".
     */
    @BindView(R.id.yongjin_1)
    public ImageView yongjin_1;
    @BindView(R.id.yongjin_2)
    public ImageView yongjin_2;

    /**
     * The qhj tab's up and down arrows; youhuiquan_1's tag stores the direction.
     */
    @BindView(R.id.youhuiquan_1)
    public ImageView youhuiquan_1;
    @BindView(R.id.youhuiquan_2)
    public ImageView youhuiquan_2;

    /**
     * The xl tab's up and down arrows; xiaoliang_1's tag stores the direction.
     */
    @BindView(R.id.xiaoliang_1)
    public ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    public ImageView xiaoliang_2;


    /**
     * Hand-off slot between fetch callbacks and the handler. Callbacks store the latest page here
     * before posting what 0. After drawing a page with more than one item, the handler sets its
     * list to null.
     */
    private SerarchData searchDataObj = new SerarchData();
    private boolean isLoadMoreing = false;//是否正在请求下一页数据
    private boolean isReload = false;//是否是重新刷新

    private SearchShaixuanPopup searchShaixuanPopup;
    /**
     * Enabled handle captured by the load-more footer callback during a scroll load. The handler
     * uses it to switch loading off when a later page comes back empty. It stays null until that
     * callback has run while isLoadMoreing was true.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    private OnSortLister onSortLister;

    /**
     * Child fragment shown through youlove_layout as the empty state of channel "-1". Its own
     * list's scrolling also gates pull-to-refresh.
     */
    private YouLoveFrafment youLoveFrafment;

    /**
     * Child failure view. What 400 shows it on pages 0 and 1 for channels other than "-1", and its
     * reload button calls reload.
     */
    private LoadViewFailFragment loadViewFailFragment;

    /**
     * Shimmer placeholder bound over search_result_listview_layout in proLoadView. Each handler
     * path that draws a page, an empty state or a failure hides it.
     */
    private ViewSkeletonScreen viewskeleton;

    /**
     * Anchor view below which the zh sort popup and the price filter popup are shown.
     */
    @BindView(R.id.paixu_layout_2)
    public LinearLayout paixu_layout_2;

    /**
     * Category id sent with goods requests and item clicks. initData overwrites it with its cid
     * argument, and searchData reads it into the request and its cache key. It stays null until
     * setCid or initData sets it.
     */
    private String cid;

    /**
     * Tap target for the coupon toggle; the checkbox itself only displays checkState.
     */
    @BindView(R.id.rl_check_layout)
    public RelativeLayout rl_check_layout;

    /**
     * Set once category data has been taken from the cache, so the later network success does not
     * add the same entries again.
     */
    private boolean isPreLoadClassificationData = false;

    /**
     * Empty constructor; channelID keeps its "-1" default, so an instance created this way runs as
     * a keyword search.
     */
    public SearchResultFragment() {
    }

    @SuppressLint("ValidFragment")
    public SearchResultFragment(String channelID) {
        super();
        this.channelID = channelID;
    }

    /**
     * With isLoadCid true, fetching starts during construction, before onCreateView, using the
     * field defaults: type 0, page 1, sort 0. Field initializers run before the constructor body
     * even though they are declared further down.
     */
    @SuppressLint("ValidFragment")
    public SearchResultFragment(String channelID, boolean isLoadCid) {
        super();
        this.channelID = channelID;
        if (isLoadCid) {
            initClassificationData(channelID);
            initData(type, page, channelID, sort);
        }
    }

    /**
     * Only read in initView, so it must be called before the view is created.
     */
    public void setShowPaixu(boolean showPaixu) {
        this.showPaixu = showPaixu;
    }

    /**
     * 设置外部筛选布局是否显示
     *
     * @param isShowYongjin
     */
    public void setShowYongjin(boolean isShowYongjin) {
        // Changes only the visibility of shaixuan_layout_outside, and only once views are bound;
        // before onCreateView the null check makes it do nothing. The parameter shadows the
        // isShowYongjin field, which this method leaves unchanged.
        if (shaixuan_layout_outside != null) {
            if (isShowYongjin) {
                shaixuan_layout_outside.setVisibility(View.VISIBLE);
            } else {
                shaixuan_layout_outside.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the flag only. initView applies it to the refresh layout, and afterwards the list
     * scroll listener checks it, so a later call takes effect on the next scroll.
     */
    public void setRefreshLayoutEnabled(boolean enabled) {
        swiperefreshlayout_enabled = enabled;
    }

    /**
     * 综合是否点击显示下拉列表，默认是
     *
     * @param isZongheCanClickShowDialog
     */
    public void setZongheCanClickShowDialog(boolean isZongheCanClickShowDialog) {
        this.isZongheCanClickShowDialog = isZongheCanClickShowDialog;
    }


    @Override
    public void scroLlToTop() {
        super.scroLlToTop();
        // Exceptions from scrolling, for example before an adapter is set, are ignored.
        if (search_result_listview != null) {
            try {
                search_result_listview.scrollToPosition(0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 单双是显示按钮
     *
     * @param isShowChangedGrideButton
     */
    public void setShowChangedGrideButton(int isShowChangedGrideButton) {
        // Takes a View visibility constant such as View.GONE or View.VISIBLE, applied in initView.
        this.isShowChangedGrideButton = isShowChangedGrideButton;
    }

    /**
     * 设置是否为多列显示
     *
     * @param isGride
     */
    public void setGride(boolean isGride) {
        // Applied to the adapter in initView. After creation, the grid switch in OnSearchClick
        // updates adapter_list directly.
        this.isGride = isGride;
    }

    public void setChannelID(String channelID) {
        // Changes the path taken by the next fetch. Data already loaded, and views set up by
        // initErrorView or onViewCreated, are not updated.
        this.channelID = channelID;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds only when mView is null, so a recreated view reuses the same view
        // tree and list without a new fetch.
        if (mView == null) {
            mView = inflater.inflate(R.layout.searchresultfragment_layout, null);
            unbinder = ButterKnife.bind(this, mView);
            // page is reset to 1 before the first fetch.
            page = 1;
            try {
                // The handler must exist before initClassificationData, whose cache path posts to
                // it.
                initHandler();
            } catch (Exception e) {
            }
            // Classification is requested before initView, but the posted results are handled only
            // after this method returns. By then adapter_list and the refresh layout exist.
            initClassificationData(channelID);
            initView();
            initErrorView();
            // Runs last because it binds the skeleton over the list layout and issues the first
            // goods fetch, both of which need the views and adapter from initView.
            proLoadView();
        }
        Log.i("===", "------------" + channelID);
        return mView;
    }

    private void initErrorView() {

        // Only channels other than "-1" use the plain no-data view; channel "-1" keeps
        // youlove_layout as its empty state.
        if (!"-1".equals(channelID)) {
            youlove_layout.setVisibility(View.GONE);
            nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(getContext(),R.mipmap.no_msg_bg));
            // NODATA_TEXT replaces the layout's default text unless it is empty or the literal
            // "null".
            if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
                nomessage_txt.setText(AppApplication.NODATA_TEXT);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For channel "-1" only: shows the outside filter bar and restores the coupon toggle from
        // SharedPreferences, setting the checkbox, checkState and isCoupon together.
        if ("-1".equals(channelID)) {
            shaixuan_layout_outside.setVisibility(View.VISIBLE);
            if ((boolean) SharedPreferencesUtils.get(getContext(), "showyouhuiquan", false)) {
                isshow_coupon_outside.setChecked(true);
                checkState = true;
                isCoupon = 1;
            } else {
                isshow_coupon_outside.setChecked(false);
                checkState = false;
                isCoupon = 0;
            }
            // Tapping the row flips checkState, persists it and refetches page 1 with the new
            // isCoupon value, on the path chosen by the current channelID.
            rl_check_layout.setOnClickListener(v -> {
                // Proceeds only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkState = !checkState;
                isshow_coupon_outside.setChecked(checkState);
                SharedPreferencesUtils.put(getContext(), "showyouhuiquan", checkState);
                if (checkState) {
                    isCoupon = 1;
                } else {
                    isCoupon = 0;
                }
                // Paging starts over, since the coupon filter changes the whole result set.
                page = 1;
                if (endlessRecyclerOnScrollListener != null) {
                    endlessRecyclerOnScrollListener.reset(0, true);
                }
                if ("-1".equals(channelID)) {
                    searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
                } else if ("-2".equals(channelID)) {
                    searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
                } else {
                    initData(type, page, channelID, sort);
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases placeholder state held by whichever of the two adapter types AdapterUtils
        // returned; the instanceof checks skip the other type.
        if (adapter_list instanceof SearchRsultListAdapter2) {
            ((SearchRsultListAdapter2) adapter_list).destoryBroccoli();
        }
        if (adapter_list instanceof SearchRsultListAdapter1) {
            ((SearchRsultListAdapter1) adapter_list).destoryBroccoli();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies type so the filter bar, the yjbl tab and the popup items match it again after
        // the fragment resumes.
        setType(type);
    }

    private void initHandler() throws Exception {
        // Each message clears isLoadMoreing, notifies refreshFragmentHandler with what 200, and
        // stops the loading dialog and refresh spinners before any drawing.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 0:
                            isLoadMoreing = false;
                            // Notifies the handler given to refreshFragment, if any, that a result
                            // arrived.
                            if (refreshFragmentHandler != null) {
                                refreshFragmentHandler.sendEmptyMessage(200);
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // The refresh layout or progressBar may not be usable here; a failure
                            // must not stop the drawing below.
                            try {
                                swiperefreshlayout.setRefreshing(false);
                                progressBar.setVisibility(View.GONE);
                            } catch (Exception e) {
                            }
                            // Draws only after both a category step and a goods step have been
                            // counted. An earlier what 0 leaves searchDataObj in place for the
                            // next message to draw.
                            if (netTimes >= 2) {
                                // A page already rendered by an earlier message is not drawn
                                // again.
                                if (searchDataObj.getArrayList() == null) {
                                    break;
                                }
                                isReload = false;
                                // On page 1 the list is rebuilt with a single header item
                                // [category, imgs], so its size is 1 before goods are added.
                                if (page == 1) {
                                    ArrayList list1 = new ArrayList<>();
                                    list1.add(category);
                                    list1.add(imgs);
                                    list.clear();
                                    list.add(list1);
                                    if (adapter_list != null) {
                                        adapter_list.notifyItemChanged(0);
                                    }
                                    if (adapter_list instanceof SearchRsultListAdapter2) {
                                        ((SearchRsultListAdapter2) adapter_list).destoryBroccoli();
                                    }
                                    if (adapter_list instanceof SearchRsultListAdapter1) {
                                        ((SearchRsultListAdapter1) adapter_list).destoryBroccoli();
                                    }
                                }
                                ArrayList arrayList = searchDataObj.getArrayList();
                                if (page == 1) {
                                    // An empty first page shows youlove_layout for channel "-1"
                                    // and the no-data view otherwise, hides the list, and returns
                                    // without touching paging state.
                                    if (arrayList.size() == 0) {
                                        if ("-1".equals(channelID)) {
                                            youlove_layout.setVisibility(View.VISIBLE);
                                            nomessage_layout.setVisibility(View.GONE);
                                        } else {
                                            nomessage_layout.setVisibility(View.VISIBLE);
                                            loadViewFailFragment.setVisibility(View.GONE);
                                        }
                                        search_result_listview.setVisibility(View.GONE);
                                        if (viewskeleton != null) {
                                            viewskeleton.hide();
                                        }
                                        return false;
                                    } else {
                                        if ("-1".equals(channelID)) {
                                            youlove_layout.setVisibility(View.GONE);
                                        } else {
                                            nomessage_layout.setVisibility(View.GONE);
                                        }

                                        search_result_listview.setVisibility(View.VISIBLE);
                                        if (list.size() != 1) {
                                            list.clear();
                                        }
                                    }

                                }
                                // An empty later page marks the end of the list. Loading is
                                // switched off through the stored Enabled handle, and the footer
                                // at adapter position list.size() is refreshed to show the no-more
                                // view.
                                if (arrayList.size() == 0 && page != 1) {
                                    loadMoreEnabled.setLoadMoreEnabled(false);
                                    loadMoreAdapter.setShowNoMoreEnabled(true);
                                    endlessRecyclerOnScrollListener.setHasMore(false);
                                    adapter_list.notifyItemChanged(list.size());
                                    if (viewskeleton != null) {
                                        viewskeleton.hide();
                                    }
                                    return false;
                                }
                                // Row count before appending. Example: 21 rows (header plus 20
                                // goods) and a page of 20 with 2 items equal to existing rows
                                // leaves 39 rows, so 18 inserts are reported starting at position
                                // 21.
                                int size = list.size();
                                list.addAll(arrayList);
                                // Equal items keep only their first position, so existing rows do
                                // not move and only new duplicates are dropped.
                                removeDuplicateWithOrder(list);
                                search_result_listview.refreshDrawableState();
                                // Page 1 replaced everything, so the whole data set is refreshed;
                                // later pages report only the inserted range.
                                if (page == 1) {
                                    adapter_list.notifyDataSetChanged();
                                } else {
                                    adapter_list.notifyItemRangeInserted(size, list.size() - size);
                                }
                                // Category channels take the next page number from searchDataObj,
                                // which initData sets to request page + 1. Example: after page 1
                                // loads, page becomes 2, and the next scroll load requests 2
                                // without incrementing. Search channels keep page as sent and
                                // increment it in onLoadMore.
                                if (searchDataObj.getNextPageNum() != 0 && !"-1".equals(channelID) && !"-2".equals(channelID)) {
                                    page = searchDataObj.getNextPageNum();
                                }
                                // A page with zero or one item is treated as the last: loading is
                                // switched off and the no-more footer is shown.
                                if (arrayList.size() == 0 || arrayList.size() == 1) {
                                    if (loadMoreAdapter != null && loadMoreAdapter.getmEnabled() != null) {
                                        loadMoreAdapter.getmEnabled().setLoadMoreEnabled(false);
                                    }
                                    loadMoreAdapter.setShowNoMoreEnabled(true);
                                    endlessRecyclerOnScrollListener.setHasMore(false);
                                    adapter_list.notifyItemChanged(list.size());
                                    if (viewskeleton != null) {
                                        viewskeleton.hide();
                                    }
                                } else {
                                    // A fuller page is consumed. Its list is emptied and the slot
                                    // set to null, so a repeated what 0 for it is dropped by the
                                    // null check above, and scrolling may load more.
                                    arrayList.clear();
                                    searchDataObj.setArrayList(null);
                                    endlessRecyclerOnScrollListener.setHasMore(true);
                                    if (viewskeleton != null) {
                                        viewskeleton.hide();
                                    }
                                }
                            }
                            break;
                        // Failure path: stops the indicators. When nothing has been loaded yet
                        // (page 0 or 1), it replaces the list with youlove_layout for channel "-1"
                        // or with the failure view otherwise. On later pages the rows already
                        // shown stay.
                        case 400:
                            isLoadMoreing = false;
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                swiperefreshlayout.setRefreshing(false);
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                            }
                            if (refreshFragmentHandler != null) {
                                refreshFragmentHandler.sendEmptyMessage(200);
                            }
                            if (page == 0 || page == 1) {

                                search_result_listview.setVisibility(View.GONE);
                                if ("-1".equals(channelID)) {
                                    youlove_layout.setVisibility(View.VISIBLE);
                                } else {
                                    loadViewFailFragment.setVisibility(View.VISIBLE);
                                    nomessage_layout.setVisibility(View.GONE);
                                }

                            }
                            if (viewskeleton != null) {
                                viewskeleton.hide();
                            }
                            break;
                    }
                } catch (Exception e) {

                }

                // Returning false passes the message on to the Handler's own handleMessage, which
                // is not overridden here.
                return false;
            }
        });
    }

    /**
     * Keeps the first occurrence of each element in order, in one pass with a HashSet based on
     * equals and hashCode, then refills the same list object. Example: [a, b, a, c] becomes [a, b,
     * c]. An empty list stays empty, and a single null element is kept.
     */
    public void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
    }

    @Override
    public void refreshFragment(Handler refreshFragmentHandler) {
        try {
            // Messages from requests still in flight go to the old handler instance. Its callback
            // reads the same fragment fields, so they are still handled.
            initHandler();
        } catch (Exception e) {
        }
        super.refreshFragment(refreshFragmentHandler);
        page = 1;
        if (endlessRecyclerOnScrollListener != null) {
            endlessRecyclerOnScrollListener.reset(0, true);
        }
        if ("-1".equals(channelID)) {
            searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
        } else if ("-2".equals(channelID)) {
            searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
        } else {
            initData(type, page, channelID, sort);
        }
    }

    @Override
    public void changeNoMsgView() {
        super.changeNoMsgView();
        // Reapplies the no-data block's layout parameters whenever the base class changes the
        // no-message view.
        setNomsgPostion();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        // When isNomsgCenter() is false, setNomsgPostion gives the no-data block fixed layout
        // parameters.
        if (!isNomsgCenter()) {
            /**
             * 上半部不是居中显示
             */
            setNomsgPostion();
        }
        try {
            if (search_result_chenged_layout != null) {
                search_result_chenged_layout.setVisibility(isShowChangedGrideButton);
            }
            loadViewFailFragment = (LoadViewFailFragment) getChildFragmentManager().findFragmentById(R.id.loadviewfailfragment);
            if (loadViewFailFragment != null) {
                loadViewFailFragment.setTitleBarVisibility(View.GONE);
                loadViewFailFragment.setOnReloadLister(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Proceeds only when ClickUtils.isFastClick() returns true.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // When offline with the app in the foreground, a centered toast is shown
                        // and the retry stops. When offline in the background, the retry goes
                        // ahead.
                        if (!NetworkUtils.isNetWorkAvailable(getContext())) {
                            if (AppApplication.IS_ON_FRONT) {
                                Toast toast = Toast.makeText(getContext(), "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                        }
                        // The list is shown and the failure view hidden before reload; a new
                        // failure sets them back through what 400.
                        search_result_listview.setVisibility(View.VISIBLE);
                        loadViewFailFragment.setVisibility(View.GONE);
                        try {
                            reload();
                        } catch (Exception e) {
                        }
                    }
                });
            }

        } catch (Exception e) {
        }

        // Not bound by ButterKnife, so it is looked up from mView directly.
        swiperefreshlayout = mView.findViewById(R.id.swiperefreshlayout);
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setRefreshing(false);
        // Initial enabled state only; the list scroll listener later overrides it while
        // swiperefreshlayout_enabled is true.
        swiperefreshlayout.setEnabled(swiperefreshlayout_enabled);
        // A pull calls reload. onPullEnable switches the header hint between its release text and
        // its pull text.
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    reload();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPullEnable(boolean enable) {
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        // Each tab gets its own OnSearchClick, which dispatches on the clicked view's id.
        search_result_zh_layout.setOnClickListener(new OnSearchClick());
        search_result_yjbl_layout.setOnClickListener(new OnSearchClick());
        search_result_qhj_layout.setOnClickListener(new OnSearchClick());
        search_result_xl_layout.setOnClickListener(new OnSearchClick());
        search_result_chenged_layout.setOnClickListener(new OnSearchClick());
        search_result_shaixuan_layout.setOnClickListener(new OnSearchClick());
        quanwang_search_layout.setOnClickListener(new OnSearchClick());

        // The concrete adapter type comes from AdapterUtils. Later code checks for
        // SearchRsultListAdapter1 or SearchRsultListAdapter2 to pick the background color and to
        // release placeholders.
        adapter_list = AdapterUtils.getGoodListAdapter(getContext(), list);
        adapter_list.setGride(isGride);
        if (showPaixu) {
            paixu_layout_2.setVisibility(View.VISIBLE);
        } else {
            paixu_layout_2.setVisibility(View.GONE);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sized from the screen's pixel width and height.
        topMiddlePopup = new TopMiddlePopup(getContext(), dm.widthPixels, dm.heightPixels, 3);
        topMiddlePopup.setClickListener(new TopMiddlePopup.OnpopupWindowClick() {
            @Override
            public void click(int sort) {
                topMiddlePopup.dismiss();
                page = 1;
                if (endlessRecyclerOnScrollListener != null) {
                    endlessRecyclerOnScrollListener.reset(0, true);
                }

                if ("-1".equals(channelID)) {
                    searchData(type, page, sort, keyword, 0, price_min, price_max);
                } else if ("-2".equals(channelID)) {
                    searchData(type, page, sort, keyword, 0, price_min, price_max);
                } else {
                    initData(type, page, channelID, sort);
                }
            }
        });

        searchShaixuanPopup = new SearchShaixuanPopup(getContext(), dm.widthPixels, dm.heightPixels);
        searchShaixuanPopup.setClickListener(new SearchShaixuanPopup.OnpopupWindowClick() {
            @Override
            public void click(int min, int max) {
                // A negative bound clears both price strings, and only min == -2 also closes the
                // popup. Otherwise both bounds are stored as decimal strings, e.g. (10, 50) gives
                // "10" and "50", and the popup closes. In every case page 1 is refetched; category
                // channels go through initData, which does not send prices.
                if (min < 0 || max < 0) {
                    price_min = "";
                    price_max = "";

                    if (min == -2) {
                        searchShaixuanPopup.dismiss();
                    }

                } else {
                    price_min = String.valueOf(min);
                    price_max = String.valueOf(max);
                    searchShaixuanPopup.dismiss();
                }

                if (endlessRecyclerOnScrollListener != null) {
                    endlessRecyclerOnScrollListener.reset(0, true);
                }
                page = 1;
                if ("-1".equals(channelID)) {
                    searchData(type, page, sort, keyword, 0, price_min, price_max);
                } else if ("-2".equals(channelID)) {
                    searchData(type, page, sort, keyword, 0, price_min, price_max);
                } else {
                    initData(type, page, channelID, sort);
                }
            }
        });

        // Sort callback used by the tab clicks. Its sort parameter shadows the field, and the
        // fetch methods store it as the new current sort.
        onSortLister = new OnSortLister() {
            @Override
            public void onsortclick(int sort) {
                page = 1;
                if (endlessRecyclerOnScrollListener != null) {
                    endlessRecyclerOnScrollListener.reset(0, true);
                }

                if ("-1".equals(channelID)) {
                    searchData(type, page, sort, keyword, 0, price_min, price_max);
                } else if ("-2".equals(channelID)) {
                    searchData(type, page, sort, keyword, 0, price_min, price_max);
                } else {
                    initData(type, page, channelID, sort);
                    Log.d(TAG, "page=" + page + "==cid=" + channelID + "=sort==" + sort);
                }

            }
        };


        // Stable ids let the RecyclerView match rows across the handler's range notifications;
        // this relies on the adapter returning a distinct id per row.
        adapter_list.setHasStableIds(true);
        RecyclerViewNoBugLinearLayoutManager recyclerViewNoBugLinearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());//线性
        recyclerViewNoBugLinearLayoutManager.setItemPrefetchEnabled(true);
        search_result_listview.setLayoutManager(recyclerViewNoBugLinearLayoutManager);
        // Called when the user scrolls near the end of the list.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(recyclerViewNoBugLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Search channels increment page before requesting; example: after page 1, the
                // first scroll load asks for page 2.
                if ("-1".equals(channelID)) {
                    searchData(type, ++page, sort, keyword, 0, price_min, price_max);
                } else if ("-2".equals(channelID)) {
                    searchData(type, ++page, sort, keyword, 0, price_min, price_max);
                } else {
                    // Category channels already hold the next page number set by the handler, so
                    // page is requested as it is. Page 0, left by onDestroy, is bumped to 1.
                    if (page == 0) {
                        initData(type, ++page, channelID, sort);
                    } else {
                        initData(type, page, channelID, sort);
                    }

                }
                // setHasMore(false) is passed only when the page just requested is 1.
                if (page == 1) {
                    endlessRecyclerOnScrollListener.setHasMore(false);
                } else {
                    endlessRecyclerOnScrollListener.setHasMore(true);
                }
                // Marks a scroll load in progress. The footer callback animates only while this is
                // true, and every handler message clears it.
                isLoadMoreing = true;
                // The loading dialog is first created here, so page-1 fetches before any scroll
                // load show no dialog.
                if (loadingDialog == null && getContext() != null) {
                    loadingDialog = new LoadingDialog(getContext(), R.style.common_dialog);
                }
            }
        };

        if (adapter_list instanceof SearchRsultListAdapter2) {
            search_result_listview.setBackgroundColor(ColorUtil.formtColor("#FFFFFF"));
        } else {
            search_result_listview.setBackgroundColor(ColorUtil.formtColor("#F7F7F7"));
        }

        search_result_listview.addOnScrollListener(endlessRecyclerOnScrollListener);
        search_result_listview.setAdapter(adapter_list);
        adapter_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // A tap opens HomeSearchActivity with the row's product name as both name and keyword,
            // the proName tag as second_cid, the current cid, and CenterTitle true.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView proName_txt = view.findViewById(R.id.proName);
                String name_str = String.valueOf(proName_txt.getText());
                // String.valueOf on a missing tag gives "null", which the check below excludes
                // along with the empty string.
                String second_cid = String.valueOf(proName_txt.getTag());
                Intent intent = new Intent(getContext(), HomeSearchActivity.class);
                intent.putExtra("name", name_str);
                if (!TextUtils.isEmpty(second_cid) && !"null".equals(second_cid)) {
                    intent.putExtra("second_cid", second_cid);
                }
                intent.putExtra("keyword", name_str);
                try {
                    intent.putExtra("cid", cid);
                } catch (Exception e) {
                }
                intent.putExtra("CenterTitle", true);
                startActivity(intent);
            }
        });
        // Shows the back-to-top button after about 4000 px of scrolling, estimated as position *
        // firstItemHeight - firstItemTop on the assumption that rows are equally tall. Example:
        // position 10, height 400, top -50 gives 4050, so the button appears. With no visible
        // child the lookup throws and the exception is ignored.
        search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    int firstVisibleItemPosition = recyclerViewNoBugLinearLayoutManager.findFirstVisibleItemPosition();
                    View firstVisibleItemView = recyclerViewNoBugLinearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    int itemHeight = firstVisibleItemView.getHeight();
                    int currentItemY = firstVisibleItemPosition * itemHeight;
                    int itemTop = firstVisibleItemView.getTop();
                    int distanceY = currentItemY - itemTop;
                    if (distanceY > 4000) {
                        floatingactionbutton.setVisibility(View.VISIBLE);
                    } else {
                        floatingactionbutton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });

        // Wraps adapter_list with footer, no-more and load-failed views for
        // search_result_listview. The handler refreshes the footer by notifying position
        // list.size(), one past the last data row.
        loadMoreAdapter = LoadMoreWrapper.with(adapter_list)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        try {
                            // The footer animation starts only during a running scroll load. The
                            // Enabled handle is kept so the handler can switch load more off.
                            if (isLoadMoreing) {
                                GifImageView more_img = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                                byte[] loading_img = ImageUtils.getLoading_img(getContext());
                                // Uses the loading image bytes from ImageUtils when present, and
                                // the bundled loading_dialog drawable otherwise.
                                if(loading_img!=null) {
                                    Glide.with(getContext()).load(loading_img).into(more_img);
                                }else{
                                    Glide.with(getContext()).load(R.drawable.loading_dialog).into(more_img);
                                }
                                if (more_img != null) {
                                    more_img.startAnimation();
                                }
                                loadMoreEnabled = enabled;
                            }
                        } catch (Exception e) {
                        }
                    }
                })
                .into(search_result_listview);
        // Runs alongside the listeners added above. Pull-to-refresh is enabled only while the
        // first child's top is at or below the list's top edge (top >= 0), or when the list has no
        // children.
        search_result_listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (swiperefreshlayout_enabled) {
                    int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                            0 : recyclerView.getChildAt(0).getTop();
                    swiperefreshlayout.setEnabled(topRowVerticalPosition >= 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView mView, int scrollState) {
                super.onScrollStateChanged(mView, scrollState);
            }
        });

        //猜你喜欢列表
        youLoveFrafment = (YouLoveFrafment) getChildFragmentManager().findFragmentById(R.id.shoptuijianfrafment_layout);
        // The empty-state text falls back to a fixed message when NODATA_TEXT is empty or "null".
        // With a custom text, a non-empty keyword still gets the fixed message, and youlove_layout
        // is stretched to fill its parent with zero margins.
        if (TextUtils.isEmpty(AppApplication.NODATA_TEXT) || "null".equals(AppApplication.NODATA_TEXT)) {
            youLoveFrafment.setShowNoMsgLayout("暂无您想找的商品~");
        } else {
            if (!TextUtils.isEmpty(keyword)) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, 0, 0, 0);
                youlove_layout.setLayoutParams(layoutParams);
                youLoveFrafment.setShowNoMsgLayout("暂无您想找的商品~");
            } else {
                youLoveFrafment.setShowNoMsgLayout(AppApplication.NODATA_TEXT);
            }

        }

        // Scrolling the empty-state list also gates pull-to-refresh, but without checking
        // swiperefreshlayout_enabled.
        youLoveFrafment.shop_tuijian_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                swiperefreshlayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

    }

    /**
     * Shows the shimmer skeleton, then issues the first fetch for the current channel with the
     * current field values. page is 1 here because onCreateView set it.
     */
    private void proLoadView() {
        viewskeleton = Skeleton.bind(search_result_listview_layout).load(R.layout.skeleton_view_layout).shimmer(true).angle(20).duration(1500)
                .color(R.color.white_66).show();
        try {
            if ("-1".equals(channelID)) {
                searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
            } else if ("-2".equals(channelID)) {
                searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
            } else {
                initData(type, page, channelID, sort);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载更多视图
     */
    private void hideLoadMoreDialog() {
        try {
            loadMoreAdapter.setShowNoMoreEnabled(false);
            // list.size() is the footer's adapter position, one past the last data row.
            adapter_list.notifyItemChanged(list.size());
        } catch (Exception e) {

        }
    }

    /**
     * Pull-to-refresh and retry path. It clears the no-more footer, resets paging to page 1 and
     * fetches again; exceptions go to the callers, which ignore them.
     */
    private void reload() throws Exception {
        hideLoadMoreDialog();
        isReload = true;
        if (endlessRecyclerOnScrollListener != null) {
            endlessRecyclerOnScrollListener.reset(0, true);
        }
        refresh_textview.setText("正在刷新");
        refresh_imageview.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page = 1;
        // Classification is not fetched again, so the count starts at 1 and the next goods result
        // alone reaches the drawing threshold of 2.
        netTimes = 1;
        if ("-1".equals(channelID)) {
            searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
        } else if ("-2".equals(channelID)) {
            searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
        } else {
            initData(type, page, channelID, sort);
        }
        // Turns load more back on after a previous last page, using the adapter's Enabled handle
        // when it exists.
        if (loadMoreAdapter != null && loadMoreAdapter.getmEnabled() != null) {
            loadMoreAdapter.getmEnabled().setLoadMoreEnabled(true);
        }
    }

    /**
     * Posted through handler, so nothing happens while handler is null; otherwise it runs after
     * messages already queued.
     */
    public void setNomsgPostion() {
        try {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (no_msg_layout != null) {
                            // 180 dp tall, with a 10 dp left margin, a 20-pixel top margin, and
                            // right-to-left layout direction on the parameters.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenTools.instance(getContext()).dip2px(180));
                            layoutParams.gravity = Gravity.NO_GRAVITY;
                            layoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                            layoutParams.setMargins(ScreenTools.instance(getContext()).dip2px(10)
                                    , 20, 0, 0);
                            no_msg_layout.setGravity(Gravity.NO_GRAVITY);
                            no_msg_layout.setLayoutParams(layoutParams);

                        }
                    }
                });
            }
        } catch (Exception e) {
        }

    }


    /**
     * Loads category entries and images for a numeric channel id; negative ids count as done at
     * once. A cached response is used first and sets isPreLoadClassificationData. The network
     * response is then used only if nothing was preloaded, and a failure posts what 400.
     */
    public void initClassificationData(String searchKey) {
        category.clear();
        imgs.clear();
        try {
            // Integer.valueOf throws for null or non-numeric keys. The exception is logged and the
            // fetch goes ahead with that key.
            if (Integer.valueOf(searchKey) < 0) {
                netTimes += 1;
                return;
            }
        } catch (Exception e) {
            Log.i("initClassificationData", "===error==channelID=转换数字失败=======");
        }

        String endtime = "";
        // Example: channel "12" reads and writes the cache key "getGoodCategory12".
        String cacheKey = "getGoodCategory" + searchKey;
        String cache = CacheUtils.getInstance().getData(getContext(), cacheKey);
        if (!TextUtils.isEmpty(cache)) {

            try {
                // The cached JSON must decode to a map whose data holds category and img lists.
                // Any cast or null failure is ignored and the network result is used instead.
                HashMap cacheMap = (HashMap) JsonUtils.stringToJsonObject(cache);
                if (cacheMap != null) {
                    netTimes += 1;
                    HashMap data = (HashMap) cacheMap.get("data");
                    ArrayList categories = (ArrayList) data.get("category");
                    ArrayList img = (ArrayList) data.get("img");
                    if (categories.size() > 0) {
                        category.addAll(categories);
                    }
                    if (img.size() > 0) {
                        imgs.addAll(img);
                    }

                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                    // Set only after the message is posted, so a cache entry that fails to decode
                    // leaves the network path active.
                    isPreLoadClassificationData = true;
                }
            } catch (Exception e) {

            }
        }

        GoodService.getInstance(getContext()

        ).getGoodCategory(searchKey, endtime, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                /**
                 * 防止预加载跟普通加载两部同时执行，导致重复，
                 *
                 */
                if (!isPreLoadClassificationData) {
                    try {

                        // Each accepted network response counts toward the drawing threshold.
                        netTimes += 1;
                        HashMap data = (HashMap) hashMap.get("data");
                        ArrayList categories = (ArrayList) data.get("category");
                        ArrayList img = (ArrayList) data.get("img");
                        if (categories.size() > 0) {
                            category.addAll(categories);
                        }
                        if (img.size() > 0) {
                            imgs.addAll(img);
                        }
                        Log.i("SearchResultFragment", "===========预加载数据==");
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                        Log.i("AAA", "-----1----");
                    } catch (Exception e) {
                        Log.i("---", "===========ERROR====initClassificationData======");
                    }
                }
                // The cache is refreshed on every success, whether or not the response was drawn.
                CacheUtils.getInstance().setData(getContext(), cacheKey, hashMap);
            }

            @Override
            public void fail(HashMap hashMap) {
                Log.i("SearchResultFragment", "==========fail==");
                // Category failure uses the same failure message as goods requests.
                handler.sendEmptyMessage(400);
            }
        }, SearchResultFragment.this));
    }


    public void setCid(String cid) {
        // Used by item clicks and in the search request and its cache key; initData overwrites it.
        this.cid = cid;
    }

    /**
     * Holds the most recent goods page waiting to be drawn and the page number to request next.
     * nextPageNum 0 means none was set, in which case the handler leaves page unchanged.
     */
    class SerarchData {
        private int nextPageNum = 0;

        public int getNextPageNum() {
            return nextPageNum;
        }

        public void setNextPageNum(int nextPageNum) {
            this.nextPageNum = nextPageNum;
        }

        public ArrayList getArrayList() {
            return arrayList;
        }

        public void setArrayList(ArrayList arrayList) {
            this.arrayList = arrayList;
        }

        /**
         * null means the handler has consumed the last page; further what 0 messages are skipped
         * until a callback stores a new list.
         */
        private ArrayList arrayList = new ArrayList();
    }

    /**
     * 排序点击回调
     */
    public interface OnSortLister {
        void onsortclick(int sort);
    }

    /**
     * Product type sent with requests. 1 selects the type 1 request in searchData and shows the
     * price filter, 4 hides the outside filter bar, and 1 to 3 choose the second set of sort codes
     * in the tab clicks.
     */
    private int type = 0;
    /**
     * Page last requested. onDestroy sets it to 0, which the failure branch treats like page 1 and
     * onLoadMore turns into 1.
     */
    private int page = 1;
    /**
     * Current sort code, overwritten by every fetch call. The tabs send codes that depend on type.
     */
    private int sort = 0;

    /**
     * Search keyword, set only through searchData. An empty or "null" value on channel "-1" ends
     * the search with a failure message.
     */
    private String keyword;
    /**
     * 1 or 0, sent as a string in search requests and included in the search cache key.
     */
    private int isCoupon = 0;
    /**
     * Price bounds as decimal strings, empty when no filter is set; only the type 1 request sends
     * them.
     */
    private String price_min = "";
    private String price_max = "";

    /**
     * Dispatches tab and button clicks by view id. The three two-way sort tabs keep their
     * direction in the tag of their first arrow image, and send different sort codes when type is
     * 1, 2 or 3.
     */
    class OnSearchClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_result_chenged_layout:
                    // Toggles between one and several columns, updates the icon and the host
                    // activity's isGrideGlobal flag, then scrolls to the top.
                    if (isGride) {
                        adapter_list.setGride(false);
                        isGride = false;
                        search_result_chenged_img.setBackgroundResource(R.mipmap.searchresultctrl_hengbtn);
                        try {
                            if (getActivity() instanceof MainTabAcitivity) {
                                ((MainTabAcitivity) getActivity()).isGrideGlobal = false;
                            } else if (getActivity() instanceof HomeTabLayoutSearchActivity) {
                                ((HomeTabLayoutSearchActivity) getActivity()).isGrideGlobal = false;
                            } else {
                                // With any other host activity the method returns here, so the
                                // scroll to the top is skipped.
                                return;
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        isGride = true;
                        adapter_list.setGride(true);
                        search_result_chenged_img.setBackgroundResource(R.mipmap.searchresultctrl_shubtn);
                        try {
                            if (getActivity() instanceof MainTabAcitivity) {
                                ((MainTabAcitivity) getActivity()).isGrideGlobal = true;
                            } else if (getActivity() instanceof HomeTabLayoutSearchActivity) {
                                ((HomeTabLayoutSearchActivity) getActivity()).isGrideGlobal = true;
                            } else {
                                return;
                            }
                        } catch (Exception e) {
                        }
                    }
                    try {
                        search_result_listview.scrollToPosition(0);
                    } catch (Exception e) {
                    }
                    break;
                // Highlights the zh tab and hides the soft keyboard. It then either toggles the
                // sort popup or, when the popup is disabled, resets to sort 0 if another sort is
                // active.
                case R.id.search_result_zh_layout:
                    setTabBgDef();
                    search_result_zh_text.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
                    search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    //动态隐藏软键盘
                    if(((Activity)getContext()).getWindow().peekDecorView() != null){
                        InputMethodManager inputmanger = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(v.getWindowToken(),0);
                    }
                    // The popup is given the current type before it is shown.
                    topMiddlePopup.setType(type);
                    if (isZongheCanClickShowDialog) {
                        if (topMiddlePopup.isShowing()) {
                            topMiddlePopup.dismiss();
                        } else {
                            topMiddlePopup.show(paixu_layout_2);
                        }
                    } else {
                        // Avoids a refetch when sort 0 is already active.
                        if (sort != 0) {
                            onSortLister.onsortclick(0);
                        }
                    }

                    break;
                // Flips the mode flag sent by the type 1 request and updates the label, colors and
                // tag. It restarts at page 1 through searchData whatever the channel.
                case R.id.quanwang_search_layout:
                    if (isQuanWangSearch) {
                        quanwang_search_layout.setBackgroundResource(R.drawable.search_quanwang_2);
                        quanwang_search_txt.setTextColor(ColorUtil.formtColor("#FFFFFF"));
                        quanwang_search_txt.setText("切换全网搜");
                        quanwang_search_layout.setTag("1");
                        isQuanWangSearch = false;
                    } else {
                        quanwang_search_layout.setBackgroundResource(R.drawable.search_quanwang_1);
                        quanwang_search_txt.setTextColor(ColorUtil.formtColor("#FF0036"));
                        quanwang_search_txt.setText("切换站内搜");
                        quanwang_search_layout.setTag("0");
                        isQuanWangSearch = true;
                    }
                    page = 1;
                    if (endlessRecyclerOnScrollListener != null) {
                        endlessRecyclerOnScrollListener.reset(0, true);
                    }
                    searchData(type, page, sort, keyword, 0, price_min, price_max);
                    break;
                case R.id.search_result_yjbl_layout:
                    setTabBgDef();
                    if (onSortLister != null) {
                        // An unset tag reads as "null", so the first tap takes the else branch.
                        // Tag "0" sends sort 5 (6 for type 1 to 3) and sets the tag to "1";
                        // otherwise it sends sort 8 (7 for type 1 to 3) and sets the tag to "0".
                        String tag = String.valueOf(yongjin_1.getTag());
                        if ("0".equals(tag)) {
                            int sort = 5;
                            if (type == 1 || type == 2 || type == 3) {
                                sort = 6;
                            }
                            yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                            yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                            onSortLister.onsortclick(sort);
                            yongjin_1.setTag("1");
                        } else {
                            int sort = 8;
                            if (type == 1 || type == 2 || type == 3) {
                                sort = 7;
                            }
                            yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                            yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                            onSortLister.onsortclick(sort);
                            yongjin_1.setTag("0");
                        }
                    }
                    search_result_yjbl_txt.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
                    break;
                case R.id.search_result_qhj_layout:
                    setTabBgDef();
                    if (onSortLister != null) {
                        // Tag "0" sends sort 1 (4 for type 1 to 3); any other tag, including an
                        // unset one, sends 2 (5 for type 1 to 3). The arrows and tag flip on each
                        // tap.
                        String tag = String.valueOf(youhuiquan_1.getTag());
                        if ("0".equals(tag)) {
                            int sort = 1;
                            if (type == 1 || type == 2 || type == 3) {
                                sort = 4;
                            }
                            youhuiquan_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                            youhuiquan_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                            onSortLister.onsortclick(sort);
                            youhuiquan_1.setTag("1");
                        } else {
                            int sort = 2;
                            if (type == 1 || type == 2 || type == 3) {
                                sort = 5;
                            }
                            youhuiquan_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                            youhuiquan_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                            onSortLister.onsortclick(sort);
                            youhuiquan_1.setTag("0");
                        }
                    }
                    search_result_qhj_txt.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
                    break;

                case R.id.search_result_xl_layout:
                    setTabBgDef();
                    if (onSortLister != null) {
                        // Tag "0" sends sort 7 (3 for type 1 to 3); any other tag sends 4 (2 for
                        // type 1 to 3). Here the tag is updated before the sort callback runs.
                        String tag = String.valueOf(xiaoliang_1.getTag());
                        if ("0".equals(tag)) {
                            int sort = 7;
                            if (type == 1 || type == 2 || type == 3) {
                                sort = 3;
                            }
                            xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                            xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                            xiaoliang_1.setTag("1");
                            onSortLister.onsortclick(sort);
                        } else {
                            int sort = 4;
                            if (type == 1 || type == 2 || type == 3) {
                                sort = 2;
                            }
                            xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                            xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                            xiaoliang_1.setTag("0");
                            onSortLister.onsortclick(sort);
                        }
                    }
                    search_result_xl_txt.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
                    break;
                case R.id.search_result_shaixuan_layout:
                    setTabBgDef();
                    if (onSortLister != null) {
                        String tag = String.valueOf(search_result_shaixuan_txt.getTag());
                        if ("0".equals(tag)) {
                            search_result_shaixuan_txt.setTag("1");
                        } else {
                            xiaoliang_1.setTag("0");
                        }
                    }
                    // The popup's own click handler performs the fetch; this tap only opens it and
                    // highlights its label.
                    searchShaixuanPopup.show(paixu_layout_2);
                    search_result_shaixuan_txt.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
                    break;
            }
        }
    }

    /**
     * Stores type and applies it to whichever views and popups exist. Each is null-checked because
     * fetches can call this before onCreateView.
     */
    public void setType(int type) {
        this.type = type;

        // Type 4 hides the outside filter bar; other types show it only on channel "-1".
        if (type == 4) {
            setShowYongjin(false);
        } else if ("-1".equals(channelID)) {
            setShowYongjin(true);
        }
        if (search_result_shaixuan_layout != null) {
            if (isShowShaixuan) {
                search_result_shaixuan_layout.setVisibility(View.GONE);
            } else {
                search_result_shaixuan_layout.setVisibility(View.GONE);
            }
        }

        if (quanwang_search_layout != null) {
            if (type == 1) {
                quanwang_search_layout.setVisibility(View.GONE);
            } else {
                quanwang_search_layout.setVisibility(View.GONE);
            }
        }
        // With the yjbl tab shown, the zh popup offers items 0, 1 and 2; otherwise it offers 0, 3
        // and 4.
        if (search_result_yjbl_layout != null) {
            if (isShowYongjin) {
                search_result_yjbl_layout.setVisibility(View.VISIBLE);
                if (topMiddlePopup != null) {
                    topMiddlePopup.setShowItemsIds(new int[]{0, 1, 2});
                }
            } else {
                search_result_yjbl_layout.setVisibility(View.GONE);
                if (topMiddlePopup != null) {
                    topMiddlePopup.setShowItemsIds(new int[]{0, 3, 4});
                }

            }
        }
        /**
         * 设置最低价格,全网显示，其它隐藏
         */
        if (searchShaixuanPopup != null) {
            if (type != 1) {
                searchShaixuanPopup.setPrice_searchIsshow(View.GONE);
            } else {
                searchShaixuanPopup.setPrice_searchIsshow(View.VISIBLE);
            }
        }

    }

    /**
     * True when the current goods page was drawn from cache, so the matching network success only
     * refreshes the cache and posts nothing.
     */
    private boolean goodlist_cache = false;

    /**
     * Fetches one page of a category list. It stores type, sort, cid and page, draws a cached copy
     * first when one exists, then requests the page from GoodService.
     */
    public void initData(int type, int page, String cid, int sort) {
        setType(type);
        this.sort = sort;
        this.cid = cid;
        this.page = page;
        goodlist_cache = false;

        // Example: page 2, cid "12" and sort 0 give "getGoodsList2120".
        String cacheKey = "getGoodsList" + page + cid + String.valueOf(sort);
        String cache = CacheUtils.getInstance().getData(getContext(), cacheKey);
        if (!TextUtils.isEmpty(cache)) {
            try {
                ArrayList arrayList = (ArrayList) JsonUtils.stringToJsonObject(cache);
                // Only a non-empty cached page is drawn and sets goodlist_cache; an empty one only
                // adds to netTimes.
                if (arrayList != null) {
                    netTimes += 1;
                    if (arrayList.size() > 0) {
                        Message message = new Message();
                        message.what = 0;
                        searchDataObj.setArrayList(arrayList);
                        try {
                            // The next page is request page + 1; example: a cached page 3 leads
                            // the handler to set page to 4.
                            searchDataObj.setNextPageNum(page + 1);
                        } catch (Exception e) {
                        }
                        handler.sendMessage(message);
                        goodlist_cache = true;
                    }
                }
            } catch (Exception e) {

            }
        }


        GoodService.getInstance(getContext()).

                getNewGoodsList(page, cid, String.valueOf(sort), String.valueOf(type), "", new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap hashMap) {
                        // A response without data posts what 400. With data present, a list that
                        // is missing or fails the cast is stored as an empty list, so the handler
                        // shows the empty state.
                        if (hashMap.get("data") != null) {
                            netTimes += 1;
                            ArrayList arrayList = null;
                            try {
                                arrayList = (ArrayList) hashMap.get("data");
                            } catch (Exception e) {
                                Log.i("ERROR", "===SearchResultFragment======error===========");
                            }
                            Message message = new Message();
                            message.what = 0;
                            searchDataObj.setArrayList(arrayList == null ? new ArrayList() : arrayList);
                            if (arrayList != null && arrayList.size() > 0) {
                                // Only non-empty pages are cached.
                                CacheUtils.getInstance().setData(getContext(), cacheKey, hashMap.get("data"));
                                Log.i("SearchResultFragment", "===========预加载数据==");
                            }
                            // When the cache already drew this page, the response only updates the
                            // cache.
                            if (!goodlist_cache) {
                                try {
                                    searchDataObj.setNextPageNum(SearchResultFragment.this.page + 1);
                                } catch (Exception e) {
                                }
                                handler.sendMessage(message);
                            }
                            Log.i("AAA", "-----2----");

                        } else {
                            handler.sendEmptyMessage(400);
                        }
                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        handler.sendEmptyMessage(400);
                    }
                }, SearchResultFragment.this));

    }

    /**
     * Resets the scroll-paging listener without starting a fetch.
     */
    public void reSet() {
        if (endlessRecyclerOnScrollListener != null) {
            endlessRecyclerOnScrollListener.reset(0, true);
        }
    }

    /**
     * Sets the value sent by the next search request; no fetch is started.
     */
    public void setIsCoupon(int coupon) {
        isCoupon = coupon;
    }

    /**
     * Fetches a keyword search page. It shows the loading dialog for page-1 fetches that are not
     * scroll loads, stores the query fields, records a non-empty keyword in history on a
     * background thread, and draws any cached copy. It then requests the page through the type 1
     * request for type 1 and through searchGoods otherwise.
     */
    public void searchData(int type, int page, int sort, String keyword, int coupon, String price_min, String price_max) {
        if (!isLoadMoreing) {
            if (loadingDialog != null && page == 1) {
                loadingDialog.show();
            }
        }
        setType(type);
        Log.i("SearchResultFragment", "=========page=" + page);
        this.page = page;
        this.sort = sort;
        this.keyword = keyword;
        this.price_max = price_max;
        this.price_min = price_min;

        String cacheKey;
        // Channel "-1" with no usable keyword sends no request; the what 400 message shows its
        // empty state instead.
        if ((TextUtils.isEmpty(keyword) || "null".equals(keyword)) && "-1".equals(channelID)) {
            if (handler != null) {
                handler.sendEmptyMessage(400);
            }
            return;
        } else if (!TextUtils.isEmpty(keyword)) {

            //存入搜索记录数据库
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    HistoricalRecordDao mhistoricalRecordDao = DbManager.getInstance(getContext()).getDaoSession().
                            getHistoricalRecordDao();
                    List<HistoricalRecord> mList = mhistoricalRecordDao.queryBuilder().where(HistoricalRecordDao.Properties.
                            Content.eq(keyword)).orderDesc(HistoricalRecordDao.Properties.CreateTime).list();
                    // A keyword already in history is not inserted again. createTime holds
                    // Date.toString() of the insert time.
                    if (mList.size() == 0) {
                        HistoricalRecord mhistoricalRecord = new HistoricalRecord();
                        mhistoricalRecord.setContent(keyword);
                        mhistoricalRecord.setCreateTime(new Date().toString());
                        mhistoricalRecordDao.insert(mhistoricalRecord);
                    }
                }
            };
            thread.start();

            // Example: type 0, page 1, cid null, sort 0, keyword "tea", coupon 0, no prices and
            // isCoupon 1 give "searchData01null0tea01".
            cacheKey = "searchData" + type + page + cid + String.valueOf(sort) + keyword + coupon + price_min + price_max
                    + String.valueOf(isCoupon);
        } else {
            cacheKey = "searchData" + type + page + cid + String.valueOf(sort) + keyword + coupon + price_min + price_max
                    + String.valueOf(isCoupon);
        }

        // A non-empty cached page is drawn at once and sets goodlist_cache, so the network success
        // only refreshes the cache. With no cache entry the flag is cleared; an entry that decodes
        // to an empty list leaves the flag as it was.
        String cache = CacheUtils.getInstance().getData(getContext(), cacheKey);
        if (!TextUtils.isEmpty(cache)) {
            try {
                ArrayList arrayList = (ArrayList) JsonUtils.stringToJsonObject(cache);
                if (arrayList != null) {
                    netTimes += 1;
                    if (arrayList.size() > 0) {
                        Message message = new Message();
                        message.what = 0;
                        searchDataObj.setArrayList(arrayList);
                        handler.sendMessage(message);
                        goodlist_cache = true;
                    }
                }
            } catch (Exception e) {
            }
        } else {
            goodlist_cache = false;
        }
        // Type 1 sends isQuanWangSearch and the price bounds; other types send type and cid
        // instead and no prices.
        if (type == 1) {//全网
            GoodService.getInstance(getContext()).

                    getTaobaoDataForm_znOrqw(isQuanWangSearch, page, keyword, sort, price_min, price_max, String.valueOf(isCoupon), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap hashMap) {
                            // In this branch netTimes is counted even when the response has no
                            // data.
                            netTimes += 1;
                            Log.i("SearchResultFragment", "=========success=" + new Gson().toJson(hashMap));
                            if (hashMap.get("data") != null) {
                                ArrayList arrayList = new ArrayList();
                                try {
                                    // The data list is stored before the cache check. message.obj
                                    // is set below, but the handler reads searchDataObj instead.
                                    searchDataObj.setArrayList((ArrayList) hashMap.get("data"));
                                } catch (Exception e) {
                                }


                                ArrayList aa = (ArrayList) hashMap.get("data");
                                if (aa != null && aa.size() > 0) {
                                    CacheUtils.getInstance().setData(getContext(), cacheKey, aa);
                                    Log.i("SearchResultFragment", "===========预加载数据==");
                                }
                                if (!goodlist_cache) {
                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = aa;
                                    handler.sendMessage(message);
                                }
                            } else {
                                handler.sendEmptyMessage(400);
                            }
                        }

                        @Override
                        public void fail(HashMap hashMap) {
                            Log.i("SearchResultFragment", "=========fail=");
                            handler.sendEmptyMessage(400);
                        }
                    }, SearchResultFragment.this));
        } else {
            GoodService.getInstance(getContext()).searchGoods(type, page, String.valueOf(sort), cid, keyword, String.valueOf(isCoupon), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap hashMap) {
                    Log.i("SearchResultFragment", "=========success=" + new Gson().toJson(hashMap));
                    if (hashMap.get("data") != null) {
                        netTimes += 1;
                        ArrayList arrayList = new ArrayList();
                        try {
                            searchDataObj.setArrayList((ArrayList) hashMap.get("data"));
                        } catch (Exception e) {
                        }

                        try {
                            ArrayList aa = (ArrayList) hashMap.get("data");
                            if (aa != null && aa.size() > 0) {
                                CacheUtils.getInstance().setData(getContext(), cacheKey, aa);
                                Log.i("SearchResultFragment", "===========预加载数据==");
                            }
                            if (!goodlist_cache) {
                                Message message = new Message();
                                message.what = 0;
                                message.obj = aa;
                                handler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            // A data value that is not a list fails the cast above and posts what
                            // 400.
                            handler.sendEmptyMessage(400);
                        }
                    } else {
                        handler.sendEmptyMessage(400);
                    }

                }

                @Override
                public void fail(HashMap hashMap) {
                    Log.i("SearchResultFragment", "=========fail=");
                    handler.sendEmptyMessage(400);
                }
            }, SearchResultFragment.this));
        }
    }

    public void setShaixuanVisibilty(boolean visibilty) {
        isShowShaixuan = visibilty;
    }

    /**
     * Greys every sort label and arrow. The price filter label stays highlighted while both price
     * bounds are set, so an active filter remains marked.
     */
    public void setTabBgDef() {
        if (getResources() == null) {
            return;
        }
        search_result_zh_text.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
        search_result_yjbl_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
        search_result_qhj_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
        search_result_xl_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
        search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
        if (TextUtils.isEmpty(price_max) || TextUtils.isEmpty(price_min)) {
            search_result_shaixuan_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
        }

        yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
        yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);

        youhuiquan_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
        youhuiquan_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);

        // 销量设置
        xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
        xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
    }

    /**
     * Resets the tabs and highlights the zh tab.
     */
    public void setTabZonghe() throws Exception {
        if (getResources() == null) {
            return;
        }
        setTabBgDef();
        search_result_zh_text.setTextColor(getResources().getColor(R.color.searchResultTabColor_on));
        search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
    }

    /**
     * Click handler bound by ButterKnife to the back-to-top button.
     */
    @OnClick(R.id.gotoTop_btn)
    public void gotoTop_btn() {
        search_result_listview.scrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        // With page at 0, a late failure message takes the first-page branch and a late scroll
        // load starts again at page 1.
        page = 0;
        adapter_list = null;
        if (topMiddlePopup != null && topMiddlePopup.isShowing()) {
            topMiddlePopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Closes the zh sort popup when the fragment stops, so it is not left showing over the
        // next screen.
        if (topMiddlePopup != null && topMiddlePopup.isShowing()) {
            topMiddlePopup.dismiss();
        }
        super.onStop();
    }
}
