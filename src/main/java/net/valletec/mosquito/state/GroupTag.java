/*
 * Marker component with no data, attached to an entity as a tag.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

public final class GroupTag implements Component {
}
