/*
 * Hosts HomeTabLayoutSearchFragment, returning a new instance from createFragment; the public
 * isGrideGlobal flag holds the list layout mode on the activity rather than in any one fragment.
 */
package com.by.yuquan.app.home.search;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

/**
 * 平台频道页（HomeTabLayoutSearchFragment）：intent 带 type（平台）与 name。
 */
public class HomeTabLayoutSearchActivity extends FragmentHostActivity {

    /** 频道列表当前是否多列显示（由列表的单双列按钮写入） */
    public boolean isGrideGlobal = false;

    @Override
    protected BaseFragment createFragment() {
        return new HomeTabLayoutSearchFragment();
    }
}
