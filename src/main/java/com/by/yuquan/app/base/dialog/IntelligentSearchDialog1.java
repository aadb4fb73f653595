/*
 * showContent draws the map both in onCreate and whenever updateContentValue swaps it after the
 * layout exists. goods() decides the mode each time: a map under obj shows the goods card and
 * "查看详情", anything else shows the raw text and "搜索". Every click dismisses, and only submit goes
 * on. It opens a detail page picked by the goods' type with the goods map, or the search page with
 * keyword().
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;

import java.util.HashMap;

/**
 * Clipboard smart search. Map keys: str (the copied text), obj (the goods the backend recognised in it),
 * convert_str (the text to search for it), isqingchu ("1": clear the clipboard so the text is not offered
 * again). With goods it shows them and opens their detail page; else it offers to search the text.
 */
public class IntelligentSearchDialog1 extends Dialog implements View.OnClickListener {
    private final Context mContext;
    /**
     * Replaced by updateContentValue; goods() and keyword() read it afresh, so a click uses the
     * latest result.
     */
    private HashMap map;

    public IntelligentSearchDialog1(Context context, int themeResId, HashMap map) {
        super(context, themeResId);
        this.mContext = context;
        this.map = map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_intelligent_search_layout);
        findViewById(R.id.intelligent_cancel).setOnClickListener(this);
        findViewById(R.id.intelligent_submit).setOnClickListener(this);
        showContent();
    }

    /**
     * Shows a new clipboard result in the same dialog.
     */
    public void updateContentValue(HashMap map) {
        this.map = map;
        // The submit view exists only after onCreate, which draws the map itself.
        if (findViewById(R.id.intelligent_submit) != null) {
            showContent();
        }
    }

    private HashMap goods() {
        // A missing obj, or one of another type, means search mode.
        return map.get("obj") instanceof HashMap ? (HashMap) map.get("obj") : null;
    }

    private String keyword() {
        String convert = String.valueOf(map.get("convert_str"));
        // String.valueOf turns a missing value into "null", hence that check: with convert_str
        // absent and str "abc", the keyword is "abc".
        return TextUtils.isEmpty(convert) || "null".equals(convert) ? String.valueOf(map.get("str")) : convert;
    }

    private void showContent() {
        // Checked on every showContent, so each update carrying "1" replaces the clipboard with an
        // empty text clip again.
        if ("1".equals(String.valueOf(map.get("isqingchu")))) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        HashMap goods = goods();
        View goodsLayout = findViewById(R.id.intelligent_goods_layout);
        TextView text = findViewById(R.id.intelligent_text);
        TextView submit = findViewById(R.id.intelligent_submit);
        if (goods != null) {
            goodsLayout.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.intelligent_goods_title)).setText(String.valueOf(goods.get("title")));
            ((TextView) findViewById(R.id.intelligent_goods_price)).setText("券后价 ￥" + goods.get("coupon_price"));
            Glide.with(mContext).load(String.valueOf(goods.get("thumb"))).into((ImageView) findViewById(R.id.intelligent_goods_img));
            submit.setText("查看详情");
        } else {
            goodsLayout.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            text.setText(String.valueOf(map.get("str")));
            submit.setText("搜索");
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel and submit both close the dialog; only submit continues.
        dismiss();
        if (v.getId() != R.id.intelligent_submit) {
            return;
        }
        Intent intent = new Intent();
        HashMap goods = goods();
        if (goods != null) {
            // Neither 21 nor 31, so a missing or unparsable type opens the Taobao page.
            int type = 11;
            try {
                // Parsed through Double, so "21" and "21.0" both give 21.
                type = Double.valueOf(String.valueOf(goods.get("type"))).intValue();
            } catch (Exception e) {
            }
            if (type == 21) {
                intent.setClass(mContext, ShopJingDongInfoactivity.class);
            } else if (type == 31) {
                intent.setClass(mContext, ShopPddInfoactivity.class);
            } else {
                intent.setClass(mContext, ShopTaobaoInfoactivity.class);
            }
            // The whole goods map goes along as the Serializable extra "good".
            intent.putExtra("good", goods);
        } else {
            intent.setClass(mContext, HomeMainSearchActivity.class);
            intent.putExtra("keyword", keyword());
        }
        mContext.startActivity(intent);
    }
}
