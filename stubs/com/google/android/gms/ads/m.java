// Stand-in for Google Mobile Ads' LoadAdError (an AdError) under its shrunk name m.
package com.google.android.gms.ads;

public final class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }
}
