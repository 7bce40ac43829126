package net.valletec.mosquito.state;

import c.a.a.a.a_2;

public final class WeaponState implements a_2 {
    private WeaponType weapon;

    public enum WeaponType {
        ATTRACTCAN,

        REPELCAN,

        POISONCAN,

        STICKYCAN,

        ATTRACTTUBE,

        REPELTUBE,

        POISONTUBE,

        STICKYTUBE,

        PANGA,

        BAZOOKA,

        RACKET
    }

    public final WeaponType getWeapon() {
        return weapon;
    }

    public final void setWeapon(WeaponType value) {
        weapon = value;
    }

    /**
     * Not resettable. A new instance starts with STICKYTUBE and otherwise keeps the last weapon
     * set.
     */
    public WeaponState() {
        weapon = WeaponType.STICKYTUBE;
    }
}
