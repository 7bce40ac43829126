// Stand-in for Google Mobile Ads' rewarded.RewardItem under its shrunk name c0.a_2.
package com.google.android.gms.ads.c0;

public final class a_2 {
    private final String type;
    private final int amount;

    a_2(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
