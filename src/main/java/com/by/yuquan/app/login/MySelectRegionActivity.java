/*
 * Builds the region list from two parallel string arrays, and a tap returns the code of that row
 * as the result and closes the screen.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 选择国家和地区: lists the regions with their dialling codes; a tap returns the bare code (e.g. "852")
 * under "before" to MyLoginMobileActivity.
 */
public class MySelectRegionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_select_region);
        setTitleName("选择国家和地区");
        final String[] names = getResources().getStringArray(R.array.setlogin_region_names);
        final String[] codes = getResources().getStringArray(R.array.setlogin_region_codes);
        // names and codes must have the same length and order. A shorter codes array throws in
        // this loop, and a longer one leaves its extra codes unused. A name X with code 852
        // becomes the row "X  +852".
        String[] rows = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            rows[i] = names[i] + "  +" + codes[i];
        }
        ListView listView = findViewById(R.id.lv_region);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_my_select_region, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // The row position indexes codes directly, which holds because rows was built in the
            // same order, and only the digits go back, without the "+".
            intent.putExtra("before", codes[position]);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onClick(View v) {
    }
}
