/*
 * Stand-in for ViewSkeletonScreen (com.ethanhua.skeleton, not served). show() puts the skeleton
 * layout in the bound view's place in its parent (same index and layout params); with shimmer on,
 * a band of the shimmer colour, tilted by the angle, sweeps across it once per duration. hide()
 * puts the bound view back.
 */
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewSkeletonScreen {

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        private int angle = 20;
        private int duration = 1000;
        /**
         * The default shimmer colour here is plain white, while the Skeleton library's builder
         * defaults to its own shimmer colour resource.
         */
        private int colorRes = android.R.color.white;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private final View actualView;
    private final View skeletonView;
    private ShimmerLayout shimmerLayout;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        Context context = actualView.getContext();
        ViewGroup parent = (ViewGroup) actualView.getParent();
        View skeleton = LayoutInflater.from(context).inflate(builder.layoutRes, parent, false);
        if (builder.shimmer) {
            shimmerLayout = new ShimmerLayout(context, ContextCompat.getColor(context, builder.colorRes), builder.angle, builder.duration);
            shimmerLayout.addView(skeleton);
            skeleton = shimmerLayout;
        }
        skeletonView = skeleton;
    }

    private void show() {
        swap(actualView, skeletonView);
        if (shimmerLayout != null) {
            shimmerLayout.start();
        }
    }

    public void hide() {
        if (shimmerLayout != null) {
            shimmerLayout.stop();
        }
        swap(skeletonView, actualView);
    }

    private static void swap(View shown, View replacement) {
        ViewGroup parent = (ViewGroup) shown.getParent();
        if (parent == null || replacement.getParent() != null) {
            return;
        }
        int index = parent.indexOfChild(shown);
        ViewGroup.LayoutParams params = shown.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(replacement, index, params);
    }

    /** Draws the sweeping shimmer band over its child. */
    private static class ShimmerLayout extends FrameLayout {
        private final Paint paint = new Paint();
        private final Matrix matrix = new Matrix();
        private final int angle;
        private final ValueAnimator animator;
        private float progress;

        ShimmerLayout(Context context, int color, int angle, int duration) {
            super(context);
            this.angle = angle;
            setWillNotDraw(false);
            int clear = color & 0x00FFFFFF;
            paint.setShader(new LinearGradient(0, 0, 1, 0, new int[]{clear, color, clear}, null, Shader.TileMode.CLAMP));
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
        }

        void start() {
            animator.start();
        }

        void stop() {
            animator.cancel();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (!animator.isRunning() || getWidth() == 0) {
                return;
            }
            float band = getWidth() / 2f;
            matrix.setScale(band, 1);
            matrix.postRotate(angle);
            matrix.postTranslate(-band + progress * (getWidth() + band), 0);
            paint.getShader().setLocalMatrix(matrix);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
