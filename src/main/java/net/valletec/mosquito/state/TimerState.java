package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class TimerState implements Component,Pool.Poolable {
    private long soundId;
    private boolean noisy;

    public final long getSoundId() {
        return soundId;
    }

    public final boolean isNoisy() {
        return noisy;
    }

    public final void setNoisy(boolean value) {
        noisy = value;
    }

    public final void setSoundId(long value) {
        soundId = value;
    }

    /**
     * -1 is the starting soundId both here and in reset; keep the two in step.
     */
    public TimerState() {
        soundId = -1L;
    }

    public void reset() {
        soundId = -1L;
        noisy = false;
    }
}
