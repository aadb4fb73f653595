/* Stand-in for the Tencent X5 DownloadListener (not served): the system android.webkit.DownloadListener. */
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
