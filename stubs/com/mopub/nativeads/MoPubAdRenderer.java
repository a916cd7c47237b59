// Stand-in for MoPub's ad renderer type (ad service, not served): inflates the ad layout and
// leaves its views empty, as a blank ad has nothing to show in them.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MoPubAdRenderer {

    private final int layoutId;

    MoPubAdRenderer(int layoutId) {
        this.layoutId = layoutId;
    }

    View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }
}
