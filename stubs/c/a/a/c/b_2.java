// Shrunk-name layer (Ashley 1.7.4): c.a.a.c.b_2 = com.badlogic.ashley.systems.SortedIteratingSystem.
package c.a.a.c;

import c.a.a.a.d_2;
import c.a.a.a.e_2;
import c.a.a.a.h;
import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.systems.SortedIteratingSystem;
import java.util.Comparator;

public abstract class b_2 extends SortedIteratingSystem {
    public b_2(h family, Comparator<e_2> comparator) {
        super(family.family(), (first, second) -> comparator.compare((e_2) first, (e_2) second));
    }

    @Override
    public final void addedToEngine(Engine engine) {
        c((d_2) engine);
    }

    public void c(d_2 engine) {
        super.addedToEngine(engine);
    }

    @Override
    public final void update(float deltaTime) {
        j(deltaTime);
    }

    public void j(float deltaTime) {
        super.update(deltaTime);
    }

    @Override
    protected final void processEntity(Entity entity, float deltaTime) {
        l((e_2) entity, deltaTime);
    }

    protected abstract void l(e_2 entity, float deltaTime);

    public c.a.a.d.b_2<e_2> k() {
        return new c.a.a.d.b_2<>(getEntities());
    }
}
