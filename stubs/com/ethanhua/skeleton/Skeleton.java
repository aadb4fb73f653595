/*
 * Stand-in for Skeleton (com.ethanhua.skeleton, not served): entry point that binds a skeleton
 * screen to the view it will cover while that view's data loads.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
