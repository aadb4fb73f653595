package com.by.yuquan.app.classify;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.PlainPageFragment;

/**
 * The classify page (/newIndex): the first commit holds nothing of this page but its name and the extras it is given.
 */
public class ClassifyFragment extends PlainPageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.title_classify;
    }
}
