package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class SizeState implements Component,Pool.Poolable {
    private float age;
    private float lifeSpan;

    public final float getLifeSpan() {
        return lifeSpan;
    }

    public final float getAge() {
        return age;
    }

    public final void setLifeSpan(float value) {
        lifeSpan = value;
    }

    public final void setAge(float value) {
        age = value;
    }

    /**
     * Age and life span go back to 0, the same values a new instance has.
     */
    public void reset() {
        age = 0f;
        lifeSpan = 0f;
    }
}
