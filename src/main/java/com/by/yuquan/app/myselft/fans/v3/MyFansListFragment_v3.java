/*
 * Shows the user's team: counts of all, direct and indirect fans, a searchable and sortable paged
 * list, and a referrer dialog. Each filter change calls loadFans(1): a tab or search click, a sort
 * choice from the child SearchFansViewFragment, or a pull-to-refresh. Each reply refreshes the
 * counts, the referrer and the level names together with the list. Scrolling to the bottom calls
 * loadFans(page + 1). A request sequence number drops replies that arrive after a newer request
 * has started, so a late reply cannot overwrite newer results.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 我的团队：全部 / 直推 / 间推粉丝的人数与列表，按昵称或手机号搜索，由 SearchFansViewFragment 排序，
 * 查看我的推荐人；下拉刷新，滑到底加载下一页。
 */
public class MyFansListFragment_v3 extends BaseFragment {
    public RecyclerView fans_listview;
    public LinearLayout titlebarLayout, search_fans_tishi_layout, fans_user_info_layout, nodataLayout;
    public ImageView titlebar_back_icon, ivNodataLogo;
    public TextView titleBar_title, myfans_all, myfans_zhitui, myfans_jiantui, tvNodataTxt;
    public SwipeRefreshLayoutHorizontal swiperefreshlayout;
    public AppBarLayout appbarlayout;
    public RelativeLayout user_logo_layout, fanstop_layout, root_layout;
    public EditText search_value_edt;
    public RoundImageView userLogo;
    public FrameLayout recentcontactsfragment_layout;

    /**
     * Child fragment that offers the sort options; it is added in onViewCreated and filled once by
     * setSorts.
     */
    private final SearchFansViewFragment sortView = new SearchFansViewFragment();
    private boolean sortsSet = false;
    /**
     * Backing list of the adapter; a page 1 reply replaces its contents and later pages append to
     * it.
     */
    private final ArrayList<HashMap> fans = new ArrayList<>();
    private MyCommonAdapter<HashMap> adapter;
    /**
     * Taken from the last successful reply; a null or empty value makes the dialog show "暂无推荐人".
     */
    private HashMap referrer;
    /** "all" 全部、"1" 直推、"2" 间推 */
    private String fansType = "all";
    /**
     * Trimmed search text; empty means no search, and this also picks the no-data text and whether
     * the search hint is shown.
     */
    private String keyword = "";
    private int sortType = 1;
    private int sortChild = 0;
    /**
     * Last page that loaded successfully, not the page being requested.
     */
    private int page = 1;
    /**
     * True from the start of a request until the reply for the newest request arrives; it blocks
     * scroll-triggered loads in the meantime.
     */
    private boolean loading = false;
    /**
     * Cleared when a page comes back empty, and set again by any non-empty reply.
     */
    private boolean hasMore = true;
    /**
     * Bumped for each request. Example: tapping 直推 (seq 3) and then 间推 (seq 4) means a late reply
     * for seq 3 is ignored, and the list shows 间推.
     */
    private int requestSeq = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myfanslistfragment_v3_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("我的粉丝");
        // The stored user info is JSON; when parsing yields null, Glide loads null and shows the
        // fallback avatar.
        HashMap user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", "")), HashMap.class);
        Glide.with(this).load(user == null ? null : String.valueOf(user.get("avatar"))).error(R.mipmap.userlogo_default).fallback(R.mipmap.userlogo_default).into(userLogo);
        // The commit runs asynchronously, which is why setSorts checks that sortView already has a
        // view.
        getChildFragmentManager().beginTransaction().add(R.id.recentcontactsfragment_layout, sortView).commit();
        // A new sort choice restarts from page 1 with the chosen type and child.
        sortView.setOnsortClickLister((type, children) -> {
            sortType = type;
            sortChild = children;
            loadFans(1);
        });
        adapter = new MyCommonAdapter<HashMap>(getContext(), R.layout.item_fans_layout, fans, new MyCommonAdapter.MyCommonListenner<HashMap>() {
            @Override
            public void convert(ViewHolder holder, HashMap fan, int position) {
                holder.setText(R.id.fans_name, String.valueOf(fan.get("nickname")));
                holder.setText(R.id.fans_level, String.valueOf(fan.get("lvTitle")));
                holder.setText(R.id.fans_mobile, String.valueOf(fan.get("mobile")));
                holder.setText(R.id.fans_time, "加入时间：" + fan.get("created_at"));
                Glide.with(getContext()).load(String.valueOf(fan.get("avatar"))).error(R.mipmap.userlogo_default).into((ImageView) holder.getView(R.id.fans_logo));
            }
        });
        fans_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        fans_listview.setAdapter(adapter);
        fans_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires only on downward scrolls that reach the bottom (canScrollVertically(1) is
                // false), and never while a request is out or after an empty page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    loadFans(page + 1);
                }
            }
        });
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadFans(1);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
            }
        });
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0);
        // collapsing the bar gives a negative offset.
        appbarlayout.addOnOffsetChangedListener((bar, offset) -> swiperefreshlayout.setEnabled(offset >= 0));
        checkFansType();
        loadFans(1);
    }

    /**
     * Tab and search clicks fall through to re-highlight the tabs and reload page 1; a tab change
     * keeps the keyword, and a search keeps the tab. Ids not listed here reload too.
     */
    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.all_fan:
                fansType = "all";
                break;
            case R.id.zhishu_fans_layout:
                fansType = "1";
                break;
            case R.id.jiantui_fans_layout:
                fansType = "2";
                break;
            case R.id.seach_fans_btn:
                keyword = search_value_edt.getText().toString().trim();
                break;
            case R.id.look_myreferrer_layout:
                // Returns early so that opening the dialog does not reload the list.
                showReferrer();
                return;
        }
        checkFansType();
        loadFans(1);
    }

    private void checkFansType() {
        myfans_all.setTextColor(ColorUtil.formtColor("all".equals(fansType) ? "#D92121" : "#333333"));
        myfans_zhitui.setTextColor(ColorUtil.formtColor("1".equals(fansType) ? "#D92121" : "#333333"));
        myfans_jiantui.setTextColor(ColorUtil.formtColor("2".equals(fansType) ? "#D92121" : "#333333"));
    }

    private void showReferrer() {
        String text = referrer == null || referrer.isEmpty() ? "暂无推荐人"
                : "我的推荐人：" + referrer.get("nickname") + "\n手机号：" + referrer.get("mobile");
        CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, text, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
        dialog.isShowCancel(View.GONE);
        dialog.setPositiveButton("知道了");
        dialog.show();
    }

    /**
     * The page parameter shadows the field, which is updated only when the reply succeeds.
     */
    private void loadFans(int page) {
        loading = true;
        final int seq = ++requestSeq;
        MySelfService.getInstance(getContext()).getFansList(page, fansType, keyword, sortType, sortChild, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // A superseded reply leaves loading set; the newer request's reply clears it.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                swiperefreshlayout.setRefreshing(false);
                HashMap data = (HashMap) result.get("data");
                // Stored on success only, so a failed next-page load is retried with the same
                // number on the next scroll.
                MyFansListFragment_v3.this.page = page;
                myfans_all.setText(String.valueOf(data.get("all")));
                myfans_zhitui.setText(String.valueOf(data.get("zhitui")));
                myfans_jiantui.setText(String.valueOf(data.get("jiantui")));
                referrer = (HashMap) data.get("referrer");
                setSorts((ArrayList) data.get("levels"));
                ArrayList list = (ArrayList) data.get("list");
                if (page == 1) {
                    fans.clear();
                }
                // Example: if page 3 returns 0 items, hasMore becomes false, and scrolling stops
                // asking until a refresh returns fans.
                hasMore = list.size() > 0;
                fans.addAll(list);
                adapter.notifyDataSetChanged();
                nodataLayout.setVisibility(fans.isEmpty() ? View.VISIBLE : View.GONE);
                tvNodataTxt.setText(keyword.isEmpty() ? "暂无粉丝" : "没有找到相关粉丝");
                // The search hint is hidden while results for a keyword are shown.
                search_fans_tishi_layout.setVisibility(keyword.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(HashMap result) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                swiperefreshlayout.setRefreshing(false);
            }
        }, this));
    }

    /**
     * 排序弹窗的选项：综合（默认、最新加入、最早加入）与等级（全部等级加服务端给的等级名）。
     */
    private void setSorts(ArrayList levels) {
        // Skips when the options are already filled or when the child fragment has no view yet; in
        // the second case sortsSet stays false, so a later reply fills them.
        if (sortsSet || sortView.getView() == null) {
            return;
        }
        sortsSet = true;
        LinkedList<SortModel> all = new LinkedList<>();
        for (String name : new String[]{"综合排序", "最新加入", "最早加入"}) {
            all.add(new SortModel(name));
        }
        LinkedList<SortModel> lv = new LinkedList<>();
        lv.add(new SortModel("全部等级"));
        // Without a levels list, only "全部等级" is offered.
        if (levels != null) {
            for (Object level : levels) {
                lv.add(new SortModel(String.valueOf(level)));
            }
        }
        sortView.setSortAll(all);
        sortView.setSortLevels(lv);
    }
}
