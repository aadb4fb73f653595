/* Stand-in for the JD Kepler SDK's KelperTask (not served): a pending JD jump; JumpApp only holds the type. */
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
