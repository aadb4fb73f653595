/*
 * A pull-to-refresh container with one content child and an optional header laid out just above
 * it, both shifted down by offset. Once the content cannot scroll up, a downward drag sets offset
 * to half the finger travel; reaching the header's height arms a refresh, and lifting the finger
 * then pins offset at the header height and calls onRefresh. Every offset change goes through
 * setOffset, which notifies the listener and requests a layout. While refreshing, touches pass to
 * the children until the caller calls setRefreshing(false).
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新容器：内容视图到顶后继续下拉，露出自定义的头部视图；拉过头部高度后松手即刷新（onRefresh），
 * 直到 setRefreshing(false) 收起。下拉距离与是否可以松手刷新通过 OnPullRefreshListener 告知。
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /** 手指移动距离与下拉距离之比 */
    private static final float DRAG_RATE = 0.5f;

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    private View headerView;
    private View target;
    private OnPullRefreshListener listener;
    private boolean targetScrollWithLayout = true;
    private boolean refreshing = false;
    private boolean beingDragged = false;
    /**
     * True once the current drag has reached the header height; onPullEnable fires only when this
     * value flips.
     */
    private boolean pullEnable = false;
    /**
     * Current pull in pixels, zero or more, with no upper limit; it is the header's bottom edge
     * and, optionally, the content's top.
     */
    private int offset = 0;
    private float initialDownY;
    private float initialDownX;
    /**
     * Y that counts as zero pull; on intercept it is set touchSlop below the down point so the
     * header does not jump by the slop distance.
     */
    private float initialMotionY;
    private final int touchSlop;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Replaces any earlier header; the new one is full width and keeps its own height, which
     * onMeasure leaves unbounded.
     */
    public void setHeaderView(View view) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    /** 内容视图是否随头部一起下移 */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true 时停在头部高度显示刷新中（不回调 onRefresh），false 时收起头部
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Clears any drag so a later move is not taken as part of an earlier gesture.
        beingDragged = false;
        // headerHeight uses the last measured height, so a call before the first measure pins
        // offset at 0.
        setOffset(refreshing ? headerHeight() : 0);
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    /**
     * Takes the first child that is not the header; with only the header added, target stays null
     * and only the header is laid out.
     */
    private View getTarget() {
        if (target == null || target.getParent() != this) {
            target = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        if (listener != null) {
            listener.onPullDistance(offset);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View content = getTarget();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            // The unbounded height lets the header's own height become the pull needed to arm a
            // refresh.
            headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getTarget();
        if (content != null) {
            // With targetScrollWithLayout off the content stays in place and the header slides
            // down over it.
            int contentTop = top + (targetScrollWithLayout ? offset : 0);
            content.layout(left, contentTop, left + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
        if (headerView != null) {
            // The header's bottom sits at top + offset. Example: a 150 px header at offset 60 gets
            // its top at 60 - 150 = -90 from the padded top, so 60 px of it show; at offset 150
            // all of it shows.
            int headerTop = top + offset - headerView.getMeasuredHeight();
            headerView.layout(left, headerTop, left + headerView.getMeasuredWidth(), headerTop + headerView.getMeasuredHeight());
            headerView.bringToFront();
        }
    }

    private boolean canChildScrollUp() {
        View content = getTarget();
        // -1 asks whether the content can still scroll toward its top; while it can, the gesture
        // scrolls the content instead of pulling.
        return content != null && content.canScrollVertically(-1);
    }

    /**
     * 手势是否交给内部视图（横向滑动容器在子类中放行横向手势）
     */
    protected boolean shouldLeaveToChild(float dx, float dy) {
        // The base class never leaves a gesture to the child, so any downward move past the slop
        // can start a pull.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || headerView == null || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownX = ev.getX();
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - initialDownX;
                float dy = ev.getY() - initialDownY;
                // A pull starts only for a downward move beyond touch slop that shouldLeaveToChild
                // does not claim; upward moves keep the events with the child.
                if (!beingDragged && dy > touchSlop && !shouldLeaveToChild(dx, dy)) {
                    beingDragged = true;
                    initialMotionY = initialDownY + touchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || headerView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownX = ev.getX();
                initialDownY = ev.getY();
                // A down that reaches here was not consumed by any child, so the drag starts at
                // once and without slop.
                initialMotionY = initialDownY;
                beingDragged = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    return false;
                }
                // Half the finger travel below the start point, floored at zero. Example: start at
                // y 300 and finger at 700 give (700 - 300) * 0.5 = 200 px; a finger above 300
                // gives 0.
                int distance = (int) Math.max(0, (ev.getY() - initialMotionY) * DRAG_RATE);
                // With a 150 px header, 200 arms a refresh and dropping back under 150 disarms it.
                boolean enable = distance >= headerHeight();
                if (enable != pullEnable) {
                    pullEnable = enable;
                    if (listener != null) {
                        listener.onPullEnable(enable);
                    }
                }
                setOffset(distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!beingDragged) {
                    return false;
                }
                beingDragged = false;
                // A cancel never triggers a refresh, even when the pull was armed.
                boolean release = pullEnable && ev.getActionMasked() == MotionEvent.ACTION_UP;
                pullEnable = false;
                if (release) {
                    // setRefreshing moves the header to its full height before onRefresh runs, so
                    // the listener already sees isRefreshing true.
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    setOffset(0);
                }
                return true;
            default:
                return true;
        }
    }
}
