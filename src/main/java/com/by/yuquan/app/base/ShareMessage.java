/*
 * Serializable share content passed through an Intent extra. The share page reads only the first
 * entry of images. It treats type 1 with an existing local path as a file share and every other
 * case as text.
 */
package com.by.yuquan.app.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分享内容，随 Intent 交给分享页：type 1 为图片分享（images 为图片地址或本地路径），
 * type 2 为链接分享（images 中为链接，logourl 为链接的图标）。
 */
public class ShareMessage implements Serializable {

    private String title;
    private String desc;
    private ArrayList<String> images;
    /**
     * The share page tests only for 1; any other value is handled like a link share.
     */
    private int type;
    private String logourl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }
}
