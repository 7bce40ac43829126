// Shrunk-name layer (Ashley 1.7.4): c.a.a.c.a_2 = com.badlogic.ashley.systems.IteratingSystem.
package c.a.a.c;

import c.a.a.a.d_2;
import c.a.a.a.e_2;
import c.a.a.a.h;
import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.systems.IteratingSystem;

public abstract class a_2 extends IteratingSystem {
    private final h family;
    private c.a.a.d.b_2<e_2> entities;

    public a_2(h family) {
        super(family.family());
        this.family = family;
    }

    @Override
    public final void addedToEngine(Engine engine) {
        c((d_2) engine);
    }

    public void c(d_2 engine) {
        super.addedToEngine(engine);
        entities = new c.a.a.d.b_2<>(getEntities());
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
        m((e_2) entity, deltaTime);
    }

    protected abstract void m(e_2 entity, float deltaTime);

    public c.a.a.d.b_2<e_2> k() {
        return entities;
    }

    public h l() {
        return family;
    }

    public d_2 f() {
        return (d_2) getEngine();
    }
}
