// Shrunk-name layer (Ashley 1.7.4): c.a.a.a.h = com.badlogic.ashley.core.Family (and its Builder), as a wrapper.
package c.a.a.a;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Family;

public final class h {
    private final Family family;

    private h(Family family) {
        this.family = family;
    }

    @SafeVarargs
    public static Builder d(Class<? extends Component>... componentTypes) {
        return new Builder(Family.all(componentTypes));
    }

    public Family family() {
        return family;
    }

    public static final class Builder {
        private final Family.Builder builder;

        private Builder(Family.Builder builder) {
            this.builder = builder;
        }

        public h b() {
            return new h(builder.get());
        }
    }
}
