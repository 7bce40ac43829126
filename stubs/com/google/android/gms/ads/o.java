// Stand-in for Google Mobile Ads' MobileAds under its shrunk name o (a = initialize, c = setRequestConfiguration): no SDK to start, and no test devices to mark.
package com.google.android.gms.ads;

import android.content.Context;

public final class o {
    private o() {
    }

    public static void a(Context context) {
    }

    public static void c(r configuration) {
    }
}
