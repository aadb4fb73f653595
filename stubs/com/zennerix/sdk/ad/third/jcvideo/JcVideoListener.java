/* Stand-in for the BXM ad SDK's JcVideoListener (copy of the JiaoZi player, not served): a(cur, dur) progress, b(what, extra) error, a() end. */
package com.zennerix.sdk.ad.third.jcvideo;

public interface JcVideoListener {
    void a(int current, int duration);

    void b(int what, int extra);

    void a();
}
