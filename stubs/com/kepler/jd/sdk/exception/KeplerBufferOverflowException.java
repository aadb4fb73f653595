/* Stand-in for the JD Kepler SDK's KeplerBufferOverflowException (not served): the checked error that JumpApp's JD jump declares. */
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
