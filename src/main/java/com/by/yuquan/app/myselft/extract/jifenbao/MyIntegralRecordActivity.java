/*
 * Lists the user's points records page by page into a plain LinearLayout, one inflated row per
 * record, with the "more" text view serving as both load button and status label. loadPage asks
 * for page + 1, and the counter only advances on success, so a failed load is retried with the
 * same page number.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 积分明细：每条 {title, credit（带正负号）, created_at}，点“加载更多”取下一页。
 */
public class MyIntegralRecordActivity extends BaseActivity {
    private LinearLayout recordList;
    private TextView more;
    /**
     * Count of pages loaded successfully; 0 before the first reply.
     */
    private int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myintegralrecordactivity_layout);
        setTitleName("明细");
        recordList = findViewById(R.id.record_list);
        more = findViewById(R.id.record_more);
        more.setOnClickListener(v -> loadPage());
        loadPage();
    }

    private void loadPage() {
        // Disabled while the request is out so a second tap cannot fetch the same page twice.
        more.setEnabled(false);
        MySelfService.getInstance(this).getIntegralRecord(page + 1, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                ArrayList records = (ArrayList) result.get("data");
                page++;
                for (Object item : records) {
                    HashMap record = (HashMap) item;
                    View row = LayoutInflater.from(MyIntegralRecordActivity.this).inflate(R.layout.item_integral_record_layout, recordList, false);
                    ((TextView) row.findViewById(R.id.record_title)).setText(String.valueOf(record.get("title")));
                    ((TextView) row.findViewById(R.id.record_time)).setText(String.valueOf(record.get("created_at")));
                    ((TextView) row.findViewById(R.id.record_credit)).setText(String.valueOf(record.get("credit")));
                    recordList.addView(row);
                }
                // When page 1 comes back empty the label reads "暂无明细"; an empty page 2 or later
                // reads "没有更多了".
                more.setText(records.isEmpty() ? (page == 1 ? "暂无明细" : "没有更多了") : "加载更多");
                // After an empty page the button stays disabled, which ends paging.
                more.setEnabled(!records.isEmpty());
            }

            @Override
            public void fail(HashMap result) {
                more.setText("加载失败，点击重试");
                // Re-enabled so that a tap retries the same page number.
                more.setEnabled(true);
            }
        }, this));
    }
}
