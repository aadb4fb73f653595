/* Plain stand-in for the GDT ad SDK's PosIdEncoder (com.qq.e; ad services not rebuilt): a session id from the app, placement and device ids and the time. */
package com.qq.e.comm.plugin.util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PosIdEncoder {

    public static String encode(String appId, String posId, String deviceId) {
        String source = appId + "/" + posId + "/" + deviceId + "/" + System.nanoTime();
        return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
