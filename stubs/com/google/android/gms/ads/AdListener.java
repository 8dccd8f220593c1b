// Stand-in for the ad SDK (Google Mobile Ads): no ad server here, just the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
