// Shrunk-name layer (Ashley 1.7.4): c.a.a.a.g = com.badlogic.ashley.core.EntitySystem.
package c.a.a.a;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.EntitySystem;

public abstract class g extends EntitySystem {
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
}
