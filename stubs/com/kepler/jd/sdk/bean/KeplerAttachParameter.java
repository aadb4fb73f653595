/*
 * Stand-in for the JD Kepler SDK's KeplerAttachParameter (not served): the extra parameters of a
 * JD jump. JumpApp only creates one; JD pages open through KaipuleUtils or the H5 page.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
