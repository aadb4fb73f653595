/* Plain stand-in for the CSJ DownloadStatusController (ad services not rebuilt): the callers use it as a type only. */
package com.bytedance.sdk.openadsdk;

public class DownloadStatusController {
}
