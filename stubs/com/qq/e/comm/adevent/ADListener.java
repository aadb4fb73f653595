/* Plain stand-in for the GDT ad SDK's ADListener (com.qq.e; ad services not rebuilt): hears an ad's events. */
package com.qq.e.comm.adevent;

public interface ADListener {
    void onADEvent(ADEvent event);
}
