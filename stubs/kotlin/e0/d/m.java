// Shrunk-name layer (Kotlin 2.2.10 runtime): kotlin.e0.d.m = kotlin.jvm.internal.Lambda.
package kotlin.e0.d;

import kotlin.jvm.internal.Lambda;

public abstract class m<R> extends Lambda<R> {
    public m(int arity) {
        super(arity);
    }
}
