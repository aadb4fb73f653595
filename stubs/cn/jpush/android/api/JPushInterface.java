/*
 * Plain stand-in for JPush's JPushInterface: the push service is not rebuilt here, so there is no
 * server to register the alias and tags with. setAliasAndTags answers 0 (set) with what it was
 * given, so the app's own code runs on; no message is ever pushed.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
