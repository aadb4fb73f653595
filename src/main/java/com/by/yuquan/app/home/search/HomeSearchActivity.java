/*
 * Hosts HomeSearchFragment: createFragment returns a new instance each time FragmentHostActivity
 * asks for its content.
 */
package com.by.yuquan.app.home.search;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

/**
 * 分类 / 平台商品列表页（HomeSearchFragment），参数见其 intent：type、cid、second_cid、keyword、name、platform…
 */
public class HomeSearchActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new HomeSearchFragment();
    }
}
