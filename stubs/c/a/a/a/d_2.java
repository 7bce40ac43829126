// Shrunk-name layer (Ashley 1.7.4): c.a.a.a.d_2 = com.badlogic.ashley.core.Engine; it makes every entity an e_2.
package c.a.a.a;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;

public class d_2 extends Engine {
    @Override
    public e_2 createEntity() {
        return new e_2();
    }

    public void e(Entity entity) {
        addEntity(entity);
    }

    public void h(h family, f_2 listener) {
        addEntityListener(family.family(), listener);
    }

    public void i(EntitySystem system) {
        addSystem(system);
    }

    public c.a.a.d.b_2<e_2> j(h family) {
        return new c.a.a.d.b_2<>(getEntitiesFor(family.family()));
    }

    public void o() {
        removeAllEntities();
    }

    public void p(Entity entity) {
        removeEntity(entity);
    }

    public void t(float deltaTime) {
        update(deltaTime);
    }
}
