/* Stand-in for the Tencent X5 WebResourceResponse (not served): the callers only pass it on, so it carries nothing. */
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {
}
