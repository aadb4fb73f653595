package com.by.yuquan.app.adapter.base;

/**
 * Lets the list's owner put its own views into the list header when the header row is created.
 */
public interface BindTopViewInterface {
    void onAddTopView(TopViewHolder topViewHolder);
}
