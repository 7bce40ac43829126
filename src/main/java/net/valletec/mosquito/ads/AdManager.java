/*
 * Sets up the mobile ads SDK for one activity and owns the native-ad helper and rewarded-ad
 * wrapper built on it. The constructor applies the request configuration, initializes MobileAds,
 * and only then creates both ad objects. The lifecycle methods forward to the rewarded ad only.
 */
package net.valletec.mosquito.ads;

import android.app.Activity;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

public final class AdManager {
    private final RewardedAd rewardedAd;
    private final NativeAdHelper nativeAdHelper;

    public AdManager(Activity context, UnifiedNativeAdView nativeAdView) {
        ArrayList<String> testDeviceIds = new ArrayList<String>();
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(testDeviceIds);
        // The request configuration with an empty test-device list is applied before MobileAds.initialize(context)
        // and before any ad object exists.
        MobileAds.setRequestConfiguration(builder.build());

        MobileAds.initialize(context);
        // Both ad objects are built after initialize, and RewardedAd begins loading inside its own
        // constructor.
        nativeAdHelper = new NativeAdHelper(context, nativeAdView);
        rewardedAd = new RewardedAd(context);
    }

    public final NativeAdHelper getNativeAdHelper() {
        return nativeAdHelper;
    }

    public final RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    /**
     * The native-ad helper receives no lifecycle calls from here.
     */
    public final void onResume() {
        rewardedAd.onResume();
    }

    public final void onPause() {
        rewardedAd.onPause();
    }

    public final void onDestroy() {
        rewardedAd.onDestroy();
    }
}
