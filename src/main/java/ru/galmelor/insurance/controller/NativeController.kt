/*
 * Requests one native ad through the MoPub SDK and keeps the ads and the rendered views it
 * receives. reload builds view binders for a static layout and a media layout, registers a
 * renderer for each, and sends one request. On load, the listener appends the rendered view and
 * reports the new view count to the delegate; on failure, it reports the unchanged count. The
 * isCompleted flag lets only the first reload made after SDK initialization send a request.
 */
package ru.galmelor.insurance.controller

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.mopub.common.MoPub
import com.mopub.nativeads.AdapterHelper
import com.mopub.nativeads.MediaViewBinder
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.MoPubVideoNativeAdRenderer
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.RequestParameters
import com.mopub.nativeads.ViewBinder

import ru.galmelor.insurance.R
import ru.galmelor.insurance.utilities.MoPubConfiguration

class NativeController(
        val context: AppCompatActivity,
        val delegate: NativeControllerDelegate
) {

    /**
     * Stays false until the SDK is initialized and a request has been made; once it is true, every
     * later reload returns at once.
     */
    private var isCompleted: Boolean = false

    val nativeAd: MutableList<NativeAd> = mutableListOf()

    val moPubView: MutableList<View> = mutableListOf()

    fun reload() {
        if(isCompleted) return

        if (!MoPub.isSdkInitialized() || isCompleted) return

        isCompleted = true

        val viewBinder: ViewBinder = ViewBinder.Builder(R.layout.widget_native_static_ads)
                .iconImageId(R.id.iconView)
                .mainImageId(R.id.mediaLayoutView)
                .callToActionId(R.id.callToActionView)
                .privacyInformationIconImageId(R.id.privacyInformationView)
                .textId(R.id.contentView)
                .titleId(R.id.titleView)
                .build()

        val googleViewBinder: MediaViewBinder = MediaViewBinder.Builder(R.layout.widget_native_statis_ads_google)
                .iconImageId(R.id.iconView)
                .mediaLayoutId(R.id.mediaLayoutView)
                .callToActionId(R.id.callToActionView)
                .privacyInformationIconImageId(R.id.privacyInformationView)
                .textId(R.id.contentView)
                .titleId(R.id.titleView)
                .build()

        val staticAdRenderer = MoPubStaticNativeAdRenderer(viewBinder)
        val googleRenderer = MoPubVideoNativeAdRenderer(googleViewBinder)

        val moPubNative = MoPubNative(context, MoPubConfiguration.placementNative, object : MoPubNative.MoPubNativeNetworkListener {
            override fun onNativeLoad(nativeAd: NativeAd?) {
                // Renders the loaded ad into a new view using the renderers registered below.
                val adapterHelper = AdapterHelper(context, 1, 5)
                val view = adapterHelper.getAdView(null, null, nativeAd)
                nativeAd?.let { this@NativeController.nativeAd.add(it) }
                moPubView.add(view)

                delegate.didAdd(moPubView.size)
            }

            override fun onNativeFail(errorCode: NativeErrorCode?) {
                // On failure the delegate still gets the current count, which has not changed.
                delegate.didAdd(moPubView.size)
            }

        })

        // The renderers are registered before makeRequest, so a loaded ad can be matched to either
        // the static layout or the media layout.
        moPubNative.registerAdRenderer(staticAdRenderer)
        moPubNative.registerAdRenderer(googleRenderer)
        moPubNative.makeRequest(RequestParameters.Builder().build())

        isCompleted = true
    }

}
