/* Plain stand-in for the GDT ad SDK's DeviceInfo (com.qq.e; ad services not rebuilt): an id for this device, made once per process (the stand-in reads no hardware id). */
package com.qq.e.comm.plugin.util;

import java.util.UUID;

public class DeviceInfo {

    private static final String DEVICE_ID = UUID.randomUUID().toString();

    public static String getDeviceId() {
        return DEVICE_ID;
    }
}
