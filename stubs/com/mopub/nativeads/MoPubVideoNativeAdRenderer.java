// Stand-in for MoPub's video native ad renderer (ad service, not served).
package com.mopub.nativeads;

public class MoPubVideoNativeAdRenderer extends MoPubAdRenderer {

    public MoPubVideoNativeAdRenderer(MediaViewBinder mediaViewBinder) {
        super(mediaViewBinder.layoutId);
    }
}
