package com.by.yuquan.app.myselft.mycollection;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.PlainPageFragment;

/**
 * My collection (/collect): the first commit holds nothing of this page but its name and the extras it is given.
 */
public class MyCollectionMainFragment extends PlainPageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.title_collect;
    }
}
