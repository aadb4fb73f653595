/*
 * Carries one image url through an Intent as a Parcelable, writing it as a single string and
 * reading it back into a new instance.
 */
package com.by.yuquan.app.shopinfo.img;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 大图预览中的一张图（GPreviewBuilder.setData 交给预览页）
 */
public class UserViewInfo implements Parcelable {

    private final String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only parcel field; createFromParcel must read exactly this one string, in
        // the same order.
        dest.writeString(url);
    }

    public static final Creator<UserViewInfo> CREATOR = new Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            return new UserViewInfo(source.readString());
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
