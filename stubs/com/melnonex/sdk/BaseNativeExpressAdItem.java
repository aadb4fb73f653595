/* Plain stand-in for the ad SDK's BaseNativeExpressAdItem (com.melnonex.sdk; ad services not rebuilt): the base of each channel's express item. */
package com.melnonex.sdk;

public abstract class BaseNativeExpressAdItem extends BDAdvanceNativeExpressAdItem {
}
