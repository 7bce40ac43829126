// Shrunk-name layer (Kotlin 2.2.10 runtime): kotlin.e0.d.g = kotlin.jvm.internal.DefaultConstructorMarker (only null is passed).
package kotlin.e0.d;

public final class g {
    private g() {
    }
}
