// Shrunk-name layer (Kotlin 2.2.10 runtime): kotlin.e0.c.a_2 = kotlin.jvm.functions.Function0 (R only names the result).
package kotlin.e0.c;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<Object> {
}
