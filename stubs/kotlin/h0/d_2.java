// Shrunk-name layer (Kotlin 2.2.10 runtime): kotlin.h0.d_2 = kotlin.ranges.RangesKt, as a static forwarder.
package kotlin.h0;

import kotlin.ranges.RangesKt;

public final class d_2 {
    private d_2() {
    }

    public static float c(float value, float maximumValue) {
        return RangesKt.coerceAtMost(value, maximumValue);
    }
}
