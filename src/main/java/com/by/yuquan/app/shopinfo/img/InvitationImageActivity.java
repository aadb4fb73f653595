/*
 * Shows invitation images from the intent as swipeable pages with a count line, and reports each
 * newly selected page to other screens through the default EventBus. The pager adapter creates one
 * ImageView per page, loaded by Glide, and a tap on any page closes the screen.
 */
package com.by.yuquan.app.shopinfo.img;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.myselft.invitation.InvitationFragment_v2;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 邀请海报的大图预览：左右翻看，翻到的页通过 EventBus 告诉邀请页（INVITATION_PAGE_CHANGED），点图返回。
 */
public class InvitationImageActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitationimageactivity_layout);
        ArrayList<UserViewInfo> images = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES);
        TextView indicator = findViewById(R.id.image_indicator);
        ViewPager pager = findViewById(R.id.image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are keyed by their views: instantiateItem adds and returns the view, and
                // destroyItem removes it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(InvitationImageActivity.this);
                Glide.with(InvitationImageActivity.this).load(images.get(position).getUrl()).into(image);
                image.setOnClickListener(v -> finish());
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
                // Position is zero-based: for the third of four images the line reads 3/4, and
                // arg1 below is 2.
                indicator.setText((position + 1) + "/" + images.size());
                // Subscribers tell this event apart by what; arg1 carries the selected page index.
                Message message = new Message();
                message.what = InvitationFragment_v2.INVITATION_PAGE_CHANGED;
                message.arg1 = position;
                EventBus.getDefault().post(message);
            }
        });
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        // Set directly so the line is right for the starting page before any swipe.
        indicator.setText((position + 1) + "/" + images.size());
        // ViewPager clamps an index beyond the list, while the count line above uses the raw
        // value.
        pager.setCurrentItem(position);
    }
}
