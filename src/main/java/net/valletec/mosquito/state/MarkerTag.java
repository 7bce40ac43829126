package net.valletec.mosquito.state;

import c.a.a.a.a_2;

/**
 * Holds no data, so only its presence can carry meaning.
 */
public final class MarkerTag implements a_2 {
}
