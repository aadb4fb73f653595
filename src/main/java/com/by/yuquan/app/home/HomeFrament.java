/*
 * Inflates a vertical group and hands it, with a copy of HOMEN_CHILD_CONTENT, to AutoCreateView,
 * which appends one view per known component.
 */
package com.by.yuquan.app.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.util.AutoCreateView;

import java.util.ArrayList;

/**
 * The home page (/home): the components that the app config lists in HOMEN_CHILD_CONTENT, built by
 * AutoCreateView (the channel strip TopViewPager among them).
 */
public class HomeFrament extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auto_create_layout, container, false);
        // With no home config, the page stays as the bare inflated layout.
        if (AppApplication.HOMEN_CHILD_CONTENT != null) {
            // No background ImageView is passed, so any params.bgImg is ignored on this page.
            AutoCreateView autoCreateView = new AutoCreateView(getContext(), (LinearLayout) view.findViewById(R.id.group));
            // Frompage 0 gives the channel strip a weight of 1, so it fills the height the other
            // components leave.
            autoCreateView.setFrompage(0);
            // The builder iterates a copy, not the shared static list.
            autoCreateView.createView(new ArrayList(AppApplication.HOMEN_CHILD_CONTENT));
        }
        return view;
    }
}
