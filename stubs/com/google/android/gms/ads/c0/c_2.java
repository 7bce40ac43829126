// Stand-in for Google Mobile Ads' rewarded.RewardedAdCallback under its shrunk name c0.c_2 (a = onRewardedAdClosed, c = onRewardedAdFailedToShow, d = onRewardedAdOpened, e = onUserEarnedReward).
package com.google.android.gms.ads.c0;

public abstract class c_2 {
    public void a() {
    }

    public void c(com.google.android.gms.ads.a_2 error) {
    }

    public void d() {
    }

    public abstract void e(a_2 reward);
}
