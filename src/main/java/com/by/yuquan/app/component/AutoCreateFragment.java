/*
 * Inflates an empty container and asks the config service for the page named by the host intent.
 * Once the config arrives, it builds that page's components into the container. The view is
 * returned before the answer comes, so the components are added later.
 */
package com.by.yuquan.app.component;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A page built from config (link type 20): the host intent's autoactivity_id names the page config, whose
 * components AutoCreateView builds.
 */
public class AutoCreateFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auto_create_layout, container, false);
        LinearLayout group = view.findViewById(R.id.group);
        // A missing extra gives a null id, which is handed to the config service as it is.
        String id = getActivity().getIntent().getStringExtra("autoactivity_id");
        // The listener is wrapped together with this fragment before it goes to the service.
        ConfigService.getInstance(getContext()).getAppConfig(id, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // data.content holds the components as a JSON string.
                ArrayList list = new Gson().fromJson(String.valueOf(((HashMap) map.get("data")).get("content")), ArrayList.class);
                // Posting to the container runs the build through the view's message queue on the
                // main thread. Gson's raw ArrayList parse yields a list of LinkedTreeMap items,
                // one per component.
                group.post(() -> {
                    AutoCreateView autoCreateView = new AutoCreateView(getContext(), group);
                    autoCreateView.setFrompage(0);
                    autoCreateView.createView(list);
                });
            }

            // On failure nothing is built, and the page stays as the empty container.
            @Override
            public void fail(HashMap map) {
            }
        }, this));
        return view;
    }
}
