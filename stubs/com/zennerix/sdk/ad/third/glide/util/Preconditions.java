/* Stand-in for the BXM ad SDK's copy of Glide's Preconditions (com.zennerix.sdk.ad.third.glide): hands on to Glide 4.9.0's (served); a is its checkNotEmpty. */
package com.zennerix.sdk.ad.third.glide.util;

public class Preconditions {

    public static <T> T checkNotNull(T arg) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(arg);
    }

    public static String a(String string) {
        return com.bumptech.glide.util.Preconditions.checkNotEmpty(string);
    }
}
