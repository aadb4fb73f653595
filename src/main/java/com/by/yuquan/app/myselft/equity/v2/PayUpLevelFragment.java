/*
 * Shows a title and an HTML body taken from a map that the host passes in through setDefaultData.
 * The data may arrive before or after the view exists, because onViewCreated and setDefaultData
 * both call refreshView, which waits until mView and defaultData are both set.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

import java.util.HashMap;

/**
 * 一次性支付升级的说明：服务端 default 数据的 title 与 content（html），升级由权益中心的升级按钮完成。
 */
public class PayUpLevelFragment extends BaseFragment {
    private HashMap defaultData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.payuplevelfragment_layout, null);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView();
    }

    public void setDefaultData(HashMap defaultData) {
        this.defaultData = defaultData;
        refreshView();
    }

    public void refreshView() {
        // A key missing from the map shows as the text "null", since String.valueOf turns null
        // into that.
        if (mView == null || defaultData == null) {
            return;
        }
        ((TextView) mView.findViewById(R.id.pay_title)).setText(String.valueOf(defaultData.get("title")));
        ((TextView) mView.findViewById(R.id.pay_content)).setText(Html.fromHtml(String.valueOf(defaultData.get("content"))));
    }
}
