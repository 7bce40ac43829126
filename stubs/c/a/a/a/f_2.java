// Shrunk-name layer (Ashley 1.7.4): c.a.a.a.f_2 = com.badlogic.ashley.core.EntityListener.
package c.a.a.a;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntityListener;

public interface f_2 extends EntityListener {
    void a(e_2 entity);

    void b(e_2 entity);

    @Override
    default void entityAdded(Entity entity) {
        a((e_2) entity);
    }

    @Override
    default void entityRemoved(Entity entity) {
        b((e_2) entity);
    }
}
