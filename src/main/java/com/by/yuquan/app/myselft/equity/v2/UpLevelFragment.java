/*
 * Passes the condition title, the level-up tips and the condition list from the host's map to a
 * ConditionUplevelFragment that it finds in its layout by id. refreshView runs from both
 * onActivityCreated and setDefaultData, so whichever comes last fills the child.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 按成长值升级：服务端 default 数据的升级条件（condition_title、condition 列表）交给 ConditionUplevelFragment 显示。
 */
public class UpLevelFragment extends BaseFragment {
    private HashMap defaultData;
    private OnGetTaskAwardLister awardlister;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.uplevelfragment_layout, null);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView();
    }

    public void setAwardlister(OnGetTaskAwardLister awardlister) {
        this.awardlister = awardlister;
    }

    public void setDefaultData(HashMap defaultData) {
        this.defaultData = defaultData;
        refreshView();
    }

    public void refreshView() {
        // The child fragment manager can't be used before the fragment is added. A missing
        // conditionuplevelfragment child also just returns, which leaves the data for a later
        // call.
        if (!isAdded() || defaultData == null) {
            return;
        }
        ConditionUplevelFragment condition = (ConditionUplevelFragment) getChildFragmentManager().findFragmentById(R.id.conditionuplevelfragment);
        if (condition == null) {
            return;
        }
        condition.setViewTitle(String.valueOf(defaultData.get("condition_title")));
        condition.setLevelUpTips(String.valueOf(defaultData.get("levelUpTips")));
        // The condition value is cast to ArrayList, so a value of another type throws
        // ClassCastException here, and a missing key passes null on.
        condition.updateView((ArrayList) defaultData.get("condition"));
    }

    public interface OnGetTaskAwardLister {
        void awardCallBack(int award);
    }
}
