/* Plain stand-in for the GDT ad SDK's IADI (com.qq.e; ad services not rebuilt): what an interstitial ad offers the app. */
package com.qq.e.comm.pi;

import android.app.Activity;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.adevent.ADListener;

public interface IADI {
    void loadAd();

    void show();

    void show(Activity activity);

    void showAsPopupWindown();

    void showAsPopupWindown(Activity activity);

    void closePopupWindow();

    void destory();

    void setAdListener(ADListener listener);

    void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy);
}
