/*
 * Loads the message types from MessageService, publishes them in AppApplication.MESSAGE_TYPE and
 * builds one row per type. Unread counts are the server totals minus a read count kept in
 * SharedPreferences, and tapping a row stores the total as read.
 */
package com.by.yuquan.app.myselft.mymessage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.List;

/**
 * 消息中心：每类消息 {type, name, all_total} 一行，未读数 = 总数 - 本机记下的已读数（"sys_msg_key"+type）。
 * 点开一类即记为全部已读，我的页的小红点随之消失。
 */
public class MyMsgFragment extends BaseFragment {
    private LinearLayout msgListLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.mymsgfragment_layout, null);
        msgListLayout = mView.findViewById(R.id.msg_list_layout);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("消息中心");
        MessageService.getInstance(getContext()).getMsgList(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                List<HashMap> types = (List<HashMap>) result.get("data");
                // Published app-wide before the rows are drawn; a failed request leaves the
                // previous value in place.
                AppApplication.MESSAGE_TYPE = types;
                showTypes(types);
            }

            @Override
            public void fail(HashMap result) {
            }
        }, this));
    }

    private void showTypes(List<HashMap> types) {
        // Clears the rows first so that rebuilding does not duplicate them.
        msgListLayout.removeAllViews();
        for (HashMap type : types) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_my_msg_layout, msgListLayout, false);
            String key = "sys_msg_key" + type.get("type");
            // all_total must parse as an integer, and so must the stored read count.
            int total = Integer.parseInt(String.valueOf(type.get("all_total")));
            ((TextView) row.findViewById(R.id.msg_name)).setText(String.valueOf(type.get("name")));
            TextView unread = row.findViewById(R.id.msg_unread);
            // Example: a total of 12 with 9 stored gives "3条未读". With nothing stored, the default
            // 0 makes all 12 unread. A stored value above the total gives a negative count, which
            // is shown as "全部已读".
            showUnread(unread, total - Integer.parseInt(String.valueOf(SharedPreferencesUtils.get(getContext(), key, 0))));
            row.setOnClickListener(v -> {
                // Stores the total from when the row was built, not a refetched one.
                SharedPreferencesUtils.put(getContext(), key, total);
                showUnread(unread, 0);
            });
            msgListLayout.addView(row);
        }
    }

    private void showUnread(TextView unread, int count) {
        unread.setText(count > 0 ? count + "条未读" : "全部已读");
        // ARGB colours: red for unread, grey otherwise.
        unread.setTextColor(count > 0 ? 0xFFD92121 : 0xFF999999);
    }
}
