/*
 * Wraps one Google rewarded ad, keeping a load state and a single pending callback that reports
 * progress to the game as PlatformServices.AdState values. Loading starts in the constructor.
 * showAd stores the callback and acts on the current state. When a load finishes, onAdLoaded calls
 * showAd again with the stored callback, so a request made while loading gets shown. The callback
 * is cleared after a reward, a close or a failure, so it is not invoked again for that request.
 */
package net.valletec.mosquito.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import net.valletec.mosquito.R;
import net.valletec.mosquito.platform.PlatformServices;

public final class RewardedAd {
    private final Activity activity;
    private final String adUnitId;

    /**
     * Replaced by a new SDK object on every loadAd call, and show always uses the latest one.
     */
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedVideoAd;

    public enum LoadState {
        LOADED,
        LOADING,
        FAILED
    }

    /**
     * LOADING at construction; it is changed by loadAd, onAdLoaded and onAdFailed.
     */
    private LoadState state;
    /**
     * Null means no request is waiting. showAd sets it, and the reward, close and failure paths
     * clear it.
     */
    private Function1<? super PlatformServices.AdState, Unit> callback;

    public RewardedAd(Activity context) {
        this.activity = context;

        this.adUnitId = context.getString(R.string.rewardadid);

        state = LoadState.LOADING;
        loadAd();
    }

    private final RewardedAdCallback showCallback = new RewardedAdCallback() {
        @Override public void onRewardedAdClosed() {
            super.onRewardedAdClosed();
            // Reload after the ad is closed so it can be shown again.
            loadAd();
            callback = null;
        }

        // A failed show reports FAILED like a failed load, so the next showAd loads again.
        @Override public void onRewardedAdFailedToShow(AdError adError) { super.onRewardedAdFailedToShow(adError); onAdFailed(); }
        @Override public void onRewardedAdOpened() { super.onRewardedAdOpened(); }

        // Reports REWARD and clears the callback, so the close that follows sends nothing further.
        @Override public void onUserEarnedReward(RewardItem p0) {
            if (callback != null) {
                callback.invoke(PlatformServices.AdState.REWARD);
            }
            callback = null;
        }
    };

    /**
     * Builds a fresh SDK ad object for each load rather than reusing the old one, then stays
     * LOADING until one of the two load callbacks fires.
     */
    private final void loadAd() {
        rewardedVideoAd = new com.google.android.gms.ads.rewarded.RewardedAd(activity, adUnitId);
        state = LoadState.LOADING;
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addKeyword("game");
        rewardedVideoAd.loadAd(builder.build(), new RewardedAdLoadCallback() {
            @Override public void onRewardedAdFailedToLoad(LoadAdError loadError) {
                super.onRewardedAdFailedToLoad(loadError);
                onAdFailed();
            }

            @Override public void onRewardedAdLoaded() {
                super.onRewardedAdLoaded();
                onAdLoaded();
            }
        });
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onAdFailed() {
        state = LoadState.FAILED;
        if (callback != null) {
            callback.invoke(PlatformServices.AdState.FAILED);
        }
        callback = null;
    }

    /**
     * With a stored callback, showAd shows the ad at once. With none, showAd returns immediately
     * and the ad waits in LOADED for the next request.
     */
    public final void onAdLoaded() {
        state = LoadState.LOADED;
        showAd(callback);
    }

    /**
     * Trace: called while LOADING, the callback hears LOADING and stays stored. When the load
     * succeeds, onAdLoaded reuses it, so it hears LOADED and the ad is shown. Called after FAILED,
     * it hears LOADING and a new load starts. A null argument only clears the stored callback.
     */
    public final void showAd(Function1<? super PlatformServices.AdState, Unit> callback) {
        this.callback = callback;

        if (callback == null)
            return;

        switch (state) {
            case LOADED:
                callback.invoke(PlatformServices.AdState.LOADED);
                rewardedVideoAd.show(activity, showCallback);
                break;
            case LOADING:
                callback.invoke(PlatformServices.AdState.LOADING);
                break;
            // The caller is told LOADING rather than FAILED because a reload begins right here.
            case FAILED:
                callback.invoke(PlatformServices.AdState.LOADING);
                loadAd();
                break;
        }
    }
}
