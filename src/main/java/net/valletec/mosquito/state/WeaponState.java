/*
 * Component holding one of the eleven WeaponType values for an entity. It is not poolable.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

public final class WeaponState implements Component {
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
     * A new instance starts as STICKYTUBE. With no reset, this default applies only at
     * construction.
     */
    public WeaponState() {
        weapon = WeaponType.STICKYTUBE;
    }
}
