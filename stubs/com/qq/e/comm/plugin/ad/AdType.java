/* Plain stand-in for the GDT ad SDK's AdType (com.qq.e; ad services not rebuilt): the kind of ad, with its report id. */
package com.qq.e.comm.plugin.ad;

public enum AdType {
    INTERSTITIAL(2);

    private final int id;

    AdType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
