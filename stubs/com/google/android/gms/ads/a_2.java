// Stand-in for Google Mobile Ads' AdError under its shrunk name a_2.
package com.google.android.gms.ads;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
