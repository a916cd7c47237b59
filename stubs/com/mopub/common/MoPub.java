// Stand-in for the MoPub ad SDK (an ad service, not served here): initialisation only marks the
// SDK as ready; no ad server is contacted.
package com.mopub.common;

import android.content.Context;

public final class MoPub {

    private static boolean sdkInitialized;

    public static void initializeSdk(Context context) {
        sdkInitialized = true;
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }
}
