// Stand-in for Google Mobile Ads' rewarded.RewardedAd under its shrunk name c0.b_2 (a = loadAd, b = show): loads a placeholder; shown, it opens, reports the reward, then the close.
package com.google.android.gms.ads.c0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.m;

public final class b_2 {
    private boolean loaded;

    public b_2(Context context, String adUnitId) {
    }

    public void a(AdRequest request, final d_2 callback) {
        request.serve(() -> {
            loaded = true;
            callback.c();
        }, () -> callback.b(new m(AdRequest.ERROR_CODE_NO_FILL, "No fill")));
    }

    /**
     * An ad shows once; showing it unloaded or again reports a failure to show.
     */
    public void b(Activity activity, final c_2 callback) {
        if (!loaded) {
            callback.c(new com.google.android.gms.ads.a_2(1, "The ad is not loaded or was already shown"));
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.d();
            callback.e(new a_2("coins", 1));
            callback.a();
        });
    }
}
