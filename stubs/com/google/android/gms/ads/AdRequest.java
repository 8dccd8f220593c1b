// Stand-in for the ad SDK (Google Mobile Ads): no ad server here, just the members the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
