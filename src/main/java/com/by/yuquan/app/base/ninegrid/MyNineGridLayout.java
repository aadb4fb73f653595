/*
 * Shows the first nine urls as cropped images in a grid. setUrlList builds the images and picks
 * the column count. onMeasure and onLayout both get the cell size from the width through cellSize,
 * so the two always agree.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.material.FullImageActivity;

import java.util.List;

/**
 * The pictures of a comment, at most nine: one alone at two thirds of the width, four in two columns,
 * otherwise three columns of square cells. A tap shows the picture full screen.
 */
public class MyNineGridLayout extends ViewGroup {
    private static final int MAX = 9;
    private int gap;
    private int columns = 3;

    public MyNineGridLayout(Context context) {
        this(context, null);
    }

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<String> urls) {
        removeAllViews();
        int count = Math.min(urls.size(), MAX);
        // One picture gives 1 column, four give 2 (a 2 by 2 grid), and any other count gives 3.
        columns = count == 1 ? 1 : count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final String url = urls.get(i);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFEEEEEE);
            Glide.with(getContext()).load(url).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), FullImageActivity.class);
                    intent.putExtra("url", url);
                    getContext().startActivity(intent);
                }
            });
            addView(image);
        }
        // An empty list hides the grid.
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private int cellSize(int width) {
        // Two columns still use the three-column cell, so four pictures leave the third column
        // empty. For example, a width of 300 and a gap of 12 (density 3) give (300 - 24) / 3 = 92.
        return columns == 1 ? width * 2 / 3 : (width - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rounds up: five pictures in 3 columns give 2 rows.
        int rows = (getChildCount() + columns - 1) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // The height spec is ignored: for example, 2 rows of 92 with a gap of 12 give 196.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // For example, index 4 in 3 columns lands in column 1, row 1, so both left and top are
            // cell + gap.
            int left = (i % columns) * (cell + gap);
            int top = (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
