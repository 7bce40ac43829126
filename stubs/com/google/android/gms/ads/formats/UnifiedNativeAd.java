// Stand-in for Google Mobile Ads' UnifiedNativeAd: the placeholder ad's texts; it has no icon and no advertiser.
package com.google.android.gms.ads.formats;

public final class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    public UnifiedNativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    /** The placeholder holds nothing to release. */
    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
