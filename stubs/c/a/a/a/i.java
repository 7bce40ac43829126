// Shrunk-name layer (Ashley 1.7.4): c.a.a.a.i = com.badlogic.ashley.core.PooledEngine; components are pooled and reset.
package c.a.a.a;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.utils.ReflectionPool;
import java.util.HashMap;
import java.util.Map;

public class i extends d_2 {
    private final Map<Class<?>, ReflectionPool<?>> pools = new HashMap<>();

    public e_2 x() {
        return createEntity();
    }

    public <T extends Component> T w(Class<T> componentType) {
        return createComponent(componentType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Component> T createComponent(Class<T> componentType) {
        ReflectionPool<T> pool = (ReflectionPool<T>) pools.get(componentType);
        if (pool == null) {
            pool = new ReflectionPool<>(componentType, 10, 100);
            pools.put(componentType, pool);
        }
        return pool.obtain();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void removeEntityInternal(Entity entity) {
        super.removeEntityInternal(entity);
        Component[] components = entity.getComponents().toArray(Component.class);
        entity.removeAll();
        for (Component component : components) {
            ReflectionPool<Component> pool = (ReflectionPool<Component>) pools.get(component.getClass());
            if (pool != null) {
                pool.free(component);
            }
        }
    }
}
