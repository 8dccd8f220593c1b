// Stand-in for the ad SDK (Google Mobile Ads): no ad server here, just the members the app calls.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Holds no size, unlike the SDK's SMART_BANNER, which fits the screen width.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
