package net.valletec.mosquito.ads;

import android.app.Activity;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.m;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import net.valletec.mosquito.R;
import net.valletec.mosquito.platform.PlatformServices;

/**
 * Holds at most one waiting callback. Each outcome is delivered to it once, and then it is
 * cleared.
 */
public final class RewardedAd {
    private final Activity activity;
    private final String adUnitId;

    private com.google.android.gms.ads.c0.b_2 rewardedVideoAd;

    public enum LoadState {
        LOADED,
        LOADING,
        FAILED
    }

    private LoadState state;
    private Function1<? super PlatformServices.AdState, Unit> callback;

    public RewardedAd(Activity context) {
        this.activity = context;

        String adUnitId = context.getString(R.string.rewardadid);
        this.adUnitId = adUnitId;

        // Loading begins at construction, so a showAd call made before loading finishes gets
        // LOADING.
        state = LoadState.LOADING;
        loadAd();
    }

    private final com.google.android.gms.ads.c0.c_2 adListener = new com.google.android.gms.ads.c0.c_2() {
        @Override public void a() {
            super.a();
            // Reload after the ad is closed so it can be shown again.
            loadAd();
            // Clearing here means a closed ad that granted no reward leaves no callback waiting.
            callback = null;
        }

        // A failed show reports FAILED like a failed load, so the next showAd loads again.
        @Override public void c(com.google.android.gms.ads.a_2 adError) { super.c(adError); onAdFailed(); }
        @Override public void d() { super.d(); }

        // Sends REWARD to the waiting caller at most once, then drops the callback.
        @Override public void e(com.google.android.gms.ads.c0.a_2 p0) {
            Function1<? super PlatformServices.AdState, Unit> pending = callback;
            if (pending != null) {
                pending.invoke(PlatformServices.AdState.REWARD);
            }
            callback = null;
        }
    };

    /**
     * Each call replaces the previous ad object and sets state to LOADING until one of the two
     * load callbacks arrives.
     */
    private final void loadAd() {
        rewardedVideoAd = new com.google.android.gms.ads.c0.b_2(activity, adUnitId);
        state = LoadState.LOADING;
        com.google.android.gms.ads.c0.b_2 rewardedAd = rewardedVideoAd;
        if (rewardedAd != null) {
            e_2.a_2 builder = new e_2.a_2();
            builder.a("game");
            rewardedAd.a(builder.d(), new com.google.android.gms.ads.c0.d_2() {
                @Override public void b(m loadError) {
                    super.b(loadError);
                    onAdFailed();
                }

                @Override public void c() {
                    super.c();
                    onAdLoaded();
                }
            });
        }
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onAdFailed() {
        state = LoadState.FAILED;
        Function1<? super PlatformServices.AdState, Unit> pending = callback;
        if (pending != null) {
            pending.invoke(PlatformServices.AdState.FAILED);
        }
        callback = null;
    }

    /**
     * A callback stored by an earlier showAd call, made while loading or after a failure, is
     * replayed here, so the ad shows without a new request. With no callback, showAd returns at
     * once.
     */
    public final void onAdLoaded() {
        state = LoadState.LOADED;
        showAd(callback);
    }

    /**
     * Passing null drops any waiting request. LOADED reports LOADED and then shows the ad. LOADING
     * only reports. FAILED reports LOADING and reloads, keeping the callback for when loading
     * ends.
     */
    public final void showAd(Function1<? super PlatformServices.AdState, Unit> callback) {
        this.callback = callback;
        Function1<? super PlatformServices.AdState, Unit> pending = this.callback;

        if (pending == null)
            return;

        switch (state) {
            case LOADED:
                Function1<? super PlatformServices.AdState, Unit> pendingWrapped = this.callback;
                if (pendingWrapped != null) {
                    pendingWrapped.invoke(PlatformServices.AdState.LOADED);
                }
                com.google.android.gms.ads.c0.b_2 rewardedVideoAdWrapped = rewardedVideoAd;
                // State stays LOADED while the ad is shown. It returns to LOADING only when the
                // close handler reloads.
                rewardedVideoAdWrapped.b(activity, adListener);
                break;
            case LOADING:
                pending = this.callback;
                if (pending != null) {
                    pending.invoke(PlatformServices.AdState.LOADING);
                }
                break;
            case FAILED:
                pending = this.callback;
                if (pending != null) {
                    pending.invoke(PlatformServices.AdState.LOADING);
                }
                loadAd();
                break;
        }
    }
}
