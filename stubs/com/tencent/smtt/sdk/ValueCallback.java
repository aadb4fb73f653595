/* Stand-in for the Tencent X5 ValueCallback (not served): the system android.webkit.ValueCallback. */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
