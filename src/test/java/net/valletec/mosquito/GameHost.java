/*
 * Drives the real game under Robolectric without a GPU or GL thread. The constructor builds and
 * resumes AndroidLauncher, installs the no-op GL20 from renderer(), and sizes the surface to 800 x
 * 480. After that, frames() advances the clock by moving the main looper on and calling
 * onDrawFrame once per frame. Input methods dispatch Android MotionEvents and KeyEvents to the
 * game's view and let a frame pass after each one. The query methods (screen, stages, find,
 * describe, startedIntents) read the live libGDX scene, the Ashley engine and Robolectric's record
 * of started activities, so tests can assert on what a player would see.
 */
package net.valletec.mosquito;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import com.badlogic.ashley.core.Entity;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import net.valletec.mosquito.dialog.GameWorld;
import net.valletec.mosquito.dialog.LivesBar;
import net.valletec.mosquito.dialog.ScoreBoard;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.LabelState;
import net.valletec.mosquito.state.SpriteHolder;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.state.WeaponState;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a phone, for the start and the tests (see HOST.md): builds the real AndroidLauncher, does the GL
 * thread's part on this thread with a renderer stand-in that draws nothing, and hands taps, swipes and the back key to
 * the game's view as a phone would. Frames advance the game clock by 1/60 s each.
 */
public final class GameHost {
    /**
     * Surface size in pixels, which is the world size times 100, so world units and surface pixels
     * differ by exactly a factor of 100.
     */
    public static final int WIDTH = 800, HEIGHT = 480;
    /**
     * Static and never reset, so GL names keep rising across every host in the JVM; starting at 1
     * keeps 0, the GL name for no object, unused.
     */
    private static int ids = 1;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final AndroidGraphics graphics;
    private final GL10 gl10;

    public GameHost() {
        // Every media source is given an empty MediaInfo, so the game's sounds and music can be
        // opened without registering each file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup() runs create, start, resume and visible, so the launcher is live before any GL is
        // installed.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        // A GL10 proxy that answers only glGetString and returns null for every other call; it is
        // passed wherever the backend's surface callbacks expect a GL10.
        gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class},
                (p, m, a) -> m.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
        GL20 gl = renderer();
        graphics.setGL20(gl);
        // Both globals point at one object, so code reading either Gdx.gl or Gdx.gl20 reaches the
        // same renderer.
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    /** A GL20 that hands out ids, reports success and draws nothing. */
    private static GL20 renderer() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "glCreateShader": case "glCreateProgram": case "glGenTexture": case "glGenBuffer":
                case "glGenFramebuffer": case "glGenRenderbuffer":
                    // Each create or gen call gets a new positive id, so no two objects share a
                    // name.
                    return ids++;
                case "glGetShaderiv": case "glGetProgramiv":
                    // a[1] is the queried parameter and a[2] the output buffer. Active attribute
                    // and uniform counts read 0, and every other query, such as compile or link
                    // status, reads 1, which is success.
                    int name = (Integer) a[1];
                    ((IntBuffer) a[2]).put(0, name == GL20.GL_ACTIVE_ATTRIBUTES || name == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
                    return null;
                case "glGetString":
                    return "OpenGL ES 2.0";
                default:
                    // Any other method returns the zero of its int, boolean or float type, and
                    // null otherwise.
                    Class<?> r = m.getReturnType();
                    if (r == int.class) return 0;
                    if (r == boolean.class) return false;
                    if (r == float.class) return 0f;
                    return null;
            }
        });
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // The backend reads Robolectric's clock, which keeps whole milliseconds: a frame moves it on by 17 ms, which
            // the game screen takes as its longest step, 1/60 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            graphics.onDrawFrame(gl10);
            // Runs what the frame posted to the main looper before the next frame begins.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void seconds(float seconds) {
        // Rounds to whole frames: 1.5 s gives 90 frames, 0.01 s gives 1 and 0.005 s gives 0.
        frames(Math.round(seconds * 60));
    }

    /** Runs frames until the screen is of the given class, for at most maxSeconds of real time. */
    public boolean waitForScreen(Class<? extends Screen> type, float maxSeconds) {
        // The bound is wall-clock time, not game time, so a slow machine runs fewer frames before
        // giving up.
        long end = System.nanoTime() + (long) (maxSeconds * 1e9);
        while (!type.isInstance(screen())) {
            if (System.nanoTime() > end) return false;
            frames(1);
            Thread.yield();
        }
        frames(2);
        return true;
    }

    public Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        View view = graphics.getView();
        // Coordinates are surface pixels with y running down from the top, as MotionEvent uses
        // them; the last 0 is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // A frame between down and up lets the game handle the press on its own before the release
        // arrives.
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** Taps the centre of an actor, in surface pixels. */
    public void tap(Actor actor) {
        Vector2 p = centre(actor);
        tap(p.x, p.y);
    }

    public void swipe(float x1, float y1, float x2, float y2, int steps) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frames(1);
        for (int i = 1; i <= steps; i++) {
            // Linear steps that end on the target: swipe(100, 100, 300, 100, 4) moves through x =
            // 150, 200, 250 and 300.
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(1);
    }

    /**
     * The player leaves the app and comes back: the activity pauses, the GL thread's part answering on a thread of its
     * own as the GL thread does, and resumes.
     */
    public void leaveAndReturn() throws InterruptedException {
        Thread player = Thread.currentThread();
        Thread glThread = new Thread(() -> {
            // onPause waits (timed) until the GL thread has paused the game.
            while (player.getState() != Thread.State.TIMED_WAITING) if (Thread.interrupted()) return;
            graphics.onDrawFrame(gl10);
        });
        glThread.start();
        controller.pause();
        // Ends the spin if pause returned without the player thread ever entering a timed wait; if
        // the frame has already run, the interrupt has no effect.
        glThread.interrupt();
        glThread.join();
        controller.resume();
        frames(2);
    }

    public void back() {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(1);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(1);
    }

    /** The stages that receive input now. */
    public List<Stage> stages() {
        List<Stage> stages = new ArrayList<>();
        // Starts from whatever Gdx.input holds now, so the list changes as screens and dialogs
        // swap their input.
        collect(Gdx.input.getInputProcessor(), stages);
        return stages;
    }

    /**
     * Walks nested multiplexers depth first and keeps their order; anything that is neither a
     * Stage nor a multiplexer, null included, adds nothing.
     */
    private static void collect(InputProcessor processor, List<Stage> out) {
        if (processor instanceof Stage) out.add((Stage) processor);
        if (processor instanceof InputMultiplexer) {
            for (InputProcessor p : ((InputMultiplexer) processor).getProcessors()) collect(p, out);
        }
    }

    /** The visible actor whose own text (button, label or window title) is the given text, or null. */
    public Actor find(String text) {
        for (Stage stage : stages()) {
            Actor found = find(stage.getRoot(), text);
            if (found != null) return found;
        }
        return null;
    }

    private static Actor find(Actor actor, String text) {
        if (!actor.isVisible()) return null;
        if (text.equals(textOf(actor))) return actor;
        // A TextButton's inner Label carries the same text, so not descending into the button
        // keeps the button itself as the match.
        if (actor instanceof Group && !(actor instanceof TextButton)) {
            for (Actor child : ((Group) actor).getChildren()) {
                Actor found = find(child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String textOf(Actor actor) {
        if (actor instanceof TextButton) return ((TextButton) actor).getText().toString();
        if (actor instanceof Label) return ((Label) actor).getText().toString();
        if (actor instanceof Window) return ((Window) actor).getTitleLabel().getText().toString();
        return null;
    }

    public Vector2 centre(Actor actor) {
        // Converts the local centre to stage coordinates, then to screen pixels with y running
        // down, which is what tap(x, y) sends.
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return actor.getStage().stageToScreenCoordinates(p);
    }

    /** What a player sees: the screen, then the visible actors of the stages that take input. */
    public String describe() {
        StringBuilder out = new StringBuilder("screen: ");
        Screen screen = screen();
        out.append(screen == null ? "none" : screen.getClass().getSimpleName()).append('\n');
        if (screen instanceof net.valletec.mosquito.customize.GameScreen && GameWorld.engine != null) describeWorld(out);
        for (Stage stage : stages()) {
            for (Actor actor : stage.getActors()) describe(actor, "  ", out);
        }
        return out.toString();
    }

    /**
     * Indexed by sprite z: 5 is a splat, 6 a zone, 7 an item, 8 a mosquito and 9 a hit. Lower z
     * values print as an empty word, and a z above 9 falls outside the array.
     */
    private static final String[] KINDS = {"", "", "", "", "", "splat", "zone", "item", "mosquito", "hit"};

    /** The world's sprites and floating texts, at surface pixels (the world is 8 x 4.8 units on 800 x 480). */
    private static void describeWorld(StringBuilder out) {
        out.append("  world:");
        for (Entity entity : GameWorld.engine.getEntities()) {
            VelocityState position = entity.getComponent(VelocityState.class);
            SpriteHolder sprite = entity.getComponent(SpriteHolder.class);
            LabelState label = entity.getComponent(LabelState.class);
            if (position == null || (sprite == null && label == null)) continue;
            if (label != null) out.append(" \"").append(label.getLabel()).append('"');
            else out.append(' ').append(KINDS[sprite.getZIndex()]);
            WeaponState weapon = entity.getComponent(WeaponState.class);
            if (weapon != null) out.append('(').append(weapon.getWeapon()).append(')');
            FallState fall = entity.getComponent(FallState.class);
            if (fall != null && fall.isKilled()) out.append("(dead)");
            // Converts world units to pixels, with y flipped to match tap(): a position of (2,
            // 1.2) prints as @200,360.
            out.append('@').append(Math.round(position.getPosition().x * 100)).append(',')
                    .append(Math.round(HEIGHT - position.getPosition().y * 100)).append(';');
        }
        out.append('\n');
    }

    private void describe(Actor actor, String indent, StringBuilder out) {
        if (!actor.isVisible()) return;
        if (actor instanceof LivesBar) out.append(indent).append("LivesBar lives ").append(((LivesBar) actor).getCount()).append('\n');
        if (actor instanceof ScoreBoard) out.append(indent).append("ScoreBoard score ").append(((ScoreBoard) actor).getScore())
                .append(", kills ").append(((ScoreBoard) actor).getKillCount()).append('\n');
        String text = textOf(actor);
        boolean leaf = actor instanceof TextButton || actor instanceof Label;
        // An actor gets a line if it shows text, is a progress bar or a button, or is a plain
        // actor with listeners; the children of a printed actor are indented one step further.
        if (text != null || actor instanceof ProgressBar || (!(actor instanceof Group) && actor.getListeners().size > 0)
                || actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Button) {
            Vector2 c = centre(actor);
            out.append(indent).append(actor.getClass().getSimpleName());
            if (text != null) out.append(" \"").append(text).append('"');
            if (actor instanceof ProgressBar) out.append(" value ").append(((ProgressBar) actor).getValue());
            out.append(" at ").append(Math.round(c.x)).append(',').append(Math.round(c.y)).append('\n');
            indent += "  ";
        }
        // Buttons and labels are not opened, so their inner labels do not print a second time.
        if (actor instanceof Group && !leaf) {
            Group group = (Group) actor;
            for (Actor child : group.getChildren()) {
                // The window's title has already printed as its text, so its title table is
                // skipped.
                if (actor instanceof Window && child == ((Window) actor).getTitleTable()) continue;
                describe(child, indent, out);
            }
        }
    }

    /** The intents the activity started since the last call, one line each. */
    public List<String> startedIntents() {
        List<String> list = new ArrayList<>();
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so the next call sees only
        // intents started after this one.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
            if (intent.getData() != null) s.append(' ').append(intent.getData());
            // A wrapper intent shows its inner action and text in brackets, and a missing action
            // prints as null.
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (inner != null) s.append(" [").append(inner.getAction()).append(' ').append(inner.getStringExtra(Intent.EXTRA_TEXT)).append(']');
            list.add(s.toString());
        }
        return list;
    }
}
