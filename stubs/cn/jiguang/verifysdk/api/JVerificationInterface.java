/*
 * Plain stand-in for JVerification's JVerificationInterface: one-tap sign-in is a service not
 * rebuilt here, so it is never available and the app's own SMS login runs.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }
}
