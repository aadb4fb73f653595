/*
 * Takes an order number and shows the matching orders in a child OrderListFragment, which is
 * created on the first search and reused afterwards.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;

/**
 * 订单查询：输入订单号，在我的各平台订单里找出它。
 */
public class FindOrderFragment extends BaseFragment {
    /**
     * Null until the first search, then reused for every later search.
     */
    private OrderListFragment result;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.findorderfragment_layout, null);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("订单查询");
        EditText orderSn = view.findViewById(R.id.order_sn_edt);
        view.findViewById(R.id.find_order_btn).setOnClickListener(v -> {
            String sn = orderSn.getText().toString().trim();
            // Blank input only shows a toast and sends no request.
            if (TextUtils.isEmpty(sn)) {
                ToastUtils.showCenter(getContext(), "请输入订单号");
                return;
            }
            boolean first = result == null;
            if (first) {
                result = new OrderListFragment(1, "all");
            }
            // 订单号在所有平台里找（平台 0）
            result.orderSn = sn;
            // On the first search the child has no view yet, so initData only records its filters,
            // and the child loads page 1 with them and the order number in onCreateView. Later
            // searches reload page 1 right away.
            result.initData(1, "", 0, true);
            if (first) {
                getChildFragmentManager().beginTransaction().add(R.id.find_order_result, result).commit();
            }
        });
    }
}
