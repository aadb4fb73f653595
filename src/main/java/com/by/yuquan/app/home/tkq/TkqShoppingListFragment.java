/*
 * Displays a paged list of goods in a RecyclerView, with pull-to-refresh, sort tabs, a price and
 * rate filter popup, and a load-more footer. Every load goes through initData, which stores the
 * filter values and asks GoodService for one page. The callback puts the rows and the next page
 * number into searchDataObj, then sends message 0 on success or 400 on failure or a missing data
 * key. The handler then updates list, the adapter, the footer and the empty or retry views.
 * onCreateView must create the handler before initView, and it starts the first page itself.
 */
package com.by.yuquan.app.home.tkq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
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
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultListAdapter1;
import com.by.yuquan.app.adapter.SearchRsultListAdapter2;
import com.by.yuquan.app.adapter.base.AdapterUtils;
import com.by.yuquan.app.adapter.base.BaseGoodListAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.LoadViewFailFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.home.search.HomeSearchActivity;
import com.by.yuquan.app.home.search.TKQPopwindow;
import com.by.yuquan.app.home.search.TopMiddlePopup;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.view.EndlessRecyclerOnScrollListener;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ImageUtils;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/***
 * 商品列表
 */
@SuppressWarnings("deprecation")
@SuppressLint("ValidFragment")
public class TkqShoppingListFragment extends BaseFragment {

  /**
   * Created in initView. Its onLoadMore sends the request for the current page. Sorting,
   * refreshing and reloading call reset, and the handler turns paging on or off through
   * setHasMore.
   */
  protected EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
  @BindView(R.id.youlove_layout)
  public LinearLayout youlove_layout;
  @BindView(R.id.nomessage_layout)
  public LinearLayout nomessage_layout;
  @BindView(R.id.search_result_zh_img2)
  public ImageView search_result_zh_img2;
  @BindView(R.id.search_result_zh_layout2)
  public LinearLayout search_result_zh_layout2;
  @BindView(R.id.yongjin_11)
  public ImageView yongjin_11;
  @BindView(R.id.yongjin_22)
  public ImageView yongjin_22;
  @BindView(R.id.youhuiquan_11)
  public ImageView youhuiquan_11;
  @BindView(R.id.youhuiquan_22)
  public ImageView youhuiquan_22;
  @BindView(R.id.xiaoliang_11)
  public ImageView xiaoliang_11;
  @BindView(R.id.xiaoliang_22)
  public ImageView xiaoliang_22;
  @BindView(R.id.time_11)
  public ImageView time_11;
  @BindView(R.id.time_22)
  public ImageView time_22;
  @BindView(R.id.nomessage_txt)
  public TextView nomessage_txt;
  @BindView(R.id.search_result_zh_text2)
  public TextView search_result_zh_text2;
  @BindView(R.id.search_result_listview)
  public RecyclerView search_result_listview;
  @BindView(R.id.no_msg_layout)
  public RelativeLayout no_msg_layout;
  @BindView(R.id.gotoTop_btn)
  public FloatingActionButton floatingactionbutton;
  /**
   * Set in initView. The sort tabs call it with a type letter and a direction, and both are passed
   * on to initData as orderType and order from page 1.
   */
  private OnSortLister onSortLister;
  @BindView(R.id.paixu_layout_2)
  public LinearLayout paixu_layout_2;
  @BindView(R.id.search_result_yjbl_layout2)
  public LinearLayout search_result_yjbl_layout2;
  @BindView(R.id.search_result_yjbl_txt2)
  public TextView search_result_yjbl_txt2;
  @BindView(R.id.search_result_time_layout2)
  public LinearLayout search_result_time_layout2;
  @BindView(R.id.search_result_time_txt2)
  public TextView search_result_time_txt2;
  @BindView(R.id.search_result_qhj_layout2)
  public LinearLayout search_result_qhj_layout2;
  @BindView(R.id.search_result_qhj_txt2)
  public TextView search_result_qhj_txt2;
  @BindView(R.id.search_result_xl_layout2)
  public LinearLayout search_result_xl_layout2;
  @BindView(R.id.search_result_xl_txt2)
  public TextView search_result_xl_txt2;
  @BindView(R.id.search_result_shaixuan_layout2)
  public LinearLayout search_result_shaixuan_layout2;
  /**
   * Built in initView from the screen size. onStop and onDestroy dismiss it if it is showing.
   */
  public TopMiddlePopup topMiddlePopup;
  @BindView(R.id.tkq_paixu_layout)
  public LinearLayout tkq_paixu_layout;
  @BindView(R.id.nomessage_logo)
  ImageView nomessage_logo;
  /**
   * Created by initHandler on the thread running onCreateView or refreshFragment, so its callback
   * runs on that thread's looper. The request callback sends to it, and setNomsgPostion posts its
   * layout change through it.
   */
  private Handler handler;
  /**
   * Child fragment that shows the retry view. Its reload button calls reload.
   */
  private LoadViewFailFragment loadViewFailFragment;
  private LoadingDialog loadingDialog;
  private SwipeRefreshLayoutHorizontal swiperefreshlayout;
  /**
   * Comes from AdapterUtils and is built over list, so every change to list must be followed by a
   * notify call on this adapter.
   */
  private BaseGoodListAdapter adapter_list;
  /**
   * 商品数据的页码
   */
  private int page = 0;
  /**
   * Set to true when the scroll listener sends a request, and cleared by the handler on both
   * message 0 and message 400. The footer callback only animates and stores loadMoreEnabled while
   * it is true.
   */
  private boolean isLoadMoreing = false;
  /**
   * Carries the last response's rows and next page number from the network callback to the
   * handler.
   */
  private SerarchData searchDataObj = new SerarchData();
  /**
   * Reset to 1 by reload and incremented on every response that has a data key.
   */
  private int netTimes = 0;
  /**
   * Set to true by reload and cleared when a success message arrives.
   */
  private boolean isReload = false;
  /**
   * Backing list of adapter_list. After page 1 loads it holds an empty string at index 0 followed
   * by goods rows. Before that it holds the ten integers added in initView.
   */
  public ArrayList list = new ArrayList();
  /**
   * "-1" uses youlove_layout as the empty view. Any other value uses nomessage_layout with the
   * app's no-data image and text.
   */
  private String channelID = "-1";
  /**
   * Wraps adapter_list with footer, no-more and load-failed views. setShowNoMoreEnabled switches
   * the no-more footer on or off.
   */
  private LoadMoreAdapter loadMoreAdapter;
  /**
   * Assigned only in the wrapper's load-more callback while isLoadMoreing is true, so it stays
   * null until that callback has run.
   */
  private LoadMoreAdapter.Enabled loadMoreEnabled;


  /**
   * 是否使用缓存
   */
  private boolean tkq_goodlist_cache = false;
  /**
   * Category id passed with every request. It is set by setCid or overwritten by each initData
   * call.
   */
  private String cid;

  /**
   * Stores the channel id only; the first request waits for onCreateView.
   */
  @SuppressLint("ValidFragment")
  public TkqShoppingListFragment(String pagePM) {
    this.channelID = pagePM;
  }

  /**
   * Must be called before onCreateView for the value to reach the first request, because
   * onLoadMore passes this field.
   */
  public void setCid(String cid) {
    this.cid = cid;
  }


  /**
   * When isNeedNet is true, page 0 is requested right at construction. At that point cid is still
   * null, and price, rate, order and orderType are empty strings.
   */
  @SuppressLint("ValidFragment")
  public TkqShoppingListFragment(String pagePM, boolean isNeedNet) {

    this.channelID = pagePM;
    if (isNeedNet) {
      initData(this.page, cid, "", "", "", "");
    }

  }

  /**
   * Last filter and sort values. initData stores them, and load-more, refresh and reload send them
   * again so paging keeps the current filter. The popup sets price and rate as comma-joined pairs.
   */
  private String price;
  private String rate;
  private String order;
  private String orderType;

  /**
   * A plain void method that shares the class name, not a constructor. It only replaces channelID.
   */
  public void TkqShoppingListFragment(String pagePM) {
    this.channelID = pagePM;
  }

  /**
   * Inflates and binds the layout, builds the handler and views, then asks for the first page
   * through the scroll listener.
   */
  @Nullable
  @Override
  @RequiresApi(api = Build.VERSION_CODES.M)
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.searchresultfragment_layout, null);

    unbinder = ButterKnife.bind(this, mView);
    // Page 0 makes the listener's first onLoadMore raise it to 1, so the first response takes the
    // page-1 branch in the handler.
    this.page = 0;

    try {
      // Must run before initView, because setNomsgPostion only posts its layout change when
      // handler is not null. The request callback also sends to this handler.
      initHandler();
    } catch (Exception e) {
    }
    initView();
    initErrorView();
    // Nothing scrolls the list before its first page, so that page is asked for here.
    endlessRecyclerOnScrollListener.onLoadMore(0);

    return mView;
  }

  /**
   * For channels other than "-1", hides youlove_layout and shows the app's no-data image. It sets
   * AppApplication.NODATA_TEXT as the label unless that text is empty or the literal "null".
   */
  private void initErrorView() {
    if (!"-1".equals(channelID)) {
      youlove_layout.setVisibility(View.GONE);
      nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
      if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
        nomessage_txt.setText(AppApplication.NODATA_TEXT);
      }
    }
  }


  /**
   * 滚动到顶部
   */
  @Override
  public void scroLlToTop() {
    super.scroLlToTop();
    if (null != search_result_listview) {
      try {
        search_result_listview.scrollToPosition(0);
      } catch (Exception e) {

      }
    }
  }


  /**
   * Each call replaces handler with a new instance. refreshFragment calls it again before its
   * request, so the callback sends to the current handler.
   */
  private void initHandler() throws Exception {
    // 消息机制处理
    handler = new Handler(new Handler.Callback() {

      @Override
      public boolean handleMessage(Message msg) {
        try {
          switch (msg.what) {
            // Failure, or a response without a data key.
            case 400:

              isLoadMoreing = false;

              try {

                if (loadingDialog != null) {
                  loadingDialog.dismiss();
                }

                // Stops the pull-to-refresh spinner that pullRefreshStatus or the initial
                // setRefreshing(true) started.
                swiperefreshlayout.setRefreshing(false);
                if (progressBar != null) {
                  progressBar.setVisibility(View.GONE);
                }
              } catch (Exception e1) {
              }


              // Tells the caller of refreshFragment, through the base class handler, that the
              // refresh finished with code 200.
              if (refreshFragmentHandler != null) {
                refreshFragmentHandler.sendEmptyMessage(200);
              }

              // On the first page, a list without loaded rows shows the retry view. With rows
              // already present, the footer switches to "no more" instead.
              if (page == 0 || page == 1) {
                // An empty string at index 0 shows that a page has already loaded. For example,
                // with the ten starting integers the first entry is Integer 0, not "", so a failed
                // first load shows the retry view.
                if (list.isEmpty() || !"".equals(list.get(0))) {
                  search_result_listview.setVisibility(View.GONE);
                  loadViewFailFragment.setVisibility(View.VISIBLE);
                  nomessage_layout.setVisibility(View.GONE);
                } else {
                  loadMoreAdapter.getmEnabled().setLoadMoreEnabled(false);
                  loadMoreAdapter.setShowNoMoreEnabled(true);
                  endlessRecyclerOnScrollListener.setHasMore(false);
                  // Position list.size() is just after the last row, so this rebinds the footer
                  // row with its no-more state.
                  adapter_list.notifyItemChanged(list.size());
                }

              } else {
                // For later pages the Enabled handle comes from the footer callback that ran while
                // this load was in progress.
                loadMoreEnabled.setLoadMoreEnabled(false);

                loadMoreAdapter.setShowNoMoreEnabled(true);
                endlessRecyclerOnScrollListener.setHasMore(false);
                adapter_list.notifyItemChanged(list.size());
              }
              break;

            // Success; searchDataObj already holds this response's rows and next page number.
            case 0:
              isLoadMoreing = false;

              if (refreshFragmentHandler != null) {
                refreshFragmentHandler.sendEmptyMessage(200);
              }

              if (loadingDialog != null) {
                loadingDialog.dismiss();
              }

              try {
                swiperefreshlayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
              } catch (Exception e) {

              }

              isReload = false;
              // Rows of this response. The same object is cleared further down once its rows are
              // copied into list.
              ArrayList arrayList = searchDataObj.getArrayList();

              // page is still the number sent with this request, because it is only replaced
              // further down from searchDataObj.
              if (page == 1) {
                if (arrayList.size() == 0) {
                  if ("-1".equals(channelID)) {
                    youlove_layout.setVisibility(View.VISIBLE);
                    nomessage_layout.setVisibility(View.GONE);
                  } else {

                    nomessage_layout.setVisibility(View.VISIBLE);
                    loadViewFailFragment.setVisibility(View.GONE);
                  }

                  search_result_listview.setVisibility(View.GONE);
                  // An empty first page leaves list as it was and returns early, so no rows are
                  // inserted and paging is not turned back on.
                  return false;
                } else {
                  if ("-1".equals(channelID)) {
                    youlove_layout.setVisibility(View.GONE);
                  } else {
                    nomessage_layout.setVisibility(View.GONE);
                  }

                  search_result_listview.setVisibility(View.VISIBLE);
                }

                // Drops the ten starting integers or the previous results. A list with exactly one
                // entry is kept. For example, [""] becomes ["", "", rows...] after the next add,
                // and removeDuplicateWithOrder removes the second "".
                if (list.size() != 1) {
                  list.clear();
                }

                // 释放占位效果
                if (adapter_list != null) {

                  // Both adapter types are checked because AdapterUtils may return either one.
                  if (adapter_list instanceof SearchRsultListAdapter2) {
                    ((SearchRsultListAdapter2) adapter_list).destoryBroccoli();
                  }

                  if (adapter_list instanceof SearchRsultListAdapter1) {
                    ((SearchRsultListAdapter1) adapter_list).destoryBroccoli();
                  }

                }
              }

              // An empty batch after page 1 means the data has ended, so load-more is switched off
              // and the no-more footer is shown.
              if (arrayList.size() == 0 && page != 1) {
                loadMoreEnabled.setLoadMoreEnabled(false);

                loadMoreAdapter.setShowNoMoreEnabled(true);
                endlessRecyclerOnScrollListener.setHasMore(false);
                adapter_list.notifyItemChanged(list.size());
              } else {
                // 先备份原来表的大小，用于后面做比较
                int listOldLength = list.size();

                if (page == 1) {
                  // 首项添加一个空数据
                  list.add(0, "");
                }

                /////////////////添加数据//////////////////////
                list.addAll(arrayList);
                // Rows equal to ones already in list are removed, so fewer may be inserted than
                // arrived. For example, old size 21 with 20 new rows, 2 of them repeats, gives
                // size 39 and inserts 18 rows from position 21.
                removeDuplicateWithOrder(list);
                search_result_listview.refreshDrawableState();
                // Page 1 replaced everything and needs a full rebind. Later pages only insert the
                // appended range starting at the old size, for example old size 21 with 20 new
                // rows inserts positions 21 to 40.
                if(page==1){ adapter_list.notifyDataSetChanged();}else
                /////////////////刷新可视数据//////////////////////
                adapter_list.notifyItemRangeInserted(listOldLength, list.size() - listOldLength);

                // The next page number comes from the response's min_id. If min_id could not be
                // parsed, the value from the previous response stays in searchDataObj. A value of
                // 0 leaves page unchanged.
                if (searchDataObj.getNextPageNum() != 0) {
                  page = searchDataObj.getNextPageNum();
                }

                // A batch of one row is also treated as the last page, which ends paging and shows
                // the no-more footer.
                if (arrayList.size() == 0 || arrayList.size() == 1) {
                  loadMoreAdapter.getmEnabled().setLoadMoreEnabled(false);
                  loadMoreAdapter.setShowNoMoreEnabled(true);
                  endlessRecyclerOnScrollListener.setHasMore(false);
                  adapter_list.notifyItemChanged(list.size());
                } else {
                  arrayList.clear();
                  // Lets the scroll listener send the next request when the user reaches the
                  // bottom.
                  endlessRecyclerOnScrollListener.setHasMore(true);
                }
              }
              break;
          }

        } catch (Exception e) {

        }

        // Returning false leaves the message to the Handler's default handling, which does nothing
        // more here.
        return false;
      }


    });
  }


  /**
   * Works in place and keeps the first copy of each element by equals and hashCode, for example
   * ["", "", a, b, a] becomes ["", a, b]. Because the same list object is cleared and refilled,
   * the adapter keeps a valid reference to it.
   */
  public void removeDuplicateWithOrder(List list) {
    Set<Object> set = new HashSet<Object>();
    List<Object> newList = new ArrayList<Object>();
    for (Iterator iter = list.iterator(); iter.hasNext(); ) {
      Object element = iter.next();
      if (set.add(element))
        newList.add(element);
    }
    list.clear();
    list.addAll(newList);
  }

  /**
   * 刷新
   *
   * @param refreshFragmentHandler
   */
  @Override
  public void refreshFragment(Handler refreshFragmentHandler) {

    // Builds a new handler before the request so the callback sends to it.
    try {
      initHandler();
    } catch (Exception e) {

    }

    super.refreshFragment(refreshFragmentHandler);
    // Restarts from page 1 with the stored cid and filter values, and resets the scroll listener
    // so paging starts over.
    page = 1;
    if (null != endlessRecyclerOnScrollListener) {
      endlessRecyclerOnScrollListener.reset(0, true);
    }
    initData(page, cid, price, rate, order, orderType);

  }

  /**
   * Applies the no-message layout again after the base class changes that view.
   */
  @Override
  public void changeNoMsgView() {
    super.changeNoMsgView();

    setNomsgPostion();

  }

  /**
   * 初始化视图
   */
  @RequiresApi(api = Build.VERSION_CODES.M)
  private void initView() {

    // Moves the no-message layout only when the base class says it should not be centered.
    if (!isNomsgCenter()) {
      setNomsgPostion();
    }

    try {
      // The retry view is a child fragment found by id; without it no reload button listener is
      // set.
      loadViewFailFragment = (LoadViewFailFragment) getChildFragmentManager().findFragmentById(R.id.loadviewfailfragment);
      if (loadViewFailFragment != null) {
        loadViewFailFragment.setTitleBarVisibility(View.GONE);
        loadViewFailFragment.setOnReloadLister(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            // Goes on only when ClickUtils.isFastClick returns true.
            if (!ClickUtils.isFastClick()) {
              return;
            }
            // The toast appears only when the network is down and the app is in the foreground.
            // Offline in the background, the else branch still reloads.
            if (!NetworkUtils.isNetWorkAvailable(getContext()) && AppApplication.IS_ON_FRONT) {
              Toast toast = Toast.makeText(getContext(), "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
              toast.setGravity(Gravity.CENTER, 0, 0);
              toast.show();
            } else {
              search_result_listview.setVisibility(View.VISIBLE);
              loadViewFailFragment.setVisibility(View.GONE);
              try {
                reload();
              } catch (Exception e) {
              }


            }

          }
        });
      }
    } catch (Exception e) {
    }


    swiperefreshlayout = (SwipeRefreshLayoutHorizontal) mView.findViewById(R.id.swiperefreshlayout);
    // The header view comes from the base class and contains the refresh_textview,
    // refresh_imageview and progressBar used in reload.
    swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
    swiperefreshlayout.setTargetScrollWithLayout(true);
    // 进入页面默认显示加载框
    swiperefreshlayout.setRefreshing(true);
    swiperefreshlayout.setEnabled(true);
    // Pulling down calls reload. onPullEnable switches the hint text depending on whether
    // releasing will refresh.
    swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

      @Override
      public void onRefresh() {
        // Start refresh
        try {
          reload();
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


    // **************************************综合*********************************
    search_result_zh_layout2.setOnClickListener(new OnSearchClick());

    // **************************************佣金比例*********************************
    search_result_yjbl_layout2.setOnClickListener(new OnSearchClick());

    // **************************************最新*********************************
    search_result_time_layout2.setOnClickListener(new OnSearchClick());

    // **************************************优惠券*********************************
    search_result_qhj_layout2.setOnClickListener(new OnSearchClick());

    // **************************************销量*********************************
    search_result_xl_layout2.setOnClickListener(new OnSearchClick());


    // The filter tab opens the TKQ popup instead of sorting.
    search_result_shaixuan_layout2.setOnClickListener(new OnSearchClick());

    this.adapter_list = AdapterUtils.getGoodListAdapter(getContext(), list);

    // False sets the adapter to single-column rows.
    adapter_list.setGride(false);

    // Hides the other sort bar and shows the bar whose tabs are wired above.
    paixu_layout_2.setVisibility(View.GONE);
    tkq_paixu_layout.setVisibility(View.VISIBLE);

    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    // The popup's click only dismisses it.
    topMiddlePopup = new TopMiddlePopup(getContext(), dm.widthPixels, dm.heightPixels, 3);
    topMiddlePopup.setClickListener(new TopMiddlePopup.OnpopupWindowClick() {
      @Override
      public void click(int position) {
        topMiddlePopup.dismiss();
      }
    });
    // A sort click restarts at page 1 and keeps cid, price and rate. val becomes order and type
    // becomes orderType, so descending commission sends order "desc" and orderType "c".
    onSortLister = new OnSortLister() {

      @Override
      public void onsortclick(String type, String val) {
        page = 1;

        if (null != endlessRecyclerOnScrollListener) {
          endlessRecyclerOnScrollListener.reset(0, true);
        }
        initData(page, cid, price, rate, val, type);
      }
    };

    // Stable ids let the RecyclerView match rows across the notify calls in the handler.
    adapter_list.setHasStableIds(true);
    RecyclerViewNoBugLinearLayoutManager recyclerViewNoBugLinearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
    recyclerViewNoBugLinearLayoutManager.setItemPrefetchEnabled(true);
    search_result_listview.setLayoutManager(
        recyclerViewNoBugLinearLayoutManager);
    // 下拉加载监听
    endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(recyclerViewNoBugLinearLayoutManager) {
      @Override
      public void onLoadMore(int currentPage) {
        // The first call raises page from 0 to 1. Later calls use the page that the last
        // response's min_id set.
        if (page == 0) {
          page++;
          initData(page, cid, price, rate, order, orderType);
        } else {
          initData(page, cid, price, rate, order, orderType);
        }

        // After a page-1 request, paging is switched off so scrolling can't start another load
        // before the handler turns it back on.
        if (page == 1) {
          endlessRecyclerOnScrollListener.reset(0, true);
          endlessRecyclerOnScrollListener.setHasMore(false);
        } else {
          endlessRecyclerOnScrollListener.setHasMore(true);
        }
        // Tells the footer callback to show the loading animation and to store its Enabled handle.
        isLoadMoreing = true;

        // Created lazily the first time a request goes out, once the fragment has a context. The
        // handler dismisses it.
        if (loadingDialog == null && getContext() != null) {
          loadingDialog = new LoadingDialog(getContext(), R.style.common_dialog);
        }
      }
    };


    // 按适配器类型设置列表背景色
    if (this.adapter_list instanceof SearchRsultListAdapter2) {
      search_result_listview.setBackgroundColor(ColorUtil.formtColor("#FFFFFF"));
    } else {
      search_result_listview.setBackgroundColor(ColorUtil.formtColor("#F7F7F7"));

    }

    // Added before the back-to-top listener and the wrapper, and it drives every page load after
    // the first.
    search_result_listview.addOnScrollListener(endlessRecyclerOnScrollListener);

    search_result_listview.setAdapter(adapter_list);
    Log.i("===========", "setAdapter时Rv：" + adapter_list.hashCode());
    // Opens HomeSearchActivity with the row's proName text as both name and keyword, together with
    // cid. The text view's tag becomes second_cid, which is left out when the tag is empty or
    // null, because null concatenates to "null".
    adapter_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView txtView = (TextView) view.findViewById(R.id.proName);
        String keyWord = txtView.getText() + "";
        String second_cid = txtView.getTag() + "";
        Intent intent = new Intent(getContext(), HomeSearchActivity.class);
        intent.putExtra("name", keyWord);
        if (!TextUtils.isEmpty(second_cid) && !"null".equals(second_cid)) {
          intent.putExtra("second_cid", second_cid);
        }
        intent.putExtra("keyword", keyWord);
        try {
          intent.putExtra("cid", cid);
        } catch (Exception e) {
        }
        intent.putExtra("CenterTitle", true);
        startActivity(intent);

      }

    });


    // 滑動監聽
    search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        try {
          LinearLayoutManager manager = recyclerViewNoBugLinearLayoutManager;

          int itemPosition = manager.findFirstVisibleItemPosition();

          View itemView = manager.findViewByPosition(itemPosition);

          int itemHeight = itemView.getHeight();

          // Estimates scroll distance as position times the first visible row's height minus its
          // top. For example, position 20, height 220 and top -30 give 4430, which is over 4000,
          // so the button shows.
          if ((itemPosition * itemHeight - itemView.getTop()) > 4000) {
            floatingactionbutton.setVisibility(View.VISIBLE);

          } else {

            floatingactionbutton.setVisibility(View.GONE);
          }
        } catch (Exception e) {
        }
      }


    });

    // The footer callback runs when the wrapper wants more items. It only animates and hands over
    // its Enabled handle while the scroll listener's request is in progress.
    loadMoreAdapter = LoadMoreWrapper.with(adapter_list)
        .setFooterView(R.layout.more_items_layout)
        .setNoMoreView(R.layout.item_load_complete)
        .setLoadFailedView(R.layout.item_load_failed)
        .setShowNoMoreEnabled(true)
        .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
          @Override
          public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
            try {
              if (isLoadMoreing) {
                GifImageView gifImageView = (GifImageView) loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                // Uses the app's custom loading image bytes when they are present, and otherwise
                // the built-in loading_dialog drawable.
                byte[] loading_img = ImageUtils.getLoading_img(getContext());
                if (loading_img != null) {
                  Glide.with(getContext()).load(loading_img).into(gifImageView);
                } else {
                  Glide.with(getContext()).load(R.drawable.loading_dialog).into(gifImageView);
                }

                if (gifImageView != null) {
                  gifImageView.startAnimation();
                }
                loadMoreEnabled = enabled;
              }
            } catch (Exception e) {
            }
          }
        }).into(search_result_listview);


    //下拉刷新判断
    search_result_listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
      // Pull-to-refresh is enabled only while the first child's top is at or below the list's top
      // edge. An empty list counts as being at the top, with a value of 0.
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = 0;
        if (null != recyclerView && recyclerView.getChildCount() != 0) {
          firstVisibleItem = recyclerView.getChildAt(0).getTop();
        }
        swiperefreshlayout.setEnabled(firstVisibleItem >= 0);
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

      }
    });

    // Ten Integer entries give the adapter rows to draw before data arrives. A successful page 1
    // clears them because the size is 10, not 1.
    for (int i = 0; i < 10; i++) {
      list.add(i);
    }
  }

  /**
   * 隐藏加载更多的dialog
   */
  private void hideLoadMoreDialog() {
    // Hides the no-more footer and rebinds the footer position just after the rows.
    try {
      loadMoreAdapter.setShowNoMoreEnabled(false);
      adapter_list.notifyItemChanged(list.size());
    } catch (Exception e) {

    }
  }

  /**
   * 重新加载
   */
  private void reload() throws Exception {
    // Clears the footer and resets paging before asking for page 1. Load-more is turned back on
    // afterwards so the next pages can load.
    hideLoadMoreDialog();
    isReload = true;
    if (null != endlessRecyclerOnScrollListener) {
      endlessRecyclerOnScrollListener.reset(0, true);
    }
    // refresh_textview, refresh_imageview and progressBar belong to the header from
    // createHeaderView and show the refreshing state.
    refresh_textview.setText("正在刷新");
    refresh_imageview.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);

    this.page = 1;
    this.netTimes = 1;
    initData(this.page, cid, price, rate, order, orderType);
    if (loadMoreAdapter != null && loadMoreAdapter.getmEnabled() != null) {
      loadMoreAdapter.getmEnabled().setLoadMoreEnabled(true);
    }
  }

  // 设置暂无消息没有数据的位置
  public void setNomsgPostion() {

    // Posting through handler runs the change later on its looper. If handler is still null,
    // nothing happens.
    try {
      if (handler != null) {
        handler.post(new Runnable() {
          public void run() {

            if (no_msg_layout != null) {
              // The layout fills the width and is 180dp tall, with a 10dp left margin and a top
              // margin of 20 raw pixels.
              LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(getContext()).dip2px(180));
              layoutParams.gravity = Gravity.NO_GRAVITY;
              layoutParams.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
              layoutParams.setMargins(ScreenTools.instance(getContext()).dip2px(10), 20, 0, 0);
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
   * 网络请求
   *
   * @param page :页数
   */
  public void initData(int page, String cid, String price, String rate, String order, String orderType) {
    // Every argument is stored first, so later load-more, refresh and reload calls send the same
    // page, category and filter values again.
    this.cid = cid;
    this.page = page;
    this.price = price;
    this.rate = rate;
    this.order = order;
    this.orderType = orderType;
    tkq_goodlist_cache = false;
    GoodService.getInstance(getContext()).getTkqGoodsList(this.page, cid, price, rate, order, orderType,
        new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
          @Override
          public void success(HashMap o) {
            // A response without a data key counts as a failure and sends 400.
            if (o.get("data") != null) {
              ArrayList arrayList = null;
              netTimes++;

              try {
                HashMap data = (HashMap) o.get("data");
                // If the cast fails, arrayList stays null and an empty list is stored, so the
                // handler treats the response as an empty page.
                arrayList = (ArrayList) data.get("goodsList");

              } catch (Exception e) {
                Log.i("ERROR", "===SearchResultFragment======error===========");
              }
              Message msg = new Message();
              msg.what = 0;
              if (arrayList == null) {
                searchDataObj.setArrayList(new ArrayList());
              } else {
                searchDataObj.setArrayList(arrayList);
              }
              try {
                // min_id is converted to text and parsed. For example, "3" becomes 3. A missing or
                // non-numeric value throws, is ignored, and leaves the previous number in place.
                searchDataObj.setNextPageNum(Integer.valueOf(String.valueOf(((HashMap) o.get("data")).get("min_id"))));
              } catch (Exception e) {

              }
              // Sent only after searchDataObj is filled, because the handler reads the rows and
              // page number from it.
              handler.sendMessage(msg);

            } else {
              handler.sendEmptyMessage(400);
            }
          }

          @Override
          public void fail(HashMap o) {
            handler.sendEmptyMessage(400);

          }
        }, TkqShoppingListFragment.this));
  }

  /**
   * Only resets the scroll listener; it sends no request.
   */
  public void reSet() {

    if (null != endlessRecyclerOnScrollListener) {
      endlessRecyclerOnScrollListener.reset(0, true);
    }
  }

  /**
   * Releases the adapter's placeholder effect when the view is torn down.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // 释放占位效果
    if (adapter_list instanceof SearchRsultListAdapter2) {
      ((SearchRsultListAdapter2) adapter_list).destoryBroccoli();
    }

    if (adapter_list instanceof SearchRsultListAdapter1) {
      ((SearchRsultListAdapter1) adapter_list).destoryBroccoli();
    }

  }


  /***
   * 恢复下拉状态
   */
  private void pullRefreshStatus() {
    if (null != search_result_listview) {
      search_result_listview.scrollToPosition(0);
    }
    if (null != swiperefreshlayout) {
      swiperefreshlayout.setRefreshing(true);
    }
    if (null != progressBar) {
      progressBar.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Created on the first filter click and reused after that.
   */
  private TKQPopwindow tkqPopwindow;


  /**
   * Shows the popup and sets its listener again on each call. A confirmed choice restarts at page
   * 1 with price and rate as comma-joined pairs, keeping order and orderType.
   */
  private void initTkqPopWindow() {
    if (null == tkqPopwindow) {
      tkqPopwindow = new TKQPopwindow(getActivity());
    }
    tkqPopwindow.showPopuWindow();

    tkqPopwindow.setClickListener(new TKQPopwindow.OnPopupWindowClick() {
      @Override
      public void click(String pH, String pL, String bH, String bL) {
        page = 1;
        price = pH + "," + pL;
        rate = bH + "," + bL;
        swiperefreshlayout.setRefreshing(true);
        initData(page, cid, price, rate, order, orderType);
      }
    });
  }


  /**
   * One listener class handles all five sort tabs and the filter tab. Each sort tab resets the tab
   * styles, changes its own direction using the tag on its upper arrow image, then marks itself
   * active with the bottom drawable and the active color.
   */
  class OnSearchClick implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      Drawable drawable = getResources().getDrawable(R.drawable.tkq_shaixuan_select);
      // 这一步必须要做,否则不会显示.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      // Starts empty; each sort tab sets it to "asc" or "desc" before calling onSortLister.
      String direction = "";
      switch (v.getId()) {

        // The combined tab clears sorting and filtering, because initData with empty strings also
        // overwrites the stored price, rate, order and orderType.
        case R.id.search_result_zh_layout2:

          pullRefreshStatus();
          setTabBgDef();
          search_result_zh_text2.setCompoundDrawables(null, null, null, drawable);
          search_result_zh_text2.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
          search_result_zh_img2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
          // 隐藏软键盘
          if (((Activity) getContext()).getWindow().peekDecorView() != null) {
            InputMethodManager inputmanger = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
          }
          page = 1;
          if (null != endlessRecyclerOnScrollListener) {
            endlessRecyclerOnScrollListener.reset(0, true);
          }
          initData(page, cid, "", "", "", "");
          break;
        case R.id.search_result_yjbl_layout2:

          pullRefreshStatus();
          setTabBgDef();
          if (null != onSortLister) {
            // Tag "0" switches to descending and sets the tag to "1". Any other tag, including
            // none, switches to ascending and sets the tag to "0".
            if ("0".equals(yongjin_11.getTag())) {
              yongjin_11.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
              yongjin_22.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
              yongjin_11.setTag("1");
              direction = "desc";
            } else {
              yongjin_11.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
              yongjin_22.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
              yongjin_11.setTag("0");
              direction = "asc";
            }
            // "c" becomes orderType and direction becomes order. onsortclick then restarts at page
            // 1.
            onSortLister.onsortclick("c", direction);
          }
          search_result_yjbl_txt2.setCompoundDrawables(null, null, null, drawable);
          search_result_yjbl_txt2.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
          break;
        case R.id.search_result_time_layout2:

          pullRefreshStatus();
          setTabBgDef();
          if (null != onSortLister) {
            // Same direction toggle as commission: tag "0" gives descending.
            if ("0".equals(time_11.getTag())) {
              time_11.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
              time_22.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
              time_11.setTag("1");
              direction = "desc";
            } else {
              time_11.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
              time_22.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
              time_11.setTag("0");
              direction = "asc";
            }
            onSortLister.onsortclick("t", direction);
          }
          search_result_time_txt2.setCompoundDrawables(null, null, null, drawable);
          search_result_time_txt2.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
          break;
        case R.id.search_result_qhj_layout2:

          pullRefreshStatus();
          setTabBgDef();
          if (null != onSortLister) {
            // Opposite of commission and time: tag "0" gives ascending here.
            if ("0".equals(youhuiquan_11.getTag())) {
              youhuiquan_11.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
              youhuiquan_22.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
              youhuiquan_11.setTag("1");
              direction = "asc";
            } else {
              youhuiquan_11.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
              youhuiquan_22.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
              youhuiquan_11.setTag("0");
              direction = "desc";
            }
            onSortLister.onsortclick("p", direction);
          }
          search_result_qhj_txt2.setCompoundDrawables(null, null, null, drawable);
          search_result_qhj_txt2.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
          break;
        case R.id.search_result_xl_layout2:

          pullRefreshStatus();
          setTabBgDef();
          if (null != onSortLister) {
            // Like the coupon tab, tag "0" gives ascending.
            if ("0".equals(xiaoliang_11.getTag())) {
              xiaoliang_11.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
              xiaoliang_22.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
              xiaoliang_11.setTag("1");
              direction = "asc";
            } else {
              xiaoliang_11.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
              xiaoliang_22.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
              xiaoliang_11.setTag("0");
              direction = "desc";
            }
            onSortLister.onsortclick("v", direction);
          }
          search_result_xl_txt2.setCompoundDrawables(null, null, null, drawable);
          search_result_xl_txt2.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
          break;
        case R.id.search_result_shaixuan_layout2:
          initTkqPopWindow();
          break;
        default:
          break;
      }
    }

  }

  /**
   * Called by the sort tabs with a type letter and an "asc" or "desc" direction.
   */
  public interface OnSortLister {
    public void onsortclick(String type, String val);
  }


  /**
   * Holds one response between the network callback and the handler. nextPageNum keeps its last
   * value until a new min_id parses.
   */
  class SerarchData {
    private int nextPageNum = 0;
    private ArrayList arrayList = new ArrayList();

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


  }

  /**
   * Resets the text, underline and arrow images of all five tabs. The arrow tags are left
   * unchanged, so each tab keeps its own direction for the next click.
   */
  public void setTabBgDef() {
    // 设置字体颜色
    if (null == getResources())
      return;
    Drawable drawable = getResources().getDrawable(R.drawable.tkq_shaixuan_select);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    search_result_zh_text2.setCompoundDrawables(null, null, null, null);
    search_result_yjbl_txt2.setCompoundDrawables(null, null, null, null);
    search_result_time_txt2.setCompoundDrawables(null, null, null, null);
    search_result_qhj_txt2.setCompoundDrawables(null, null, null, null);
    search_result_xl_txt2.setCompoundDrawables(null, null, null, null);

    search_result_zh_text2.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));

    search_result_yjbl_txt2.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));

    search_result_time_txt2.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));

    search_result_qhj_txt2.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));

    search_result_xl_txt2.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
    // 设置背景恢复默认
    // 综合
    search_result_zh_img2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
    // 佣金比例
    yongjin_11.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
    yongjin_22.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
    // 时间
    time_11.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
    time_22.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
    // 券后价
    youhuiquan_11.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
    youhuiquan_22.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
    // 销量
    xiaoliang_11.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
    xiaoliang_22.setBackgroundResource(R.mipmap.searchresultctrl_downgray);

  }

  /**
   * Bound by ButterKnife to the floating button that the scroll listener shows past 4000 pixels.
   */
  @OnClick(R.id.gotoTop_btn)
  public void gotoTop_btn() {
    search_result_listview.scrollToPosition(0);
  }

  /**
   * Resets page and drops the adapter reference, then dismisses the popup if it is showing.
   */
  @Override
  public void onDestroy() {
    this.page = 0;
    adapter_list = null;
    if (null != topMiddlePopup) {
      if (topMiddlePopup.isShowing()) {
        topMiddlePopup.dismiss();
      }
    }

    super.onDestroy();
  }

  /**
   * Dismisses the popup while it is showing so it does not outlive the visible screen.
   */
  @Override
  public void onStop() {
    if (null != topMiddlePopup) {
      if (topMiddlePopup.isShowing()) {
        topMiddlePopup.dismiss();
      }
    }
    super.onStop();
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
