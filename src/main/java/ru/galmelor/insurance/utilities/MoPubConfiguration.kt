/*
 * Holds MoPub ad unit IDs; placementNative is recomputed on every read and picks the tablet or
 * smartphone native unit from AndroidUtilities.isTablet().
 */
package ru.galmelor.insurance.utilities

object MoPubConfiguration {

    private const val MOPUB_TABLET_NATIVE = "YOUR_MOPUB_TABLET_NATIVE_AD_UNIT_ID"
    private const val MOPUB_SMARTPHONE_NATIVE = "YOUR_MOPUB_SMARTPHONE_NATIVE_AD_UNIT_ID"

    const val MOPUB_SMARTPHONE_INTERSTITIAL_PORTRAIT = "YOUR_MOPUB_SMARTPHONE_INTERSTITIAL_AD_UNIT_ID"


    val placementNative: String
        get() = if (AndroidUtilities.isTablet()) MOPUB_TABLET_NATIVE else MOPUB_SMARTPHONE_NATIVE
}
