package com.by.yuquan.app.myselft.mycollection;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.PlainPageFragment;

/**
 * My footprint (/footprint): the first commit holds nothing of this page but its name and the extras it is given.
 */
public class MyFootprintFragment extends PlainPageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.title_footprint;
    }
}
