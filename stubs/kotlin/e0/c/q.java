// Shrunk-name layer (Kotlin 2.2.10 runtime): kotlin.e0.c.q = kotlin.jvm.functions.Function3 (R only names the result).
package kotlin.e0.c;

import kotlin.jvm.functions.Function3;

public interface q<P1, P2, P3, R> extends Function3<P1, P2, P3, Object> {
}
