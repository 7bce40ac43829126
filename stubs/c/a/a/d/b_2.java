// Shrunk-name layer (Ashley 1.7.4): c.a.a.d.b_2 = com.badlogic.ashley.utils.ImmutableArray, as a live view.
package c.a.a.d;

import com.badlogic.ashley.utils.ImmutableArray;
import java.util.Iterator;

public final class b_2<T> implements Iterable<T> {
    private final ImmutableArray<?> array;

    public b_2(ImmutableArray<?> array) {
        this.array = array;
    }

    public int size() {
        return array.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<T> iterator() {
        return (Iterator<T>) array.iterator();
    }
}
