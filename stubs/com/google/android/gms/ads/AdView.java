// Stand-in for the ad SDK (Google Mobile Ads): no ad server here, just the members the app calls.
// An empty FrameLayout, so that under WRAP_CONTENT it takes no room from the screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignores the id, which the SDK's AdView keeps.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Requests nothing. */
    public void loadAd(AdRequest request) {
    }
}
