/*
 * Shows a paged list of goods for a keyword, a category or an activity platform, and takes its
 * query from the host activity's intent extras. onViewCreated builds the handler, the empty-state
 * view, the adapter, the sort bar and pull-to-refresh, then reload requests page 1. initData sends
 * each request either to the goods list service or, when a platform extra is set, to getHotGoods
 * with a cache in front. Every result is posted to the handler as message 0 (a list) or 400 (a
 * failure), and the handler changes the list and views on the thread that created it. The fields
 * page, sort, type and keyword hold the current query and are shared by the request methods, the
 * load-more listener and the handler, which uses page to decide whether to replace the list or
 * append to it.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultListAdapter1;
import com.by.yuquan.app.adapter.SearchRsultListAdapter2;
import com.by.yuquan.app.adapter.SearchRsultListAdapter3;
import com.by.yuquan.app.adapter.base.AdapterUtils;
import com.by.yuquan.app.adapter.base.BaseGoodListAdapter;
import com.by.yuquan.app.adapter.base.BindTopViewInterface;
import com.by.yuquan.app.adapter.base.TopViewHolder;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.LoadViewFailFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

//搜索结果页面
public class HomeSearchFragment extends BaseFragment {

    @BindView(R.id.right_search_img)
    public ImageView right_search_img;

    @BindView(R.id.search_result_zh_img)
    public ImageView search_result_zh_img;

    @BindView(R.id.search_result_zh_text)
    public TextView search_result_zh_text;

    /**
     * Tapping this tab opens the sort popup; the other three sort tabs each switch between two
     * sort codes.
     */
    @BindView(R.id.search_result_zh_layout)
    public LinearLayout search_result_zh_layout;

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

    /**
     * Each sort tab has an up arrow (_1) and a down arrow (_2), and the tag on the _1 view, "0" or
     * "1", records which of the two codes the next tap will send.
     */
    @BindView(R.id.yongjin_1)
    public ImageView yongjin_1;
    @BindView(R.id.yongjin_2)
    public ImageView yongjin_2;
    @BindView(R.id.youhuiquan_1)
    public ImageView youhuiquan_1;
    @BindView(R.id.youhuiquan_2)
    public ImageView youhuiquan_2;
    @BindView(R.id.xiaoliang_1)
    public ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    public ImageView xiaoliang_2;

    @BindView(R.id.search_layout)
    public RelativeLayout search_layout;

    @BindView(R.id.search_quxiao_btn)
    public LinearLayout search_quxiao_btn;

    /**
     * Hidden when the first page fails so the reload view can take its place; the reload button
     * shows it again.
     */
    @BindView(R.id.coordinatorlayout)
    public CoordinatorLayout coordinatorLayout;


    /**
     * Its pull gesture is allowed only while the list's first visible row is not scrolled above
     * the top; see the scroll listener in initView.
     */
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayoutHorizontal swiperefreshlayout;

    @BindView(R.id.title_left)
    public TextView title_left;

    @BindView(R.id.title_center)
    public TextView title_center;

    @BindView(R.id.search_result_chenged_img)
    public ImageView search_result_chenged_img;

    /**
     * Shown or hidden once in initView from showPaixu; it is also the anchor for the sort popup.
     */
    @BindView(R.id.paixu_layout_2)
    public LinearLayout paixu_layout_2;
    @BindView(R.id.search_edit)
    public EditText search_edit;
    @BindView(R.id.search_result_listview)
    public RecyclerView search_result_listview;
    @BindView(R.id.search_result_chenged_layout)
    public LinearLayout search_result_chenged_layout;
    /**
     * Starts false and is flipped together with adapter_list.setGride by the layout switch button.
     */
    private boolean isGride = false;

    /**
     * Chosen once in initView: SearchRsultListAdapter3 when a platform extra is present, otherwise
     * the adapter returned by AdapterUtils.
     */
    private BaseGoodListAdapter adapter_list;

    /**
     * Wraps adapter_list to add the footer row; the code refreshes position list.size(), the row
     * after the last item, whenever the footer state changes.
     */
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Null until onLoadMore first runs.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    /**
     * Child fragment looked up in the layout; it may stay null, and then the reload click is never
     * wired.
     */
    private LoadViewFailFragment loadViewFailFragment;

    /**
     * Handed to the adapter when it is created; the handler changes it and then notifies the
     * adapter. It starts with ten Integer placeholders, and after each first page it holds a
     * header entry at index 0 followed by the raw goods objects from the service.
     */
    public ArrayList list = new ArrayList<>();


    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;

    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;

    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;


    /**
     * Created in initHandler on the thread that runs onViewCreated; every service result reaches
     * the views through it.
     */
    private Handler handler;
    /**
     * Page of the latest request: 0 before any load, reset to 1 by reload and by a sort change,
     * incremented by load-more, and replaced by a nonzero min_id from the goods list response.
     */
    private int page = 0;
    /**
     * Sort code, sent to the service as a string: 0 to 2 from the popup, 1 or 2 from the coupon
     * tab, 7 or 4 from the sales tab, 5 or 8 from the commission tab.
     */
    private int sort = 0;
    /**
     * onViewCreated overwrites this with the text of the type extra.
     */
    private String type = "-1";
    private String keyword = "";
    /**
     * onViewCreated stores an empty string when the extra is missing, but initData reads the raw
     * extra again, and that is null when the extra is absent.
     */
    private String cid = "";

    @BindView(R.id.titleBar_back)
    public LinearLayout titleBar_back;

    /**
     * Read from the CenterTitle extra; both branches that test it make the same calls.
     */
    private boolean isCenterTitle = false;
    /**
     * Sort popup with three rows; the position of the tapped row is used directly as the sort
     * code.
     */
    private TopMiddlePopup topMiddlePopup;

    /**
     * Finishes the whole host activity rather than only this fragment.
     */
    @OnClick(R.id.titleBar_back)
    public void back() {
        getActivity().finish();
    }

    /**
     * Set from the platform extra in initView. A non-empty value routes requests to getHotGoods,
     * selects SearchRsultListAdapter3 and hides the sort bar.
     */
    private String platform = "";
    private String apiplatform = "";

    @BindView(R.id.iv_title_back)
    public ImageView iv_title_back;

    /**
     * Kept so onDestroy can retint the same drawable objects to black after settitleBg tinted them
     * white.
     */
    private Drawable backDrawable;
    private Drawable searchDrawable;

    /**
     * Only has an effect if called before initView, which reads showPaixu once to show or hide the
     * sort bar; onViewCreated calls it ahead of initView for types 100, 301 and 401.
     */
    public void setShowPaixu(boolean showPaixu) {
        this.showPaixu = showPaixu;
    }

    /**
     * Defaults to true; cleared for some type values or when a platform extra is present.
     */
    private boolean showPaixu=true;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied.
        mView = inflater.inflate(R.layout.homesearchfragment_layout, null);
        // Assigns every @BindView field, so none of the methods below may run before onCreateView.
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // String.valueOf turns a missing extra into the literal text "null", so type and keyword
        // are never null. type may come as a String or an Integer. A missing type then matches none of the "100"/"301"/"401" checks below.
        type = String.valueOf(getActivity().getIntent().getExtras() == null ? null : getActivity().getIntent().getExtras().get("type"));
        keyword = String.valueOf(getActivity().getIntent().getStringExtra("keyword"));
        if ("100".equals(type) || "301".equals(type)||"401".equals(type)) {
            setShowPaixu(false);
        }
        // The handler must exist before initView, whose closing reload can post to it at once from
        // a cache hit in getHotGoods.
        initHandler();
        initErrorView();
        initView();


        // This runs after initView has already sent the first request, and initData rereads the
        // extra on every call, so this normalized value is replaced at the next request.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("cid"))) {
            cid = "";
        } else {
            cid = getActivity().getIntent().getStringExtra("cid");
        }
        // Either value ends in setCenterTitle, so the name extra is shown centred and the search
        // bar stays hidden.
        isCenterTitle = getActivity().getIntent().getBooleanExtra("CenterTitle", false);

        if (isCenterTitle) {

            setCenterTitle();

        } else {
            setCenterTitle();
        }

        // INVISIBLE keeps the back button's space in the title bar when the fragment is hosted in
        // the main tab activity.
        if (getActivity() instanceof MainTabAcitivity) {
            titleBar_back.setVisibility(View.INVISIBLE);
        }
        // platform is only known once initView has run, so this check has to stay below it; the
        // red title bar is used only for searches without a platform.
        if(TextUtils.isEmpty(platform)) {
            settitleBg();
        }

    }
    /**
     * Shows the image from ImageUtils for the empty state, and the app-wide empty text when it is
     * set and is not the literal "null".
     */
    private void initErrorView(){
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(getContext(),R.mipmap.no_msg_bg));
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT)&&!"null".equals(AppApplication.NODATA_TEXT)){
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }
    /**
     * Paints the title bar red and tints the back and search icons white with SRC_IN, which keeps
     * each icon's shape but replaces its colour.
     */
    private void settitleBg(){
        search_content.setBackgroundColor(ColorUtil.formtColor("#E82C2A"));
        backDrawable = getResources().getDrawable(R.mipmap.loginregister_back_1);
        backDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, 255, 255, 255), PorterDuff.Mode.SRC_IN));
        iv_title_back.setBackground(backDrawable);

        searchDrawable = getResources().getDrawable(R.mipmap.searchctrl_searchlogo);
        searchDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, 255, 255, 255), PorterDuff.Mode.SRC_IN));
        right_search_img.setBackground(searchDrawable);

        // This runs after setCenterTitle, so for type 201 it shows the cancel button that
        // setCenterTitle hid and replaces the submit text with the search icon.
        if("201".equals(type)) {
            right_search_img.setVisibility(View.VISIBLE);
            search_submit_text.setVisibility(View.GONE);
            search_quxiao_btn.setVisibility(View.VISIBLE);
        }

        title_center.setTextColor(Color.WHITE);
        top_bg_layout.setBackgroundResource(R.mipmap.t_j_p_top_bg);

    }

    private void setCenterTitle() {
        title_left.setVisibility(View.GONE);
        search_quxiao_btn.setVisibility(View.GONE);
        title_center.setVisibility(View.VISIBLE);
        search_layout.setVisibility(View.GONE);
        title_center.setText(getActivity().getIntent().getStringExtra("name"));
    }

    /**
     * The counterpart of setCenterTitle: shows the name on the left together with the search bar
     * and the cancel button.
     */
    private void setLeftTitle() {
        title_left.setVisibility(View.VISIBLE);
        title_center.setVisibility(View.GONE);
        title_left.setText(getActivity().getIntent().getStringExtra("name"));

        search_quxiao_btn.setVisibility(View.VISIBLE);
        search_layout.setVisibility(View.VISIBLE);

    }

    /**
     * Receives a sort code; the implementation in initView resets to page 1 and reloads with that
     * code.
     */
    public interface OnSortLister {
        void onsortclick(int sort);
    }

    private OnSortLister onSortLister;

    /**
     * Builds the list, footer, refresh and sort controls and ends by requesting page 1. It reads
     * platform first because both the adapter choice and the sort bar depend on it.
     */
    private void initView() {

        platform = getActivity().getIntent().getStringExtra("platform");
        apiplatform = getActivity().getIntent().getStringExtra("apiplatform");

        if (!TextUtils.isEmpty(platform)) {
            setShowPaixu(false);
        }

        // A cast failure is swallowed, which leaves loadViewFailFragment unset.
        try {
            loadViewFailFragment = (LoadViewFailFragment) getChildFragmentManager().findFragmentById(R.id.loadviewfailfragment);
            if(loadViewFailFragment!=null) {
                loadViewFailFragment.setTitleBarVisibility(View.GONE);
                loadViewFailFragment.setOnReloadLister(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When ClickUtils.isFastClick returns false, the tap ends without a
                        // reload.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // With no network the tap stops, after a centred toast, only while the app
                        // is in front; otherwise the reload goes ahead.
                        if (!NetworkUtils.isNetWorkAvailable(getContext())) {
                            if (AppApplication.IS_ON_FRONT) {
                                Toast toast = Toast.makeText(getContext(), "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                        }
                        // The list container is shown again before the request so a successful
                        // page 1 is visible; another failure hides it again in the handler.
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        loadViewFailFragment.setVisibility(View.GONE);
                        reload();
                    }
                });
            }
        }catch (Exception e){}

        // Every sort change starts again from page 1 with the stored type and keyword.
        onSortLister = new OnSortLister() {
            @Override
            public void onsortclick(int sortClick) {
                sort = sortClick;
                if (isCenterTitle) {

                    initData(1,type, sort,keyword);

                } else {
                    initData(1,type, sort,keyword);
                }

            }
        };

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        topMiddlePopup = new TopMiddlePopup(getContext(), outMetrics.widthPixels, outMetrics.heightPixels, 3);
        // Rows 0 to 2 are shown and the tapped position is passed on unchanged, so popup row n
        // requests sort code n.
        topMiddlePopup.setShowItemsIds(new int[]{0, 1, 2});
        topMiddlePopup.setClickListener(new TopMiddlePopup.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                if (onSortLister != null) {
                    onSortLister.onsortclick(position);
                }
            }
        });

        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }

            @Override
            public void onPullEnable(boolean enable) {
                // The header text follows whether releasing now would refresh; reload then hides
                // the arrow image and shows the progress bar.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });

        // Platform pages use SearchRsultListAdapter3, set up from the page type and from the
        // isShowCoupon and isshow_commission_money extras, which are passed as strings and may be
        // null.
        if (!TextUtils.isEmpty(platform)) {
            adapter_list = new SearchRsultListAdapter3(getContext(), list);
            ((SearchRsultListAdapter3) adapter_list).setPagetype(getPageType());

            String isShowCoupon = getActivity().getIntent().getStringExtra("isShowCoupon");
            String isshow_commission_money = getActivity().getIntent().getStringExtra("isshow_commission_money");
            adapter_list.setIsshow_commission_money(isshow_commission_money);
            adapter_list.setIsShowCoupon(isShowCoupon);

            adapter_list.setBindTopViewInterface(new BindTopViewInterface() {
                @Override
                public void onAddTopView(TopViewHolder topViewHolder) {
                    // A top image row is added only when HomeSearchPageConfig has a usable top
                    // background; the image gets its size and picture when Glide finishes loading.
                    if (getPageType() != 0) {
                        //有头布局
                        ImageView imageView = new ImageView(getContext());
                        Glide.with(getContext()).load(HomeSearchPageConfig.getTopbg()).into(new SimpleTarget<Drawable>(){
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                int width = resource.getIntrinsicWidth();   // 取 drawable 的长宽
                                int height = resource.getIntrinsicHeight();

                                int screenWidth = ScreenTools.instance(getContext()).getScreenWidth();
                                // Scales the height by screen width over image width, multiplying
                                // first so integer division keeps precision: a 750 by 300 image on
                                // a 1080-pixel screen gives 300 * 1080 / 750 = 432.
                                int resultHeight = height * screenWidth / width;  // 按照比例算出图片的正确长宽

                                // 根据屏幕宽度设置图片的大小
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).getScreenWidth(), resultHeight);
                                imageView.setLayoutParams(layoutParams);
                                imageView.setBackground(resource);
                            }
                        });

                        // The ImageView is added before Glide completes, so the header row holds
                        // an unsized, empty image until the load finishes.
                        topViewHolder.list_top_base_view.addView(imageView);
                    }
                }
            });

        } else {
            adapter_list = AdapterUtils.getGoodListAdapter(getContext(), list);
        }
        // For this to hold, the adapter's getItemId must give each item a lasting id.
        adapter_list.setHasStableIds(true);

        search_result_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        search_result_listview.setAdapter(adapter_list);
        // A click here only logs the clicked view's tag.
        adapter_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("---------", "==" + view.getTag());
            }
        });


        // One listener class handles all four sort tabs and the layout switch, choosing its action
        // by view id.
        search_result_zh_layout.setOnClickListener(new OnSearchClick());
        search_result_yjbl_layout.setOnClickListener(new OnSearchClick());
        search_result_qhj_layout.setOnClickListener(new OnSearchClick());
        search_result_xl_layout.setOnClickListener(new OnSearchClick());
        search_result_chenged_layout.setOnClickListener(new OnSearchClick());


        search_result_yjbl_layout.setVisibility(View.VISIBLE);


        if(showPaixu){
            paixu_layout_2.setVisibility(View.VISIBLE);
        }else{
            paixu_layout_2.setVisibility(View.GONE);
        }


        // The footer shows a loading animation while the next page loads, and the no-more view
        // once the handler turns load-more off.
        loadMoreAdapter = LoadMoreWrapper.with(adapter_list)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The Enabled handle is kept so the handler can switch load-more off once
                        // an empty later page arrives.
                        loadMoreEnabled = enabled;
                        // The footer GIF uses the loading image bytes from ImageUtils when there
                        // are any, and a bundled drawable otherwise.
                        GifImageView gifImageView = (GifImageView) loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        byte[] loading_img = ImageUtils.getLoading_img(getContext());
                        if (loading_img != null) {
                            Glide.with(getContext()).load(loading_img).into(gifImageView);
                        }else{
                            Glide.with(getContext()).load(R.drawable.loading_dialog).into(gifImageView);
                        }
                        if (gifImageView != null) {
                            gifImageView.startAnimation();
                        }
                        // Pre-increments page, so after page 1 the next request asks for page 2;
                        // if the handler replaced page with a min_id, the request asks for min_id
                        // + 1.
                        initData(++page, type, sort,keyword);
                    }
                }).into(search_result_listview);

        // getTop of the first visible child turns negative once that child is partly scrolled off
        // the top. Pull-to-refresh is allowed only at 0 or above, so a downward drag in the middle
        // of the list scrolls instead of refreshing; with no children it stays enabled.
        search_result_listview.setOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                int i;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    i = recyclerView.getChildAt(0).getTop();
                } else {
                    i = 0;
                }
                swiperefreshlayout.setEnabled(i >= 0);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });



        // Ten Integer placeholders give the adapter rows to draw before the first page arrives;
        // the page-1 handler clears them.
        for (int i = 0; i < 10; i++) {
            list.add(i);
        }
        reload();
    }

    /**
     * Returns 1 when a top background is configured, meaning non-empty and not the text "null",
     * and 0 otherwise.
     */
    private int getPageType(){
        if("tmall1".equals(type)){

        }else if("tmall2".equals(type)){

        }

        String topbg = HomeSearchPageConfig.getTopbg();
        if(TextUtils.isEmpty(topbg)||"null".equals(topbg)) {
            return 0;
        }else {
            return 1;
        }

    }

    /**
     * Turns the no-more footer off and refreshes the row after the last item; any exception is
     * ignored.
     */
    private void hideLoadMoreDialog(){
        try {
            loadMoreAdapter.setShowNoMoreEnabled(false);
            adapter_list.notifyItemChanged(list.size());
        }catch (Exception e){}
    }

    /**
     * Used by the first load, by pull-to-refresh and by the reload button. It sets page to 1 so
     * the handler replaces the list, and it shows the progress bar that the handler hides when a
     * result or a failure arrives.
     */
    private void reload(){
        hideLoadMoreDialog();
        // Puts the header into its refreshing state even when no pull started the refresh.
        refresh_textview.setText("正在刷新");
        refresh_imageview.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page = 1;
        if (isCenterTitle) {
            initData(page, type, sort,keyword);

        } else {
            initData(page, type, sort,keyword);
        }
    }

    /**
     * Keyword search through a different service call, where the response's data must itself be
     * the list. Results reach the handler as message 0 with arg1 left at 0, so page is never
     * replaced here; a response without data posts nothing.
     */
    public void searchGoods(int page, String type, String finalkeyword) {
        this.page = page;
        keyword = finalkeyword;

        GoodService.getInstance(getContext()).getHao_keyword_items(page,
                finalkeyword, cid, type,
                new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap hashMap) {
                        if (hashMap.get("data") != null) {
                            try {
                                ArrayList<String> arrayList = new ArrayList<>();
                                // addAll copies into a new list; a data value that is not a
                                // collection throws into the catch, and nothing is posted.
                                arrayList.addAll(((ArrayList<String>) hashMap.get("data")));
                                Message message = new Message();
                                message.what = 0;
                                message.obj = arrayList;
                                handler.sendMessage(message);
                            } catch (Exception e) {
                                Log.i("ERROR", "===SearchResultFragment======error===========");
                            }
                        }

                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        // Any failure becomes message 400; the handler shows the reload view only
                        // when page is 0 or 1.
                        handler.sendEmptyMessage(400);
                    }
                }, this));
    }


    /**
     * Becomes true once getHotGoods has posted a cached list for the current request, so the
     * network answer then only updates the cache.
     */
    boolean goodlist_cache=false;
    /**
     * Reads second_cid and cid from the intent on every call. With a platform extra it hands off
     * to getHotGoods, which stores only page. Otherwise it stores page, sort, type and keyword
     * before the request, so the handler and later load-more calls use them.
     */
    public void initData(int page, final String type, final int sortClick,final String keyword) {
        String second_cid=getActivity().getIntent().getStringExtra("second_cid");
        cid=getActivity().getIntent().getStringExtra("cid");
        if(!TextUtils.isEmpty(platform)){
            getHotGoods(page,platform,apiplatform,type,cid);
            return;
        }

        this.page = page;
        sort = sortClick;
        this.type = type;
        this.keyword = keyword;

        GoodService.getInstance(getContext()).getGoodsList(page, cid,String.valueOf(sortClick), type, keyword,
                second_cid,
                    new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap hashMap) {
                        // A response without data posts nothing, so the refresh indicator and the
                        // progress bar stay as they are.
                        if (hashMap.get("data") != null) {
                            ArrayList<String> arrayList = new ArrayList<>();
                            try {
                                // If data is not a map, the cast throws and arrayList stays empty;
                                // a missing goodsList makes it null. In either case a page 1
                                // result shows the empty state.
                                arrayList = (ArrayList<String>) ((HashMap) hashMap.get("data")).get("goodsList");
                            } catch (Exception e) {
                                Log.i("ERROR", "===SearchResultFragment======error===========");
                            }

                            // min_id travels as arg1, and a missing or non-numeric value becomes
                            // 0, which the handler ignores. Example: min_id "5230" sets page to
                            // 5230, so the next load-more requests 5231.
                            int minid=0;
                            try{
                                minid=Integer.valueOf(String.valueOf(((HashMap) hashMap.get("data")).get("min_id")));
                            }catch (Exception e){}
                            Message message = new Message();
                            message.what = 0;
                            message.obj = arrayList;
                            message.arg1 = minid;
                            handler.sendMessage(message);
                        }

                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        handler.sendEmptyMessage(400);
                    }
                }, this));
    }

    /**
     * Serves activity goods for a platform. A cached copy is shown first when one exists, and the
     * network is asked every time.
     */
    private void getHotGoods(int page,String platform,String apiplatform,String type,String cid) {
        this.page=page;

        goodlist_cache=false;
        // The key joins every query value without separators: page 2, platform "a", apiplatform
        // "b", type "-1" and a null cid give "getHotGoods2ab-1null".
        String key = "getHotGoods" + page+platform+apiplatform+type+cid;
        String hotgood_list_cache = CacheUtils.getInstance().getData(getContext(), key);
        // A cached value that fails to parse, or is not a list, is ignored, and the list then
        // comes from the network.
        if (!TextUtils.isEmpty(hotgood_list_cache)){
            try{
                ArrayList list = (ArrayList) JsonUtils.stringToJsonObject(hotgood_list_cache);
                if (list != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = list;
                    handler.sendMessage(message);
                    goodlist_cache=true;
                }
            }catch (Exception e){}
        }

        GoodService.getInstance(getContext()).getActivityGoods(page,platform,apiplatform,
                type,
                cid,
                new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap hashMap) {
                        // A data value that is missing or is not a LinkedHashMap throws here in
                        // the callback, and no message is posted.
                        LinkedHashMap linkedHashMap=(LinkedHashMap)hashMap.get("data");
                        ArrayList list=(ArrayList)linkedHashMap.get("list");
                        if(list!=null){
                            // When the cached copy was already shown, the fresh list is only
                            // saved, so it appears on the next request with the same key.
                            if (!goodlist_cache){
                                Message message = new Message();
                                message.what = 0;
                                message.obj = list;
                                handler.sendMessage(message);
                            }
                            CacheUtils.getInstance().setData(getContext(),key,list);
                        }else{
                            Message message = new Message();
                            message.what = 400;
                            handler.sendMessage(message);
                        }

                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        Message message = new Message();
                        message.what = 400;
                        handler.sendMessage(message);
                    }
                });

    }

    // 把首页轮播图数据作为列表第一项插入
    private void addSlides_data() throws Exception {
        // It is only called on a list emptied by the page-1 handler. When it returns normally, the
        // list holds exactly one header entry at index 0, either the slide pair or an empty
        // string, so goods start at index 1.
        if (AppApplication.HOME_SLIDES_DATA != null) {
            String slidesKey = getActivity().getIntent().getStringExtra("key");
            // A key without slides falls through to the empty header entry below, so the first goods is not taken
            // for the header.
            if (!TextUtils.isEmpty(slidesKey) && AppApplication.HOME_SLIDES_DATA.get(slidesKey) != null) {
                Object slidesData = AppApplication.HOME_SLIDES_DATA.get(slidesKey);
                // The header entry is a two-element list: an empty list followed by the slides'
                // img values as strings.
                ArrayList slidesItem = new ArrayList<>();
                slidesItem.add(new ArrayList());
                ArrayList slidesList = (ArrayList) slidesData;
                ArrayList imgList = new ArrayList<>();
                for (int i = 0; i < slidesList.size(); i++) {
                    try {
                        // Slides that are not maps are skipped; a missing img becomes the text
                        // "null".
                        imgList.add(String.valueOf(((HashMap) slidesList.get(i)).get("img")));
                    } catch (Exception e) {}
                }
                slidesItem.add(imgList);
                list.add(0, slidesItem);
            }
        }
        if (list.size() == 0) {
            list.add("");
        }
    }


    /**
     * destoryBroccoli is called on whichever of the two adapter types has it, both here and when
     * the first non-empty page arrives.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adapter_list instanceof SearchRsultListAdapter2) {
            ((SearchRsultListAdapter2) adapter_list).destoryBroccoli();
        }
        if (adapter_list instanceof SearchRsultListAdapter1) {
            ((SearchRsultListAdapter1) adapter_list).destoryBroccoli();
        }

    }

    /**
     * Resets the tint that settitleBg applied, setting the same drawable objects to opaque black.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(backDrawable!=null) {
            backDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, 0, 0, 0), PorterDuff.Mode.SRC_IN));
        }
        if (iv_title_back!=null){
            iv_title_back.setBackground(backDrawable);
        }

        if(searchDrawable!=null) {
            searchDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, 0, 0, 0), PorterDuff.Mode.SRC_IN));
        }
        if (right_search_img!=null){
            right_search_img.setBackground(backDrawable);
        }
    }

    @BindView(R.id.search_submit_text)
    public TextView search_submit_text;


    /**
     * Message 0 carries a list, with an optional min_id in arg1, and message 400 reports a
     * failure; both first stop the refresh indicators. Returning false lets the Handler's own
     * handleMessage run afterwards, and that does nothing by default.
     */
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 0:
                        try {
                            swiperefreshlayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        }catch (Exception e){}
                        try {
                            ArrayList<String> arrayList = (ArrayList<String>) msg.obj;

                            // Page 1 replaces the list: it is cleared, load-more is enabled again,
                            // and the header entry is added before the new goods.
                            if (page == 1) {
                                list.clear();
                                // Uses the adapter's own Enabled handle, since loadMoreEnabled is
                                // still null before the first load-more.
                                loadMoreAdapter.getmEnabled().setLoadMoreEnabled(true);


                                if (list.size() == 0) {
                                    try{
                                        addSlides_data();
                                    }catch (Exception e){}

                                    // Row 0 is refreshed because the header entry now occupies it.
                                    if (adapter_list != null) {
                                        adapter_list.notifyItemChanged(0);
                                    }
                                }

                                // An empty or missing first page shows the no-data layout and
                                // leaves only the header in the list.
                                if (arrayList == null || arrayList.size() == 0) {
                                    search_result_listview.setVisibility(View.GONE);
                                    nomessage_layout.setVisibility(View.VISIBLE);

                                    return false;
                                } else {
                                    search_result_listview.setVisibility(View.VISIBLE);
                                    nomessage_layout.setVisibility(View.GONE);

                                    if (adapter_list != null) {
                                        if (adapter_list instanceof SearchRsultListAdapter2) {
                                            ((SearchRsultListAdapter2) adapter_list).destoryBroccoli();
                                        }
                                        if (adapter_list instanceof SearchRsultListAdapter1) {
                                            ((SearchRsultListAdapter1) adapter_list).destoryBroccoli();
                                        }

                                    }
                                }

                            }
                            // An empty later page ends paging: load-more is turned off, the
                            // no-more footer is shown, and nothing is appended.
                            if (arrayList.size() == 0 && page != 1) {
                                loadMoreEnabled.setLoadMoreEnabled(false);
                                loadMoreAdapter.setShowNoMoreEnabled(true);
                                adapter_list.notifyItemChanged(list.size());
                                return false;
                            }

                            // New items go after the current end: with a header and 20 goods, 3
                            // new items are inserted at positions 21 to 23.
                            int position = list.size();
                            list.addAll(arrayList);

                            // A first page redraws everything because the whole list was replaced;
                            // later pages only announce the inserted range.
                            if (page == 1) {
                                adapter_list.notifyDataSetChanged();
                            } else {
                                adapter_list.notifyItemRangeInserted(position, arrayList.size());
                            }

                            // Fewer than five items counts as the last page, page 1 included:
                            // after 3 items are appended, load-more stops and the no-more footer
                            // appears.
                            if (arrayList.size() < 5) {
                                loadMoreAdapter.getmEnabled().setLoadMoreEnabled(false);
                                loadMoreAdapter.setShowNoMoreEnabled(true);
                                adapter_list.notifyItemChanged(list.size());
                            }
                            // This runs last so the checks above still see the page number that
                            // was requested.
                            if(msg.arg1!=0){
                                page=msg.arg1;
                            }

                        } catch (Exception e) {
                        }
                        break;
                    // Only a failed first load, at page 0 or 1, replaces the list with the reload
                    // view; a failed later page leaves the loaded list in place.
                    case 400:
                        try {
                            swiperefreshlayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                            if (page == 0 || page == 1) {
                                coordinatorLayout.setVisibility(View.GONE);
                                loadViewFailFragment.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){}
                        break;

                }
                return false;
            }
        });
    }






    /**
     * Both the search icon and the submit text open the search entry screen on top of this one.
     */
    @OnClick({R.id.right_search_img,R.id.search_submit_text})
    public void onSearchClick() {
        startActivity(new Intent(getContext(), HomeMainSearchActivity.class));
    }



    /**
     * Each sort tab first resets every tab through setTabBgDef, then highlights itself and sends a
     * sort code; the layout switch only changes the adapter's layout.
     */
    class OnSearchClick implements View.OnClickListener {

        public OnSearchClick() {
        }

        @Override
        public void onClick(View v) {


            switch (v.getId()) {
                case R.id.search_result_qhj_layout:
                    setTabBgDef();

                    if (onSortLister != null) {
                        // A tag of "0" sends 1 and sets "1"; any other tag, including none, sends
                        // 2 and sets "0", so successive taps alternate between the two codes.
                        if ("0".equals(youhuiquan_1.getTag())) {
                            youhuiquan_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);

                            youhuiquan_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);

                            onSortLister.onsortclick(1);
                            youhuiquan_1.setTag("1");
                        } else {
                            youhuiquan_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);

                            youhuiquan_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);

                            onSortLister.onsortclick(2);
                            youhuiquan_1.setTag("0");
                        }
                    }

                    search_result_qhj_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_on));
                    break;

                case R.id.search_result_xl_layout:
                    setTabBgDef();

                    if (onSortLister != null) {
                        // A tag of "0" sends 7 and sets "1"; any other tag sends 4 and sets "0".
                        if ("0".equals(xiaoliang_1.getTag())) {
                            xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                            xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);

                            xiaoliang_1.setTag("1");

                            onSortLister.onsortclick(7);
                        } else {
                            xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);

                            xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);

                            xiaoliang_1.setTag("0");

                            onSortLister.onsortclick(4);
                        }
                    }
                    search_result_xl_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_on));
                    break;

                case R.id.search_result_yjbl_layout:
                    setTabBgDef();

                    if (onSortLister != null) {
                        // Here a tag of "0" lights the down arrow and sends 5, while the other
                        // state lights the up arrow and sends 8.
                        if ("0".equals(yongjin_1.getTag())) {
                            yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                            yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);

                            onSortLister.onsortclick(5);

                            yongjin_1.setTag("1");
                        } else {
                            yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                            yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);

                            onSortLister.onsortclick(8);

                            yongjin_1.setTag("0");
                        }
                    }
                    search_result_yjbl_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_on));

                    break;

                case R.id.search_result_zh_layout:
                    setTabBgDef();

                    search_result_zh_text.setTextColor(getResources().getColor(R.color.searchResultTabColor_on));
                    search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);


                    // Hides the keyboard before the popup opens when the window has a decor view.
                    if (getActivity().getWindow().peekDecorView() != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }

                    // The popup's choice reaches onSortLister as sort code 0, 1 or 2.
                    topMiddlePopup.show(paixu_layout_2);
                    break;

                // Only the adapter's layout and the button image change; no request is made and
                // the sort tabs keep their state.
                case R.id.search_result_chenged_layout:
                    if (isGride) {
                        adapter_list.setGride(false);
                        isGride = false;
                        search_result_chenged_img.setBackgroundResource(R.mipmap.searchresultctrl_hengbtn);
                    } else {
                        isGride = true;
                        adapter_list.setGride(true);
                        search_result_chenged_img.setBackgroundResource(R.mipmap.searchresultctrl_shubtn);
                    }
                    break;

                default:
                    break;
            }

        }

        /**
         * Sets every tab text and arrow to its off state; callers run it before highlighting the
         * tapped tab, because calling it afterwards would erase the highlight.
         */
        public void setTabBgDef() {
            search_result_zh_text.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
            search_result_yjbl_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
            search_result_qhj_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
            search_result_xl_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));

            search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
            yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
            yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
            youhuiquan_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
            youhuiquan_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
            xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
            xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);

        }
    }

    /**
     * Title bar container that settitleBg paints red.
     */
    @BindView(R.id.search_content)
    LinearLayout search_content;

    @BindView(R.id.top_bg_layout)
    View top_bg_layout;

}
