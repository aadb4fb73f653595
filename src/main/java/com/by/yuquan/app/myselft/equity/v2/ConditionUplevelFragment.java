/*
 * Shows a titled list of level-up conditions, where each row has an icon, a message with its
 * target highlighted, a progress bar, a "count/num" figure and a button that looks either done or
 * actionable. The parent drives it through setViewTitle, setLevelUpTips and updateView. updateView
 * copies the rows into confitionData, the same list the adapter reads, and shows or hides the root
 * layout. Each row is a map read by the keys "num", "count", "msg", "logo" and "url". Views exist
 * only after onCreateView binds them, so the public setters check the bound views for null first.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class ConditionUplevelFragment extends BaseFragment {
    /**
     * Built in initView, so it stays null until the view is created; updateView checks for that
     * before notifying.
     */
    private MyCommonAdapter confitionAdapter;
    /**
     * Text shown by showUpTipsDialog; it stays empty until setLevelUpTips is called.
     */
    private String levelUpTips = "";
    @BindView(R.id.confition_title)
    TextView confition_title;
    @BindView(R.id.confition_listview)
    RecyclerView confition_listview;
    @BindView(R.id.confition_root_layout)
    LinearLayout confition_root_layout;
    /**
     * Shared with the adapter and changed in place by updateView, so the adapter always reads this
     * same object; convert casts each element to HashMap.
     */
    private ArrayList confitionData = new ArrayList();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.conditionuplevelfragment_layout, null);
        // Fills the @BindView fields and wires the explanation-area click; the returned Unbinder
        // is kept in unbinder.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView uses confition_listview, so it has to run after the binding done in
        // onCreateView.
        initView();
    }

    private void initView() {
        confitionAdapter = new MyCommonAdapter(getContext(), R.layout.confition_listview_items, confitionData, new MyCommonAdapter.MyCommonListenner() {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                // The row map is fetched by position from confitionData rather than taken from the
                // item argument.
                HashMap itemData = (HashMap) confitionData.get(position);
                Double num = 0d;
                try {
                    // String.valueOf accepts any value type; a missing key becomes "null", which
                    // fails to parse and falls back to 0.
                    num = Double.valueOf(String.valueOf(itemData.get("num"))).doubleValue();
                } catch (Exception ep) {
                    num = 0d;
                }
                Double count = 0d;
                try {
                    // Parsed the same way as num, so a missing or non-numeric count counts as 0.
                    count = Double.valueOf(String.valueOf(itemData.get("count"))).doubleValue();
                } catch (Exception ep) {
                    count = 0d;
                }
                // A missing msg or logo turns into the literal text "null" here.
                String msg = String.valueOf(itemData.get("msg"));
                String logo = String.valueOf(itemData.get("logo"));
                ImageView riv_sign_img = holder.getView(R.id.riv_sign_img);
                Glide.with(getContext()).load(logo).into(riv_sign_img);

                // Highlight the target number inside the message text
                SpannableString spannableString = new SpannableString(msg);
                // Looks for the first place where num's raw text appears in msg. For example, msg
                // "Invite 3 friends" with num "3" gives start 7, so only characters 7..8 turn red;
                // if the text is not found, nothing is coloured.
                int start = msg.indexOf(String.valueOf(itemData.get("num")));
                if (start >= 0) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#D92121"));
                    spannableString.setSpan(colorSpan, start, start + String.valueOf(itemData.get("num")).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                TextView tv_sign_title = holder.getView(R.id.tv_sign_title);
                tv_sign_title.setText(spannableString);
                ProgressBar prigreebar_bar = holder.getView(R.id.prigreebar_bar);
                // With num 0 the bar gets max 1 and progress 1, so it shows full instead of using
                // a zero maximum.
                if (num == 0) {
                    prigreebar_bar.setMax(1);
                    prigreebar_bar.setProgress(1);
                } else {
                    // Both values are scaled by 100 so two decimal places survive the int cast:
                    // num 2.5 and count 1.25 give max 250 and progress 125, a half-full bar.
                    prigreebar_bar.setMax((int) (num * 100));
                    prigreebar_bar.setProgress((int) (count * 100));
                }
                String mSpann = itemData.get("count") + "/" + itemData.get("num");
                // When count and num have the same text, the whole string is coloured; otherwise
                // only the part before the slash is. "2/5" colours "2" (index 1), while "5/5"
                // colours all 3 characters. The comparison is textual, so "5" and "5.0" count as
                // different.
                int progree_num_x = String.valueOf(itemData.get("count")).equals(String.valueOf(itemData.get("num"))) ? mSpann.length() : (mSpann.indexOf("/"));
                SpannableString spannableString1 = new SpannableString(mSpann);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#E4B778"));
                spannableString1.setSpan(colorSpan1, 0, progree_num_x, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView progree_txt = holder.getView(R.id.progree_txt);
                progree_txt.setText(spannableString1);


                TextView riv_sign_view = holder.getView(R.id.tv_clock);
                // Uses the parsed numbers, so a row where both values fail to parse (0 >= 0) shows
                // as finished.
                if (count >= num) {
                    riv_sign_view.setText("已完成");


                    // A 13dp radius is repeated for all eight entries of the radii array, giving a
                    // pill shape with a translucent grey fill.
                    float raduis = ScreenTools.instance(getContext()).dip2px(13);
                    Drawable mbutton_bg_drawable = BaseCreateViewImp.CreateGradientDrawable(new int[]{Color.parseColor("#1A999999"), Color.parseColor("#1A999999")}, new float[]{raduis, raduis, raduis, raduis, raduis,
                            raduis, raduis, raduis});
                    riv_sign_view.setBackground(mbutton_bg_drawable);
                    riv_sign_view.setTextColor(Color.parseColor("#999999"));
                    // RecyclerView reuses row views, so the listener is cleared here to stop a
                    // finished row from keeping the one set for an earlier unfinished row.
                    riv_sign_view.setOnClickListener(null);
                } else {
                    riv_sign_view.setText("去完成");


                    // Same pill shape as the finished state, but with a translucent red fill and
                    // red text.
                    float raduis = ScreenTools.instance(getContext()).dip2px(13);
                    Drawable mbutton_bg_drawable = BaseCreateViewImp.CreateGradientDrawable(new int[]{Color.parseColor("#1AD92121"), Color.parseColor("#1AD92121")}, new float[]{raduis, raduis, raduis, raduis, raduis,
                            raduis, raduis, raduis});
                    riv_sign_view.setBackground(mbutton_bg_drawable);
                    riv_sign_view.setTextColor(Color.parseColor("#D92121"));
                    // Only unfinished rows get a click listener; finished rows have it cleared.
                    riv_sign_view.setOnClickListener(new OntaskItemClickLister(itemData));

                }
            }
        });
        confition_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        confition_listview.setAdapter(confitionAdapter);

    }


    /**
     * Inner class, so onClick can use the fragment's getContext; it holds the row map captured
     * when the row was bound.
     */
    public class OntaskItemClickLister implements View.OnClickListener {
        HashMap data;

        public OntaskItemClickLister(HashMap data) {
            this.data = data;
        }

        @Override
        public void onClick(View view) {
            String url = String.valueOf(data.get("url"));
            // String.valueOf turns a missing url into "null", which this check rejects along with
            // the empty string.
            if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                LinkedTreeMap<String, String> param = new LinkedTreeMap<String, String>();
                param.put("url", url);
                // The url goes to ActivityManager under the key "url"; an empty or missing url
                // means the tap does nothing.
                ActivityManager.getInstance().startActivity(getContext(), param);
            }
        }
    }

    public void setLevelUpTips(String levelUpTips) {
        // Only stores the text; it is read when the explanation dialog opens.
        this.levelUpTips = levelUpTips;
    }


    public void setViewTitle(String string) {
        // Can be called before the view is bound or after it is released, and in those cases the
        // call is ignored.
        if (confition_title != null) {
            confition_title.setText(string);
        }
    }

    public void updateView(ArrayList data) {
        // Null or empty input hides the section but leaves the previous rows in confitionData.
        if (data != null && data.size() > 0) {
            confitionData.clear();
            confitionData.addAll(data);
            if (confition_root_layout != null) {
                confition_root_layout.setVisibility(View.VISIBLE);
            }
            if (confitionAdapter != null) {
                // The whole list is notified, since the new list may differ in length.
                confitionAdapter.notifyDataSetChanged();
            }
        } else {
            if (confition_root_layout != null) {
                confition_root_layout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.uplevel_explain_layout)
    public void showUpTipsDialog(View view) {
        // The dialog shows levelUpTips, and both branches of the close callback dismiss it, so any
        // button closes it.
        CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, levelUpTips,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
        // Hides the cancel button, leaving only the confirm button.
        dialog.isShowCancel(View.GONE);
        dialog.setPositiveButton("知道了");
        dialog.show();
    }
}
