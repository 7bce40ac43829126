// Stand-in for Google Mobile Ads' rewarded.RewardedAd: loads a placeholder; shown, it opens, reports the reward, then the close.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

public final class RewardedAd {
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        request.serve(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        }, () -> callback.onRewardedAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill")));
    }

    /**
     * An ad shows once; showing it unloaded or again reports a failure to show.
     */
    public void show(Activity activity, final RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(new AdError(1, "The ad is not loaded or was already shown"));
            return;
        }
        loaded = false;
        // All three callbacks fire in one main-thread post, whereas the SDK calls them as the
        // player watches and closes the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem("coins", 1));
            callback.onRewardedAdClosed();
        });
    }
}
