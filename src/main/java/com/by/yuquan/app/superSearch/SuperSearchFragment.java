package com.by.yuquan.app.superSearch;

import com.by.yuquan.app.home.search.SearchResultFragment;

/**
 * The search page (/super): the keyword search page of SearchResultFragment, whose search bar opens the
 * keyword entry.
 */
public class SuperSearchFragment extends SearchResultFragment {
}
