// Stand-in for MoPub's AdapterHelper (ad service, not served): gives the view of a loaded ad.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class AdapterHelper {

    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd) {
        return nativeAd.createAdView(context, parent);
    }
}
