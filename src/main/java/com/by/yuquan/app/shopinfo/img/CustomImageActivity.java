/*
 * Shows the images passed in the intent as swipeable, zoomable pages, starting at a given
 * position, with an index line. The pager adapter creates one PhotoView per page and loads its url
 * with Glide. Both the page-change listener and onCreate feed showIndex, which writes either a dot
 * row or a count, depending on the indicator type.
 */
package com.by.yuquan.app.shopinfo.img;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

/**
 * 商品图的大图预览（GPreviewBuilder 打开）：左右翻看，双指或双击缩放，序号显示为"2/5"（Number）或圆点（Dot）；
 * isSingleFling 时单击返回。
 */
public class CustomImageActivity extends BaseActivity {

    private ArrayList<UserViewInfo> images;
    private TextView indicator;
    /**
     * May be null when the intent has no type; showIndex then uses the count form.
     */
    private GPreviewBuilder.IndicatorType type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customimageactivity_layout);
        images = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES);
        // A missing extra becomes an empty list, so getCount returns 0 instead of failing.
        if (images == null) {
            images = new ArrayList<>();
        }
        type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);
        // Defaults to true: a tap on any page closes the screen unless the intent says false.
        final boolean tapToClose = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, true);
        indicator = findViewById(R.id.custom_image_index);
        ViewPager pager = findViewById(R.id.custom_image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object is the view itself, as instantiateItem returns it and
                // destroyItem removes it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView image = new PhotoView(CustomImageActivity.this);
                image.enable();
                Glide.with(CustomImageActivity.this).load(images.get(position).getUrl()).into(image);
                if (tapToClose) {
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        // ViewPager clamps a position outside the list, but showIndex below gets the raw value;
        // the direct call fills in the indicator for the starting page.
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        if (type == GPreviewBuilder.IndicatorType.Dot) {
            StringBuilder dots = new StringBuilder();
            // For 4 images and position 2, this builds ○○●○.
            for (int i = 0; i < images.size(); i++) {
                dots.append(i == position ? "●" : "○");
            }
            indicator.setText(dots);
        } else {
            // Position is zero-based, so position 1 of 5 images shows 2/5.
            indicator.setText((position + 1) + "/" + images.size());
        }
    }
}
