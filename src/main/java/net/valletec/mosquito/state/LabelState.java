package net.valletec.mosquito.state;

import c.a.a.a.a_2;

import com.badlogic.gdx.utils.Pool;

public final class LabelState implements a_2, Pool.Poolable {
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
