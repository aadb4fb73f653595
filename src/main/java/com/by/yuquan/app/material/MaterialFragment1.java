package com.by.yuquan.app.material;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.PlainPageFragment;

/**
 * The video materials page (/materials1): the first commit holds nothing of this page but its name and the extras it is given.
 */
public class MaterialFragment1 extends PlainPageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.title_materials;
    }
}
