// Stand-in for Google Mobile Ads' rewarded.RewardedAdLoadCallback under its shrunk name c0.d_2 (c = onRewardedAdLoaded, b = onRewardedAdFailedToLoad).
package com.google.android.gms.ads.c0;

import com.google.android.gms.ads.m;

public abstract class d_2 {
    public void c() {
    }

    public void b(m error) {
    }
}
