// Stand-in for the AdMob SDK's banner view (play-services-ads is not served): a plain, empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    /**
     * No request is made, unlike the SDK's loadAd.
     */
    public void loadAd(AdRequest request) {
    }

    /** It holds no ad, so there is nothing to release. */
    public void destroy() {
    }
}
