// Shrunk-name layer (Kotlin 2.2.10 runtime): kotlin.z.k = kotlin.collections.CollectionsKt, as static forwarders.
package kotlin.z;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class k {
    private k() {
    }

    public static <T> boolean H(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static <T> T P(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T a0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
