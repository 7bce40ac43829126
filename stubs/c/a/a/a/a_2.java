// Shrunk-name layer (Ashley 1.7.4): c.a.a.a.a_2 = com.badlogic.ashley.core.Component.
package c.a.a.a;

import com.badlogic.ashley.core.Component;

public interface a_2 extends Component {
}
