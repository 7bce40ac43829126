package net.valletec.mosquito.state;

import c.a.a.a.a_2;

/**
 * Has no state of its own, so its presence is all it can express.
 */
public final class GroupTag implements a_2 {
}
