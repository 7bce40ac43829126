// Stand-in for Google Mobile Ads' RequestConfiguration under its shrunk name r (a_2 = Builder, b = setTestDeviceIds, a = build).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class r {
    private final List<String> testDeviceIds;

    private r(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static final class a_2 {
        private final List<String> testDeviceIds = new ArrayList<>();

        public a_2 b(List<String> ids) {
            testDeviceIds.clear();
            testDeviceIds.addAll(ids);
            return this;
        }

        public r a() {
            return new r(new ArrayList<>(testDeviceIds));
        }
    }
}
