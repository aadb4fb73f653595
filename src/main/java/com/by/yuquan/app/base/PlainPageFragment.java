package com.by.yuquan.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The plainest form of a page of which the app holds nothing but its name and the extras that the router
 * gives it: a title bar with a back button and the title, and the extras of the host activity's intent.
 */
public abstract class PlainPageFragment extends BaseFragment {

    /** The title shown when the host intent carries no "name". */
    protected abstract int getTitleRes();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plain_page_layout, container, false);
        Activity activity = getActivity();
        Bundle extras = activity.getIntent().getExtras();
        String name = extras == null ? null : extras.getString("name");
        ((TextView) view.findViewById(R.id.title)).setText(TextUtils.isEmpty(name) ? getString(getTitleRes()) : name);
        StringBuilder text = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) view.findViewById(R.id.content)).setText(text.toString().trim());
        View back = view.findViewById(R.id.back_layout);
        // A page that is a main tab has nothing to go back to.
        back.setVisibility(activity instanceof FragmentHostActivity ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> activity.finish());
        return view;
    }
}
