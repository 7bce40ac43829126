// Stand-in for Google Mobile Ads' AdRequest: no ad network; every request is filled with a placeholder unless a test called failNextRequest().
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private static boolean failNext;

    private final List<String> keywords;

    /**
     * Keywords are kept but never sent anywhere, while the SDK adds them to the request's
     * targeting.
     */
    AdRequest(Builder builder) {
        keywords = builder.keywords;
    }

    /**
     * For tests: the next request to be served gets no fill, so the app's failure path runs.
     */
    public static void failNextRequest() {
        failNext = true;
    }

    /**
     * Answers this request on the main thread, as the SDK does: filled, or no fill once after
     * failNextRequest().
     */
    public void serve(Runnable filled, Runnable noFill) {
        boolean fail = failNext;
        failNext = false;
        new Handler(Looper.getMainLooper()).post(fail ? noFill : filled);
    }

    public static class Builder {
        private final List<String> keywords = new ArrayList<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
