package com.by.yuquan.app.component.model;

import java.util.ArrayList;

/**
 * What a BannerView shows: the images (URLs, or maps with img and an optional link), the indicator style
 * ("1" dots, "2" number, "3" number and title), the corner radius in px and the turn interval in ms.
 */
public class BannerModel {
    private ArrayList imgs = new ArrayList();
    private String style = "1";
    private int roundcorners = 0;
    private int autoTimes = 3000;

    public ArrayList getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList imgs) {
        this.imgs = imgs;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getRoundcorners() {
        return roundcorners;
    }

    public void setRoundcorners(int roundcorners) {
        this.roundcorners = roundcorners;
    }

    public int getAutoTimes() {
        return autoTimes;
    }

    public void setAutoTimes(int autoTimes) {
        this.autoTimes = autoTimes;
    }
}
