/* Plain stand-in for the GDT ad SDK's GDTLogger (com.qq.e; ad services not rebuilt): writes to android.util.Log under "gdt_mob_log". */
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {

    public static void e(String message) {
        Log.e("gdt_mob_log", message);
    }

    public static void d(String message) {
        Log.d("gdt_mob_log", message);
    }
}
