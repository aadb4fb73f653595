/* Plain stand-in for the ad SDK's BaseFeedItem (com.melnonex.sdk; ad services not rebuilt): the base of each channel's feed item. */
package com.melnonex.sdk;

public abstract class BaseFeedItem extends BDAdvanceFeedItem {
}
