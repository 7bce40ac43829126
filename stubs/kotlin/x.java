// Shrunk-name layer (Kotlin 2.2.10 runtime): kotlin.x = kotlin.Unit; x.a is the real Unit.INSTANCE.
package kotlin;

public final class x {
    public static final Unit a = Unit.INSTANCE;

    private x() {
    }
}
