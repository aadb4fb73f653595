package com.by.yuquan.app.component.util;

import com.by.yuquan.app.AppApplication;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Bottom-tab config questions asked outside the tab bar.
 */
public class BottonTabUtils {

    /**
     * With a single bottom tab there is no tab bar to go back to: its link is returned so callers open that
     * page itself. With none or several, null.
     */
    public static LinkedTreeMap isOneTab() {
        if (AppApplication.FOOTERDATA != null && AppApplication.FOOTERDATA.size() == 1) {
            Object item = AppApplication.FOOTERDATA.get(0);
            if (item instanceof LinkedTreeMap && ((LinkedTreeMap) item).get("link") instanceof LinkedTreeMap) {
                return (LinkedTreeMap) ((LinkedTreeMap) item).get("link");
            }
        }
        return null;
    }
}
