// Shrunk-name layer (Ashley 1.7.4): c.a.a.a.b_2 = com.badlogic.ashley.core.ComponentMapper, as a wrapper.
package c.a.a.a;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;

public final class b_2<T extends Component> {
    private final ComponentMapper<T> mapper;

    private b_2(ComponentMapper<T> mapper) {
        this.mapper = mapper;
    }

    public static <T extends Component> b_2<T> b(Class<T> componentClass) {
        return new b_2<>(ComponentMapper.getFor(componentClass));
    }

    public T a(Entity entity) {
        return mapper.get(entity);
    }
}
