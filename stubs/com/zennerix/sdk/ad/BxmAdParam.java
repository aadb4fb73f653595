/* Plain stand-in for the BXM ad SDK's BxmAdParam (com.zennerix.sdk.ad; ad services not rebuilt): the ad request's parameters; the feed video layout takes it but reads nothing from it. */
package com.zennerix.sdk.ad;

public class BxmAdParam {
}
