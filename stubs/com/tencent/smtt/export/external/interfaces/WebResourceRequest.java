/* Stand-in for the Tencent X5 WebResourceRequest (not served): the callers only pass it on, so it carries nothing. */
package com.tencent.smtt.export.external.interfaces;

public class WebResourceRequest {
}
