/*
 * Plain stand-in for the GDT ad SDK's GDTADManager (com.qq.e; ad services not rebuilt): the
 * device status, the plug-in version and the settings store. The settings the SDK's server would
 * send are not had; the store starts with interDeprecated = 0, so that interstitials load.
 */
package com.qq.e.comm.managers;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class GDTADManager {

    public static class NetworkType {
        /** 0: unknown; the stand-in does not look at the connection. */
        public int getConnValue() {
            return 0;
        }
    }

    public static class DeviceStatus {
        private final NetworkType networkType = new NetworkType();

        public NetworkType getNetworkType() {
            return networkType;
        }

        public int getVersion() {
            return Build.VERSION.SDK_INT;
        }
    }

    public static class PM {
        public int getPluginVersion() {
            return 1;
        }
    }

    public static class SM {
        private final Map<String, Integer> settings = new HashMap<>();
        private final Map<String, Integer> placementSettings = new HashMap<>();

        SM() {
            settings.put("interDeprecated", 0);
        }

        public synchronized int getInteger(String key, int defaultValue) {
            Integer value = settings.get(key);
            return value == null ? defaultValue : value;
        }

        public synchronized int getIntegerForPlacement(String key, String posId, int defaultValue) {
            Integer value = placementSettings.get(posId + "/" + key);
            return value == null ? defaultValue : value;
        }

        public synchronized void setDEVCodeSetting(String key, Integer value, String posId) {
            placementSettings.put(posId + "/" + key, value);
        }
    }

    private static final GDTADManager INSTANCE = new GDTADManager();
    private final DeviceStatus deviceStatus = new DeviceStatus();
    private final PM pm = new PM();
    private final SM sm = new SM();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public PM getPM() {
        return pm;
    }

    public SM getSM() {
        return sm;
    }
}
