package net.valletec.mosquito.state;

import c.a.a.a.a_2;

/**
 * Empty type, so only its presence can be meaningful.
 */
public final class KindTag implements a_2 {
}
