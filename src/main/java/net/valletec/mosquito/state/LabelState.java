/*
 * Pooled component holding one string label, which starts and resets to an empty string rather
 * than null.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class LabelState implements Component, Pool.Poolable {
    private String label;

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    public LabelState() {
        label = "";
    }

    @Override
    public void reset() {
        label = "";
    }
}
