// Stand-in for MoPub's static native ad renderer (ad service, not served).
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer extends MoPubAdRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }
}
