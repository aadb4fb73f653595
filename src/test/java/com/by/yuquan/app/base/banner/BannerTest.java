/*
 * Lays out a Banner and a BannerViewPager in a Robolectric activity and steps the main looper's
 * clock to check automatic paging, the position text and tap reporting. The Banner is configured
 * the way the goods pages do it, then start builds its views; the helpers take its first child as
 * the pager and its third as the number text. The gallery is configured through a builder chain
 * that ends in build, and it adds two extra pages for looping, one of them a copy of the last
 * poster placed first. Its page-change listener receives poster indices rather than pager
 * positions.
 */
package com.by.yuquan.app.base.banner;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.base.banner.loader.ImageLoader;
import com.by.yuquan.app.base.gallery.views.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods-page banner and the invitation poster gallery: they page their images by themselves, show
 * which image is up and report taps by image index.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private Activity activity;
    private FrameLayout root;
    /**
     * Paths passed to the image loader, so the test can tell which images were actually loaded.
     */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    private static ViewPager pagerIn(ViewGroup banner) {
        // Relies on start having made the ViewPager the banner's first child.
        return (ViewPager) banner.getChildAt(0);
    }

    private static TextView numberIn(Banner banner) {
        return (TextView) banner.getChildAt(2);
    }

    private void wait(int ms) {
        // Advances the looper clock by ms and runs whatever falls due; wait(0) only runs what is
        // already posted.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void goodsBannerTurnsItsImagesAndReportsTaps() {
        Banner banner = new Banner(activity);
        root.addView(banner, new FrameLayout.LayoutParams(1080, 1080));
        List<Integer> taps = new ArrayList<>();
        // As the goods pages set it up: number indicator on the right, 3 s per image.
        banner.setBannerStyle(2);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                shown.add(String.valueOf(path));
            }
        });
        banner.setImages(new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")));
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(new ArrayList<String>());
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(7);
        banner.setOnBannerListener(taps::add);
        banner.start();
        // Running the pending posts lets the first page show 1/3 before any time passes.
        wait(0);
        assertEquals("1/3", numberIn(banner).getText().toString());
        assertEquals(View.VISIBLE, numberIn(banner).getVisibility());

        // Each 3000 ms step matches setDelayTime, so each step turns one page; the third step
        // wraps from index 2 back to 0.
        wait(3000);
        assertEquals(1, pagerIn(banner).getCurrentItem());
        assertEquals("2/3", numberIn(banner).getText().toString());
        wait(3000);
        assertEquals(2, pagerIn(banner).getCurrentItem());
        wait(3000);
        assertEquals("after the last image the first comes again", 0, pagerIn(banner).getCurrentItem());

        // Tapping the first pager child reports one index to the listener; by now the loader must
        // have been given at least the first two images.
        pagerIn(banner).getChildAt(0).performClick();
        assertEquals(1, taps.size());
        assertEquals(true, shown.containsAll(Arrays.asList("a.jpg", "b.jpg")));
    }

    @Test
    public void posterGalleryLoopsAndReportsTheImageIndex() {
        BannerViewPager gallery = new BannerViewPager(activity);
        root.addView(gallery, new FrameLayout.LayoutParams(1080, 1400));
        List<Integer> changes = new ArrayList<>();
        List<Integer> taps = new ArrayList<>();
        gallery.addOnPageChangeLiser(changes::add);
        List<String> posters = Arrays.asList("p1.png", "p2.png", "p3.png");
        gallery.initBanner(posters, true, 1, 0.85f, true).addPageMargin(0, 45).addPoint(3).addPointBottom(1)
                .addStartTimer(600).finishConfig()
                .addBannerListener((position, view) -> taps.add(position)).build();
        ViewPager pager = gallery.getmViewPager();
        wait(0);
        // One copy of the last poster stands first, so poster 0 is page 1.
        assertEquals(1, pager.getCurrentItem());
        // Three posters plus the two extra pages give a count of 5.
        assertEquals(5, pager.getAdapter().getCount());

        // Jumping to page 0, the leading copy, reports poster 2, and page 2 reports poster 1: the
        // listener gets the page minus one, with the copy mapped to the poster it shows.
        pager.setCurrentItem(0, false);
        wait(0);
        assertEquals("the copy before the first is the last poster", Integer.valueOf(2), changes.get(changes.size() - 1));
        gallery.getmViewPager().setCurrentItem(2, false);
        wait(0);
        assertEquals(Integer.valueOf(1), changes.get(changes.size() - 1));
        // Every pager child is clicked because child order need not follow page order; at least
        // one tap must report poster 1, the page now shown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertEquals(true, taps.contains(1));
    }
}
