package com.by.yuquan.app.base.baidu.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.by.yuquan.app.webview.base1.CompletionHandler;

/**
 * The device's location for a page or a jump that asks for it. The map SDK is not part of this build: the
 * last known location of the system's location providers answers, as the JSON string
 * {"code":200,"data":{"lon":..,"lat":..}}, or {"code":0,"msg":..} when none is known or allowed.
 */
public class BaiduLocationUtils_2 {

    private final Context context;

    public BaiduLocationUtils_2(Context context) {
        this.context = context.getApplicationContext();
    }

    @SuppressLint("MissingPermission")
    public void start(CompletionHandler handler, String method) {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            handler.complete("{\"code\":0,\"msg\":\"定位失败\"}");
        } else {
            handler.complete("{\"code\":200,\"data\":{\"lon\":\"" + best.getLongitude() + "\",\"lat\":\"" + best.getLatitude() + "\"}}");
        }
    }
}
