/* Plain stand-in for the GDT ad SDK's DownAPPConfirmPolicy (com.qq.e; ad services not rebuilt): whether an app download asks the user first. */
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default(0), NOConfirm(1);

    private final int value;

    DownAPPConfirmPolicy(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
