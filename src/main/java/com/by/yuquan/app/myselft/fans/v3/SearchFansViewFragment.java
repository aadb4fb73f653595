/*
 * Shows a row of four sort tabs for a fan search and reports each chosen sort to a listener as a
 * pair of codes. Two tabs open dropdown popups whose rows come from lists handed in through
 * setSortAll and setSortLevels; until those setters run the popups are null, and tapping those
 * tabs does nothing. The other two tabs switch direction on each tap and remember the current
 * direction in the tab view's tag. onSortClick and the popup callbacks repaint the arrow images
 * and tab text colors, so they rely on the views bound in onCreateView.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

public class SearchFansViewFragment extends BaseFragment {


    /**
     * Dropdown for sortType 1. setSortAll builds it, and it is shown anchored to sort_layout.
     */
    private AutoPopupCheckboxView zonghe_MiddlePopup;
    private AutoPopupCheckboxView dengji_MiddlePopup;

    /**
     * Hold the last lists passed to the setters. They start empty, and each popup is built from
     * the list passed in, not from these fields.
     */
    LinkedList<SortModel> sortAll = new LinkedList<>();
    LinkedList<SortModel> sortLevels = new LinkedList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout, null);
        unbinder =ButterKnife.bind(this,mView);

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Needs an attached activity, because it reads the default display size to size the popup.
     * Each call builds a new popup that replaces the earlier one. Choosing row position reports
     * onclick(1, position) and then dismisses. Any dismissal, by a choice or otherwise, resets
     * search_result_zh_img to the searchresultctrl_uporange image.
     */
    public void setSortAll(LinkedList<SortModel> sortAll){
        this.sortAll = sortAll;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(),metrics.widthPixels, metrics.heightPixels,sortAll);
        zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                if(onsortClickLister!=null){
                    onsortClickLister.onclick(1,position);
                }
                zonghe_MiddlePopup.dismiss();
            }
        });
    }

    /**
     * Built the same way as setSortAll but for the level tab. A choice first dismisses, then gives
     * search_result_yhdj_txt #D92121, grays the yjbl and ddsl texts with #FF666666, and reports
     * onclick(4, position). Dismissing resets yhdj_1.
     */
    public void setSortLevels(LinkedList<SortModel> sortLevels){
        this.sortLevels = sortLevels;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(), metrics.widthPixels, metrics.heightPixels, sortLevels);
        dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                dengji_MiddlePopup.dismiss();
                search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                if(onsortClickLister!=null){
                    onsortClickLister.onclick(4,position);
                }
            }
        });
    }

    /**
     * Routes each tap by view id. The sortType codes sent are 1 for the search_result_zh popup, 2
     * and 3 for the two toggle tabs, and 4 for the level popup.
     */
    @OnClick({R.id.search_result_ddsl_layout,R.id.search_result_yhdj_layout,R.id.search_result_zh_layout,R.id.search_result_zongzhuan_layout})
    public void onSortClick(View view){
        switch (view.getId()){
            case R.id.search_result_zh_layout://综合 1
                // Opens only if the popup exists, is not already open, and isSwitch() returns
                // true. The arrow turns to the down image before showing, and the dismiss listener
                // from setSortAll turns it back.
                if(zonghe_MiddlePopup!=null){
                    if(!zonghe_MiddlePopup.isShowing()){
                        if(zonghe_MiddlePopup.isSwitch()){
                            search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                            zonghe_MiddlePopup.show(sort_layout);
                        }
                    }
                }
                break;
            case R.id.search_result_zongzhuan_layout: //总赚  2
                // A tag other than "1", including none, takes the else branch, which reports
                // children 1 and stores "1". The next tap reports 2 and stores "0", and taps
                // alternate from there: 1, 2, 1, 2.
                if ("1".equals(search_result_zongzhuan_layout.getTag())) {
                    search_result_zongzhuan_layout.setTag("0");
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(2,2);
                    }
                } else {
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    search_result_zongzhuan_layout.setTag("1");
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(2,1);
                    }
                }
                // In either direction this tab's text takes the highlight color and the xiaoliang
                // arrows reset to gray, so the two toggle tabs never both show an orange arrow.
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                break;
            case R.id.search_result_ddsl_layout:  // 销量  3
                // Same alternation with other codes: a tag other than "1" reports 3 and stores
                // "1", and a tag of "1" reports 4. The tag is not reset when the other toggle tab
                // is used, so coming back here continues from this tab's last direction.
                if ("1".equals(search_result_ddsl_layout.getTag())) {
                    search_result_ddsl_layout.setTag("0");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(3,4);
                    }
                } else {
                    search_result_ddsl_layout.setTag("1");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(3,3);
                    }
                }
                // Mirrors the previous case: the yongjin arrows go gray and this tab's text takes
                // the highlight color.
                yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#FF666666"));

                break;
            case R.id.search_result_yhdj_layout:  // 等级  4
                // Same three guards as the first case, with yhdj_1 as the arrow and sort_layout as
                // the anchor.
                if(dengji_MiddlePopup!=null){
                    if(!dengji_MiddlePopup.isShowing()){
                        if(dengji_MiddlePopup.isSwitch()){
                            // The level text turns red only when a level row is picked.
                            yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                            dengji_MiddlePopup.show(sort_layout);

                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Butter Knife binds these in onCreateView and unbind() nulls them. Every handler and popup
     * callback above assumes they are still bound.
     */
    @BindView(R.id.search_result_zh_img)
    ImageView search_result_zh_img;//综合标识

    @BindView(R.id.yongjin_1)
    ImageView yongjin_1;
    @BindView(R.id.yongjin_2)
    ImageView yongjin_2;//佣金标识
    @BindView(R.id.xiaoliang_1)
    ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    ImageView xiaoliang_2;//销量  向下箭头
    @BindView(R.id.yhdj_1)
    ImageView yhdj_1;

    @BindView(R.id.search_result_zh_text)
    TextView search_result_zh_text;
    @BindView(R.id.search_result_yjbl_txt)
    TextView search_result_yjbl_txt;
    @BindView(R.id.search_result_ddsl_txt)
    TextView search_result_ddsl_txt;
    @BindView(R.id.search_result_yhdj_txt)
    TextView search_result_yhdj_txt;

    /**
     * The click handler uses only this layout's id. sort_layout is the anchor for both popups.
     */
    @BindView(R.id.search_result_zh_layout)
    LinearLayout search_result_zh_layout;
    @BindView(R.id.sort_layout)//分类
            LinearLayout sort_layout;
    @BindView(R.id.search_result_zongzhuan_layout)
    LinearLayout search_result_zongzhuan_layout; // 佣金
    @BindView(R.id.search_result_ddsl_layout)
    LinearLayout search_result_ddsl_layout;  // 销量
    @BindView(R.id.search_result_yhdj_layout)
    LinearLayout search_result_yhdj_layout; // 等级


    /**
     * Null until setOnsortClickLister is called. Every report site checks for null, so a sort
     * chosen before then still updates the arrows and colors but is not reported.
     */
    private OnsortClickLister onsortClickLister;

    public void setOnsortClickLister(OnsortClickLister onsortClickLister) {
        this.onsortClickLister = onsortClickLister;
    }

    /**
     * sortType is 1 to 4 as in onSortClick. children is the popup row position for types 1 and 4,
     * 1 or 2 for type 2, and 3 or 4 for type 3.
     */
    public interface OnsortClickLister{
        void onclick(int sortType,int children);
    }

}
