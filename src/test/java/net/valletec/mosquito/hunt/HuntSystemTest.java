/*
 * Checks what a hand hit does in a running game, using real mosquitoes from EnemySpawner.
 * mosquito() spawns one, takes the newest entity with a TimerState and moves it to a chosen world
 * point. A tap at surface (400, 240) then lands on world (4, 2.4), and the score board and
 * OriginState speeds show the result. Only the test's own mosquitoes may be in range, which holds
 * because no wave has started yet.
 */
package net.valletec.mosquito.hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;

import net.valletec.mosquito.GameHost;
import net.valletec.mosquito.customize.GameScreen;
import net.valletec.mosquito.customize.MenuScreen;
import net.valletec.mosquito.dialog.GameWorld;
import net.valletec.mosquito.dialog.ScoreBoard;
import net.valletec.mosquito.entities.EnemySpawner;
import net.valletec.mosquito.state.OriginState;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.state.VelocityState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hand taps in a started game, before its first wave: the mosquitoes come from the game's spawner and are set down
 * where the test taps. World (4, 2.4) is surface (400, 240); with config.xml a hand hit kills within 0.4 and scares
 * out to 0.9, and a kill scores 10 (a noisy one 50) times its place among the kills of its hit.
 */
@RunWith(RobolectricTestRunner.class)
public class HuntSystemTest {
    private final GameHost host = new GameHost();
    private ScoreBoard score;

    @Before
    public void play() {
        assertTrue(host.waitForScreen(MenuScreen.class, 30));
        host.tap(host.find("Play"));
        assertTrue(host.waitForScreen(GameScreen.class, 10));
        score = ((GameScreen) host.screen()).gameUi.getScoreBoard();
    }

    private static Entity mosquito(float x, float y, boolean noisy) {
        EnemySpawner.instance.spawnMosquito();
        ImmutableArray<Entity> all = GameWorld.engine.getEntitiesFor(Family.all(TimerState.class).get());
        // The spawned mosquito is taken to be the last entity with a TimerState, which holds while
        // nothing else spawns in between.
        Entity mosquito = all.get(all.size() - 1);
        mosquito.getComponent(VelocityState.class).getPosition().set(x, y);
        mosquito.getComponent(TimerState.class).setNoisy(noisy);
        return mosquito;
    }

    @Test
    public void eachKillScoresItsPointsTimesItsPlaceInTheHit() {
        mosquito(4f, 2.4f, true);
        mosquito(4.1f, 2.4f, false);
        host.tap(400, 240);
        assertEquals(2, score.getKillCount());
        // The noisy one counts first: 50 × 1 + 10 × 2 = 70.
        assertEquals(50 * 1 + 10 * 2, score.getScore());
        // the next hit starts again at 1, and the two dead ones still lying there are not counted
        mosquito(4f, 2.4f, false);
        host.tap(400, 240);
        assertEquals(3, score.getKillCount());
        // 70 from the first hit plus 10 × 1; the kill count keeps all three while the place starts
        // again at 1.
        assertEquals(70 + 10, score.getScore());
    }

    @Test
    public void aHitScaresOnlyTheMosquitoesInItsRing() {
        // 0.65 from the hit point is beyond the 0.4 kill radius but inside the 0.9 scare ring; 1.5
        // is outside both.
        Entity near = mosquito(4.65f, 2.4f, false);
        Entity far = mosquito(5.5f, 2.4f, false);
        float farSpeed = far.getComponent(OriginState.class).getSpeed();
        host.tap(400, 240);
        assertEquals(0, score.getKillCount());
        // A scared mosquito's speed and base speed both become 2, while the far one keeps the
        // speed it spawned with.
        assertEquals(2f, near.getComponent(OriginState.class).getSpeed(), 0);
        assertEquals(2f, near.getComponent(OriginState.class).getBaseSpeed(), 0);
        assertEquals(farSpeed, far.getComponent(OriginState.class).getSpeed(), 0);
    }
}
