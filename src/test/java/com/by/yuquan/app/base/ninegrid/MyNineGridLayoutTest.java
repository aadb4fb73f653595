/*
 * Lays out a MyNineGridLayout by hand at a width of 908 px and checks where four pictures land,
 * that tapping one opens FullImageActivity with its URL, that more than nine URLs yield nine
 * children, and that an empty list hides the grid.
 */
package com.by.yuquan.app.base.ninegrid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.by.yuquan.app.material.FullImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A comment's pictures on the goods page: laid out in a grid by their number, each opening full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyNineGridLayoutTest {

    @Test
    public void picturesFillTheGridAndOpenFullScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyNineGridLayout grid = new MyNineGridLayout(activity);
        grid.setUrlList(new ArrayList<>(Arrays.asList("http:a.jpg", "http:b.jpg", "http:c.jpg", "http:d.jpg")));
        grid.measure(View.MeasureSpec.makeMeasureSpec(908, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 908, grid.getMeasuredHeight());
        // Four pictures stand two by two in cells of a third of the width (gaps of 4 px at density 1).
        assertEquals(300, grid.getChildAt(3).getLeft() - grid.getChildAt(2).getLeft() - 4);
        assertEquals(grid.getChildAt(2).getLeft(), grid.getChildAt(0).getLeft());
        assertEquals(2 * 300 + 4, grid.getMeasuredHeight());

        // Tapping the fourth picture carries its own URL, http:d.jpg, in the url extra.
        grid.getChildAt(3).performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("http:d.jpg", full.getStringExtra("url"));

        // Idling first runs whatever the tap posted, before the list is replaced.
        shadowOf(activity.getMainLooper()).idle();
        // Ten URLs still give only nine children, and an empty list then hides the grid.
        grid.setUrlList(new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")));
        assertEquals(9, grid.getChildCount());
        grid.setUrlList(new ArrayList<String>());
        assertEquals(View.GONE, grid.getVisibility());
    }
}
