// Shrunk-name layer (Ashley 1.7.4): c.a.a.a.e_2 = com.badlogic.ashley.core.Entity; every entity of the engine is one.
package c.a.a.a;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;

public class e_2 extends Entity {
    public <T extends Component> T d(Class<T> componentClass) {
        return getComponent(componentClass);
    }

    public e_2 a(Component component) {
        add(component);
        return this;
    }
}
