// Shrunk-name layer over the Google Mobile Ads stand-in: e_2.a_2 = AdRequest.Builder (a = addKeyword, d = build).
package com.google.android.gms.ads;

public final class e_2 {
    private e_2() {
    }

    public static final class a_2 extends AdRequest.Builder {
        public a_2 a(String keyword) {
            addKeyword(keyword);
            return this;
        }

        public AdRequest d() {
            return build();
        }
    }
}
