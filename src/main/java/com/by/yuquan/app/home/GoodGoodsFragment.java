package com.by.yuquan.app.home;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.PlainPageFragment;

/**
 * Selected goods (/select): the first commit holds nothing of this page but its name and the extras it is given.
 */
public class GoodGoodsFragment extends PlainPageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.title_select;
    }
}
