// Shrunk-name layer (Kotlin 2.2.10 runtime): kotlin.e0.d.l = kotlin.jvm.internal.Intrinsics, as static forwarders.
package kotlin.e0.d;

import kotlin.jvm.internal.Intrinsics;

public final class l {
    private l() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void s(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
