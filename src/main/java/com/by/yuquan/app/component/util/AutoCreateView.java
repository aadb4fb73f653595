package com.by.yuquan.app.component.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.app.component.BaseVewLinearlayout;
import com.by.yuquan.app.component.MySelftProfitViewV3;
import com.by.yuquan.app.component.MyselfTitleBarV3;
import com.by.yuquan.app.component.TopViewPager;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds a page from its config: each component {name, params} in order becomes a view in the group.
 * Components: edit-top-viewpager (the channel strip with its pages), edit-slides (a banner), edit-menu (a
 * grid of icons, params.list of {title, img, link}), edit-user-info (the user header), edit-profit (the
 * earnings card). Other names (pop-ups, the strip's lead page) are read where they are used and skipped
 * here. params.bgImg of the first component that has it goes into the page's background image.
 */
public class AutoCreateView extends BaseCreateViewImp {
    private static final int MENU_COLUMNS = 4;
    private final Context context;
    private final LinearLayout group;
    private final ImageView bgImageView;
    /** 0 a whole page, 1 the "my" page, 3 the header of a channel page. */
    private int frompage = 0;

    public AutoCreateView(Context context, LinearLayout group) {
        this(context, group, null);
    }

    public AutoCreateView(Context context, LinearLayout group, ImageView bgImageView) {
        this.context = context;
        this.group = group;
        this.bgImageView = bgImageView;
    }

    public void setFrompage(int frompage) {
        this.frompage = frompage;
    }

    public void createView(ArrayList list) {
        if (list == null) {
            return;
        }
        boolean bgSet = false;
        for (Object item : list) {
            LinkedTreeMap component = toTreeMap(item);
            if (component == null) {
                continue;
            }
            String name = String.valueOf(component.get("name"));
            LinkedTreeMap params = toTreeMap(component.get("params"));
            if (params == null) {
                params = new LinkedTreeMap();
            }
            if (!bgSet && bgImageView != null && params.get("bgImg") != null) {
                Glide.with(context).load(String.valueOf(params.get("bgImg"))).into(bgImageView);
                bgSet = true;
            }
            try {
                View view = createComponent(name, params);
                if (view != null) {
                    group.addView(view, layoutParamsFor(view));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private View createComponent(String name, LinkedTreeMap params) throws Exception {
        BaseVewLinearlayout component;
        switch (name) {
            case "edit-top-viewpager":
                component = new TopViewPager(context);
                break;
            case "edit-slides":
                component = new BannerView(context);
                break;
            case "edit-user-info":
                component = new MyselfTitleBarV3(context);
                break;
            case "edit-profit":
                component = new MySelftProfitViewV3(context);
                break;
            case "edit-menu":
                return createMenu(params);
            default:
                return null;
        }
        component.updateView(params);
        return component;
    }

    /**
     * On a whole page the channel strip takes the height left by the other components.
     */
    private LinearLayout.LayoutParams layoutParamsFor(View view) {
        if (view instanceof TopViewPager && frompage == 0) {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private View createMenu(LinkedTreeMap params) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xFFFFFFFF);
        List items = params.get("list") instanceof List ? (List) params.get("list") : new ArrayList();
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % MENU_COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(MENU_COLUMNS);
                menu.addView(row);
            }
            final LinkedTreeMap item = toTreeMap(items.get(i));
            View cell = LayoutInflater.from(context).inflate(R.layout.auto_menu_item, row, false);
            ((TextView) cell.findViewById(R.id.menu_item_title)).setText(String.valueOf(item.get("title")));
            Glide.with(context).load(String.valueOf(item.get("img")))
                    .placeholder(R.mipmap.menu_item_default).error(R.mipmap.menu_item_default)
                    .into((ImageView) cell.findViewById(R.id.menu_item_img));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkedTreeMap link = toTreeMap(item.get("link"));
                    if (link != null) {
                        ActivityManager.getInstance().startActivity(context, link);
                    }
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return menu;
    }

    /**
     * Config comes from Gson (LinkedTreeMap) or from the services' parser (HashMap); the components read
     * Gson's type.
     */
    private static LinkedTreeMap toTreeMap(Object value) {
        if (value instanceof LinkedTreeMap) {
            return (LinkedTreeMap) value;
        }
        if (value instanceof Map) {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(value), LinkedTreeMap.class);
        }
        return null;
    }
}
