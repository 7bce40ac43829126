package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.b0;

public final class LabelState implements Component, b0.a_2 {
    private String label;

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    /**
     * Starts empty and resets to empty, so label is never null unless setLabel is given null.
     */
    public LabelState() {
        label = "";
    }

    @Override
    public void reset() {
        label = "";
    }
}
