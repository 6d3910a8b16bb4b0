// Stand-in for AppsFlyer's License Verification Library (com.appsflyer.lvl), which the AppsFlyer SDK
// calls at init and no registry here serves. A licence check's stand-in: it always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** Receives the outcome of a licence check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    /** Refuses every check: the listener gets a failure. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }
}
