/*
 * Checks CountdownTimer's firing rule with fire(), which counts calls: the callback runs once the
 * elapsed time passes the duration, and a restart made inside the callback survives the update
 * that called it.
 */
package net.valletec.mosquito.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;

import org.junit.Test;

public class CountdownTimerTest {
    private final CountdownTimer timer = new CountdownTimer();
    private int fired;

    private Unit fire() {
        fired++;
        return Unit.INSTANCE;
    }

    @Test
    public void firesOnceWhenElapsedPassesDuration() {
        timer.start(1f);
        timer.update(0.5f, this::fire);
        timer.update(0.5f, this::fire);
        assertEquals("reaching the duration is not passing it", 0, fired);
        timer.update(0.25f, this::fire);
        assertEquals(1, fired);
        assertFalse(timer.isRunning());
        // Remaining goes negative by the overshoot: 1 - (0.5 + 0.5 + 0.25) = -0.25. Later updates
        // neither fire again nor change the count.
        assertEquals(-0.25f, timer.getRemaining(), 1e-6f);
        timer.update(5f, this::fire);
        assertEquals(1, fired);
    }

    @Test
    public void restartFromCompletionKeepsRunning() {
        timer.start(0.1f);
        timer.update(0.2f, () -> {
            fired++;
            timer.start(1f);
            return Unit.INSTANCE;
        });
        assertTrue(timer.isRunning());
        // The restart leaves a full 1 s and the timer running; 0.6 + 0.6 = 1.2 then passes it for
        // the second fire.
        assertEquals(1f, timer.getRemaining(), 1e-6f);
        timer.update(0.6f, this::fire);
        timer.update(0.6f, this::fire);
        assertEquals(2, fired);
    }
}
