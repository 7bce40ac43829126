// Shrunk-name layer (Kotlin 2.2.10 runtime): kotlin.e0.c.l = kotlin.jvm.functions.Function1 (R only names the result).
package kotlin.e0.c;

import kotlin.jvm.functions.Function1;

public interface l<P1, R> extends Function1<P1, Object> {
}
