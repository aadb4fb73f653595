/*
 * Fills a ListView with task rows from a list of maps. Each row's status picks its label from
 * statusInfo and decides what a tap on the label does: submit, open the task, or claim the reward.
 * Submit and claim send the task type and a 1-based id through MessageService. The callback from
 * reload() then calls the fragment's initData so the page refreshes.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.module.ChanShanJiaUtil;
import com.by.yuquan.app.myselft.signin.SigninFragment;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 签到页的任务列表：type 0 每日任务（"everyday"）、1 新手任务（"sprog"）。任务的 status 是 statusInfo 里的下标：
 * 0 提交完成、1 去做任务、2 领取奖励；提交与领取成功后签到页重新加载。
 */
public class SigninActivityAdapter extends BaseAdapter {
    private final SigninFragment fragment;
    private final Context context;
    /**
     * Held by reference; the caller must call notifyDataSetChanged after changing it.
     */
    private final ArrayList data;
    private final String taskType;
    /**
     * Empty until setStatusInfo is called. getView indexes it by status, so it must be set before
     * rows are drawn.
     */
    private ArrayList statusInfo = new ArrayList();

    public SigninActivityAdapter(SigninFragment fragment, ArrayList data, int type) {
        this.fragment = fragment;
        // Taken at construction, so the fragment must already be attached.
        this.context = fragment.getContext();
        this.data = data;
        // Any type other than 0 is treated as "sprog".
        this.taskType = type == 0 ? "everyday" : "sprog";
    }

    public void setStatusInfo(ArrayList statusInfo) {
        this.statusInfo = statusInfo;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so every view and the click listener are set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_v3_layout, parent, false);
        }
        HashMap task = (HashMap) data.get(position);
        // Only the first row hides its divider.
        convertView.findViewById(R.id.v_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(String.valueOf(task.get("title")));
        ((TextView) convertView.findViewById(R.id.tv_des)).setText("完成 (" + task.get("nums") + "/" + task.get("num") + ")");
        ((TextView) convertView.findViewById(R.id.tv_integral_price)).setText("+" + task.get("price"));
        String logo = String.valueOf(task.get("logo"));
        // A logo without "http" is treated as a path under BASEURL, so "/a.png" loads BASEURL +
        // "/a.png". If loading fails, the sign-in image is shown.
        Glide.with(context).load(logo.contains("http") ? logo : Url.getInstance().BASEURL + logo).error(R.mipmap.integral_sign_img)
                .into((ImageView) convertView.findViewById(R.id.riv_img));
        // status must be an integer string such as "2", which selects statusInfo.get(2). Anything
        // else throws NumberFormatException.
        int status = Integer.parseInt(String.valueOf(task.get("status")));
        String label = String.valueOf(statusInfo.get(status));
        TextView state = convertView.findViewById(R.id.tv_state);
        state.setText(label);
        // The grey style follows the label text, not the status number.
        boolean done = "已完成".equals(label);
        state.setTextColor(Color.parseColor(done ? "#BCBCBC" : "#D92121"));
        state.setBackgroundResource(done ? R.drawable.shape_bg_yuan_11_gray_line : R.drawable.shape_bg_yuan_11_red_line);
        // The task id is the 1-based row position, so row 0 sends "1".
        String id = String.valueOf(position + 1);
        state.setOnClickListener(v -> {
            // The action runs only when ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // Statuses other than 0, 1 and 2 do nothing on tap.
            if (status == 0) {
                MessageService.getInstance(context).workTask(taskType, id, reload());
            } else if (status == 1) {
                goDoTask(position + 1, String.valueOf(task.get("type")));
            } else if (status == 2) {
                MessageService.getInstance(context).taskDraw(taskType, id, reload());
            }
        });
        return convertView;
    }

    /**
     * Builds a new listener on each call. Success reloads the sign-in page through initData;
     * failure does nothing.
     */
    private OnLoadListener<HashMap> reload() {
        return new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                fragment.initData();
            }

            @Override
            public void fail(HashMap result) {
            }
        }, fragment);
    }

    /**
     * 去做任务：1 回首页，2、3 邀请好友，5 看激励视频（广告位取自启动时存下的 chuanshanjia_excitation_video）。
     */
    private void goDoTask(int id, String type) {
        // Types are compared as strings; any type other than 1, 2, 3 and 5 does nothing.
        if ("1".equals(type)) {
            Intent intent = new Intent(context, MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            context.startActivity(intent);
        } else if ("2".equals(type) || "3".equals(type)) {
            // The link has the same url, type and label fields as the app's other links, which
            // ActivityManager opens.
            LinkedTreeMap<String, String> link = new LinkedTreeMap<>();
            link.put("url", "/invite");
            link.put("type", "0");
            link.put("label", "邀请好友");
            ActivityManager.getInstance().startActivity(context, link);
        } else if ("5".equals(type)) {
            // These fields go to the ad call as JSON. For example, row 3 of the daily list gives
            // id 3, device "android", type "everyday" and sign_type "point".
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("id", id);
            extra.put("device", "android");
            extra.put("type", taskType);
            extra.put("sign_type", "point");
            // Falls back to "" when no ad slot has been stored.
            String adId = String.valueOf(SharedPreferencesUtils.get(context, "chuanshanjia_excitation_video", ""));
            ChanShanJiaUtil.openAdMedia(context, adId, new Gson().toJson(extra), null);
        }
    }
}
