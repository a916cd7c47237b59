// Stand-in for MoPub's NativeAd (ad service, not served): a blank ad drawn by the renderer it was
// loaded for.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {

    private final MoPubAdRenderer renderer;

    NativeAd(MoPubAdRenderer renderer) {
        this.renderer = renderer;
    }

    View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }
}
