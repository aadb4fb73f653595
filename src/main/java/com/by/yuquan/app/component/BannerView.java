/*
 * Turns a component config into a BannerModel and then configures the Banner from it. In order, it
 * sets the image URLs, indicator style, image loader, delay, autoplay and click handler, and then
 * starts the banner. The click handler reads the model's own item list. Because exactly one URL is
 * built per item, the clicked position indexes the same item in both lists.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.banner.listener.OnBannerListener;
import com.by.yuquan.app.base.banner.loader.ImageLoader;
import com.by.yuquan.app.component.model.BannerModel;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;

/**
 * Slides component ("edit-slides", params.list of {img, link}): a Banner in a padded frame. A tap on a
 * slide with a link opens it.
 */
public class BannerView extends BaseVewLinearlayout {
    /** The frame around the banner; owners change its padding. */
    public FrameLayout banner_layout;
    /**
     * Created once in the constructor and reconfigured on each updateView.
     */
    private final Banner banner;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        banner_layout = new FrameLayout(context);
        // 10dp in pixels; for example, a density of 3 gives 30px.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        // The padding is on the left, top and right only, with none at the bottom.
        banner_layout.setPadding(padding, padding, padding, 0);
        banner = new Banner(context);
        banner_layout.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(banner_layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void updateView(LinkedTreeMap configMap) throws Exception {
        BannerModel model = new BannerModel();
        // Only a list value is taken as the slides. Anything else leaves the model's own images in
        // place.
        if (configMap.get("list") instanceof ArrayList) {
            model.setImgs((ArrayList) configMap.get("list"));
        }
        updateView(model);
    }

    public void updateView(final BannerModel model) {
        final ArrayList imgs = model.getImgs();
        final int corners = model.getRoundcorners();
        ArrayList<String> urls = new ArrayList<>();
        for (Object img : imgs) {
            // A map item gives its img value as text, so a missing img becomes the string "null".
            // A plain string item is used as the URL itself.
            urls.add(img instanceof Map ? String.valueOf(((Map) img).get("img")) : String.valueOf(img));
        }
        int style = Banner.CIRCLE_INDICATOR;
        // A style that is missing or not a number falls back to the circle indicator; for example,
        // "2" gives 2 but "abc" keeps CIRCLE_INDICATOR.
        try {
            style = Integer.parseInt(model.getStyle());
        } catch (Exception e) {
        }
        banner.setBannerStyle(style);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // A radius above zero crops the image to its view first and then rounds the
                // corners, for example RoundedCorners(8) for a value of 8. Zero or less loads the
                // image as it is.
                if (corners > 0) {
                    Glide.with(context).load(path).transform(new CenterCrop(), new RoundedCorners(corners)).into(imageView);
                } else {
                    Glide.with(context).load(path).into(imageView);
                }
            }
        });
        banner.setImages(urls);
        banner.setDelayTime(model.getAutoTimes());
        banner.isAutoPlay(true);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Items without a map link, such as plain strings, ignore the tap.
                Object img = imgs.get(position);
                if (img instanceof Map && ((Map) img).get("link") instanceof Map) {
                    Object link = ((Map) img).get("link");
                    // The router takes Gson's map type; a link parsed by the services comes as a HashMap.
                    LinkedTreeMap linkMap = link instanceof LinkedTreeMap ? (LinkedTreeMap) link
                            : new Gson().fromJson(new Gson().toJson(link), LinkedTreeMap.class);
                    ActivityManager.getInstance().startActivity(getContext(), linkMap);
                }
            }
        });
        // Called last, after images, style, loader and listener are all set.
        banner.start();
    }
}
