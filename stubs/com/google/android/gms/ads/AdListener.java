// Stand-in for Google Mobile Ads' AdListener: the native loader reports a failed load here.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only this callback exists here; the SDK's AdListener also has onAdLoaded, onAdOpened,
     * onAdClosed and onAdClicked.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
