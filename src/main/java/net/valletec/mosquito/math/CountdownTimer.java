/*
 * Counts elapsed time toward the duration given to start; each update adds the frame delta and,
 * once elapsed passes the duration, stops and invokes the callback once.
 */
package net.valletec.mosquito.math;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownTimer {

    private float duration;

    private float elapsed;
    private boolean running;
    private float remaining;

    public final boolean isRunning() {
        return this.running;
    }

    public final float getRemaining() {
        return this.remaining;
    }

    public final void start(final float duration) {
        elapsed = 0f;
        this.duration = duration;
        running = true;
    }

    public final void stop() {
        running = false;
    }

    public final void update(final float delta, final Function0<Unit> completed) {
        if (!running) {
            return;
        }

        elapsed += delta;
        // The test is strictly greater: with duration 1 and deltas of 0.5 the callback fires on
        // the third update, and remaining then reads -0.5.
        if (elapsed > duration) {
            stop();
            completed.invoke();
        }
        remaining = duration - elapsed;
    }
}
