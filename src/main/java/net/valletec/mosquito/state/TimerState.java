package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class TimerState implements Component,Pool.Poolable {
    private long timestamp;
    private boolean running;

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isRunning() {
        return running;
    }

    public final void setRunning(boolean value) {
        running = value;
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    /**
     * -1 is the starting timestamp both here and in reset; keep the two in step.
     */
    public TimerState() {
        timestamp = -1L;
    }

    public void reset() {
        timestamp = -1L;
        running = false;
    }
}
