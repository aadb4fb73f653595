/*
 * Shows a titled grid of benefit items and an optional link to a page with more items. The parent
 * calls setEquityTitle, updataView, setDiyMorePageUrl and setMoreEquityVisibility. updataView
 * refills list, which the adapter holds, and toggles the section's visibility. Tapping the
 * more-items layout opens AutoTitleWebViewActivity_forApi with diyMorePageUrl as the "url" extra,
 * but only when that url is not empty.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.NoSrollGridView;
import com.by.yuquan.app.myselft.equity.v2.adapter.EquityContentAdapter;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;

import java.util.ArrayList;

public class EquityContentFragment extends BaseFragment {
    private EquityContentAdapter adapter;
    /**
     * Handed to the adapter in initView and changed in place by updataView, so the grid reads
     * whatever this list holds.
     */
    ArrayList list = new ArrayList();
    @BindView(R.id.equitycontent_title)
    TextView equitycontent_title;
    @BindView(R.id.equitycontent_gridview)
    NoSrollGridView equitycontent_gridview;
    @BindView(R.id.equitycontent_root_layout)
    LinearLayout equitycontent_root_layout;
    @BindView(R.id.line_layout)
    LinearLayout line_layout;
    @BindView(R.id.look_more_equity_layout)
    LinearLayout look_more_equity_layout;
    /**
     * While this is empty, tapping the more-items layout does nothing.
     */
    private String diyMorePageUrl = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.equitycontentfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }


    public void setEquityTitle(String title) {
        // Ignored while the view is unbound.
        if (equitycontent_title != null) {
            equitycontent_title.setText(title);
        }
    }

    /**
     * The list is cleared first, so null data empties the grid; empty data also hides the section,
     * and non-empty data makes it visible again.
     */
    public void updataView(ArrayList data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (data == null || data.size() == 0) {
            if (equitycontent_root_layout != null) {
                equitycontent_root_layout.setVisibility(View.GONE);
            }
        } else if (equitycontent_root_layout != null) {
            equitycontent_root_layout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Sets a fixed title when the view is created; a setEquityTitle call made earlier was
        // skipped by its null check, so this text stays until setEquityTitle runs again.
        equitycontent_title.setText("运营商权益");
        adapter = new EquityContentAdapter(getContext(), list);
        equitycontent_gridview.setAdapter(adapter);
    }

    @OnClick(R.id.look_more_equity_layout)
    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.look_more_equity_layout:
                // Exceptions from building or starting the activity are caught and ignored, so a
                // failed launch leaves the screen as it is.
                if (!TextUtils.isEmpty(diyMorePageUrl)) {
                    try {
                        Intent it = new Intent(getContext(), AutoTitleWebViewActivity_forApi.class);
                        it.putExtra("url", diyMorePageUrl);
                        startActivity(it);
                    } catch (Exception ep) {
                    }
                }

                break;
        }
    }

    public void setDiyMorePageUrl(String diyMorePageUrl) {
        this.diyMorePageUrl = diyMorePageUrl;
    }

    public void setMoreEquityVisibility(int visibility) {
        // Unlike the other setters there is no null check here, so this needs the view to be
        // bound; it shows or hides the divider and the link together.
        line_layout.setVisibility(visibility);
        look_more_equity_layout.setVisibility(visibility);
    }
}
