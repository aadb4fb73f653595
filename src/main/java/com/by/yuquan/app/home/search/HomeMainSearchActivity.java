/*
 * Keyword search screen that switches between a history list and an embedded result fragment. The
 * submit button, the keyboard search action, a history row, a platform tap while results are
 * showing, and a keyword extra at launch all lead into search. search hides the keyboard and the
 * history, adds the one SearchResultFragment when first needed, resets it and asks it for results.
 * The selected platform lives in the type field, which selectType sets. Back and the clear button
 * both return to the history view through showHistory, which rebuilds its rows from the database.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.HistoricalRecord;
import com.youquanyun.app.greendao.HistoricalRecordDao;

import java.util.List;

/**
 * 关键词搜索：输入关键词、选平台（intent 的 int type：0 淘宝、1 京东、2 拼多多、3 唯品会），
 * 搜索后在本页显示 SearchResultFragment 的结果（平台类型为 type + 1）。未搜索时显示搜索记录。
 */
public class HomeMainSearchActivity extends BaseActivity {

    private EditText search_edit;
    private LinearLayout search_type_layout;
    private View history_layout;
    private LinearLayout history_list;
    private View search_result_content;
    private SearchResultFragment searchResultFragment;
    /**
     * Index of the selected platform tab, which is also the child index in search_type_layout; it
     * starts at the first tab.
     */
    private int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homemainsearchactivity_layout);
        search_edit = findViewById(R.id.search_edit);
        search_type_layout = findViewById(R.id.search_type_layout);
        history_layout = findViewById(R.id.history_layout);
        history_list = findViewById(R.id.history_list);
        search_result_content = findViewById(R.id.search_result_content);

        findViewById(R.id.titleBar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.search_submit_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(search_edit.getText().toString().trim());
            }
        });
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(search_edit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every stored record, then showHistory redraws the now-empty list and
                // also hides any visible results.
                getHistoricalRecordDao().deleteAll();
                showHistory();
            }
        });
        // Each child of search_type_layout is a platform tab, and its position becomes the type,
        // so the order of the tabs in the layout defines the type values.
        for (int i = 0; i < search_type_layout.getChildCount(); i++) {
            final int index = i;
            search_type_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType(index);
                    // Searching again only while results are visible re-runs the current keyword
                    // on the new platform; in the history view a tap only changes the selection.
                    if (search_result_content.getVisibility() == View.VISIBLE) {
                        search(search_edit.getText().toString().trim());
                    }
                }
            });
        }
        // The intent's type picks the starting tab. selectType has no range check, so a value
        // beyond the tab count highlights no tab but is still used in search.
        selectType(getIntent().getIntExtra("type", 0));
        showHistory();
        // The clipboard smart search hands its text on as "keyword".
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            search_edit.setText(keyword);
            // Posting defers the search until after onCreate, once the view is attached, so the
            // fragment transaction and the keyboard call run on a ready window.
            search_edit.post(() -> search(keyword));
        }
    }

    private void selectType(int index) {
        type = index;
        // Colours every tab and highlights only the one at index; each child is cast to TextView,
        // so the tab layout may hold only TextViews.
        for (int i = 0; i < search_type_layout.getChildCount(); i++) {
            ((TextView) search_type_layout.getChildAt(i)).setTextColor(getResources().getColor(
                    i == index ? R.color.searchResultTabColor_on : R.color.searchResultTabColor_off));
        }
    }

    private HistoricalRecordDao getHistoricalRecordDao() {
        return DbManager.getInstance(this).getDaoSession().getHistoricalRecordDao();
    }

    /**
     * 搜索记录，新的在前；点一条即搜它
     */
    private void showHistory() {
        // Hiding the results here makes onBackPressed, which tests their visibility, leave the
        // screen on the next back press.
        search_result_content.setVisibility(View.GONE);
        history_layout.setVisibility(View.VISIBLE);
        // The rows are rebuilt from scratch on each call, so clearing first keeps them from
        // stacking up.
        history_list.removeAllViews();
        List<HistoricalRecord> records = getHistoricalRecordDao().queryBuilder()
                .orderDesc(HistoricalRecordDao.Properties.Id).list();
        for (final HistoricalRecord record : records) {
            TextView item = new TextView(this);
            item.setText(record.getContent());
            item.setTextSize(14);
            item.setTextColor(0xFF666666);
            item.setPadding(0, 20, 0, 20);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search_edit.setText(record.getContent());
                    search(record.getContent());
                }
            });
            history_list.addView(item);
        }
    }

    private void search(String keyword) {
        // An empty keyword (callers trim it first) only shows a toast and leaves the current view
        // as it was.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
        history_layout.setVisibility(View.GONE);
        search_result_content.setVisibility(View.VISIBLE);
        // The fragment is created once and reused. commitNow attaches it synchronously, so reSet
        // and searchData below can use it at once.
        if (searchResultFragment == null) {
            searchResultFragment = new SearchResultFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.search_result_content, searchResultFragment).commitNow();
        }
        searchResultFragment.reSet();
        // type + 1 shifts tab indices 0..3 to 1..4; for example, the second tab (index 1) is sent
        // as 2.
        searchResultFragment.searchData(type + 1, 1, 0, keyword, 0, "", "");
    }

    @Override
    public void onBackPressed() {
        // Back from the results returns to the history list; only from the history view does back
        // close the screen.
        if (search_result_content.getVisibility() == View.VISIBLE) {
            showHistory();
        } else {
            super.onBackPressed();
        }
    }
}
