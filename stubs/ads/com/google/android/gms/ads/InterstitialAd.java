// Stand-in for the AdMob SDK's interstitial: local, no network; loadAd loads one at once and show
// uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    /**
     * Ignored, so onAdClosed never fires, unlike the SDK's.
     */
    public void setAdListener(AdListener listener) {
    }
}
