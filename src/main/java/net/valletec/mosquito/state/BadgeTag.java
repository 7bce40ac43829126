package net.valletec.mosquito.state;

import c.a.a.a.a_2;

/**
 * Carries no fields, so only whether an instance is present can matter.
 */
public final class BadgeTag implements a_2 {
}
