/* Plain stand-in for the CSJ TTImage (ad services not rebuilt): the callers use it as a type only. */
package com.bytedance.sdk.openadsdk;

public class TTImage {
}
