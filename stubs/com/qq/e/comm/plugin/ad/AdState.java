/* Plain stand-in for the GDT ad SDK's AdState (com.qq.e; ad services not rebuilt): an ad's state. */
package com.qq.e.comm.plugin.ad;

public enum AdState {
    INIT, CLOSE, DESTORY
}
