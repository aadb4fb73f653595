/* Stand-in for JPush's TagAliasCallback (push service not rebuilt): the answer to setting the alias and tags. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
