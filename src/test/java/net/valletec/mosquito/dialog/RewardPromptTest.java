/*
 * Drives RewardPrompt through the real menu stage: each prompt() opens it in a ConfirmDialog on
 * the first stage, and every answer it gives lands in results. AdRequest.failNextRequest picks
 * which load fails, so theAdStatesDriveTheDialog walks one RewardedAd through loaded, failing,
 * still loading and loading again; its steps build on one another and must stay in order. host.tap
 * returns with the ad already answered, as the first step shows, so tapLeavingTheLooper is used
 * where the test must catch the dialog while the load is still pending.
 */
package net.valletec.mosquito.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import net.valletec.mosquito.GameHost;
import net.valletec.mosquito.customize.MenuScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The reward prompt on the started app's menu stage, answered by the app's rewarded ad and the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RewardPromptTest {
    private final GameHost host = new GameHost();
    private final List<Boolean> results = new ArrayList<>();
    private ConfirmDialog dialog;

    @Before
    public void menu() {
        assertTrue(host.waitForScreen(MenuScreen.class, 30));
        // The dialog sits on the menu's first stage, so host.find sees its buttons among the
        // menu's actors.
        dialog = new ConfirmDialog(host.stages().get(0));
    }

    private void prompt() {
        RewardPrompt.instance.showRewardPrompt(dialog, "Watch a video to go on", watched -> {
            results.add(watched);
            return Unit.INSTANCE;
        });
        // One frame is drawn before any button is looked up.
        host.frames(1);
    }

    @Test
    public void decliningReportsFalse() {
        prompt();
        host.tap(host.find("Cancel"));
        assertEquals(Arrays.asList(false), results);
    }

    @Test
    public void theAdStatesDriveTheDialog() {
        // LOADED: the ad shows and its REWARD reports true once; the reload after it is made to fail
        AdRequest.failNextRequest();
        prompt();
        host.tap(host.find("Watch"));
        // The result is there as soon as the tap returns, and the dialog has closed.
        assertEquals(Arrays.asList(true), results);
        assertFalse(dialog.isShowing());
        // the failed ad answers LOADING and loads again; that request fails too: FAILED
        AdRequest.failNextRequest();
        prompt();
        // The tap leaves the failing load's answer queued so the dialog can be seen in its loading
        // state.
        tapLeavingTheLooper(host.find("Watch"));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (host.find("Still Loading") == null && !looper.isIdle()) looper.runOneTask();
        assertNotNull(host.find("Still Loading"));
        // One more frame, and the dialog says Failed.
        host.frames(1);
        assertNotNull(host.find("Failed"));
        host.tap(host.find("Cancel"));
        assertEquals(Arrays.asList(true, false), results);
        // the failed dialog's Back reports false too
        AdRequest.failNextRequest();
        prompt();
        tapLeavingTheLooper(host.find("Watch"));
        while (host.find("Still Loading") == null && !looper.isIdle()) looper.runOneTask();
        host.frames(1);
        host.tap(host.find("Back"));
        assertEquals(Arrays.asList(true, false, false), results);
        // LOADING, then the load succeeds: LOADED closes the still-loading dialog and the ad rewards
        prompt();
        host.tap(host.find("Watch"));
        assertEquals(Arrays.asList(true, false, false, true), results);
        assertFalse(dialog.isShowing());
    }

    /** A tap whose release frame leaves what it posts to the main looper waiting (onDrawFrame ignores its GL10). */
    private void tapLeavingTheLooper(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        // centre gives a surface point; the events go straight to the GL view rather than through
        // host.tap.
        Vector2 p = host.centre(actor);
        View view = host.graphics.getView();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        // A frame between press and release lets the press be handled first.
        host.frames(1);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y, 0));
        // Drawing the frame directly handles the release on this thread while whatever it posts
        // stays queued on the looper.
        host.graphics.onDrawFrame(null);
    }
}
