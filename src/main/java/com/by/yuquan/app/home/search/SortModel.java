/*
 * Plain holder for one selectable option: the name is fixed at construction, and only the checked
 * flag changes, starting as false.
 */
package com.by.yuquan.app.home.search;

/**
 * AutoPopupCheckboxView 的一项：名称与是否选中。
 */
public class SortModel {
    private String name;
    private boolean checked;

    public SortModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
