/*
 * Shows the end-of-round window with the kill count, the points and Quit, Restart and Continue
 * buttons. show sets the labels, decides whether Continue may act, starts the input delay and adds
 * the window; update counts that delay down. Quit hides the window and switches the game to a new
 * MenuScreen. Restart and Continue hide it and call the callback with false or true.
 */
package net.valletec.mosquito.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.Viewport;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.customize.MenuScreen;
import net.valletec.mosquito.math.CountdownTimer;

/**
 * Buttons ignore clicks until inputDelayTimer stops running. inputDelayTimer is restarted on every show and
 * advanced only through update, so update must be called while the dialog is showing.
 */
public final class GameOverDialog extends Actor implements Disposable {

    private final Label pointsLabel;
    private final Label killedLabel;
    private final TextButton continueButton;
    private final TextButton restartButton;
    private final TextButton quitButton;
    private final Window window;
    private final Stage stage;
    private Function1<? super Boolean, Unit> callback;
    private boolean showing;
    /**
     * True only when show received at least one continue.
     */
    private boolean canContinue;
    private final CountdownTimer inputDelayTimer;

    public GameOverDialog(Stage stage) {
        Intrinsics.checkNotNullParameter(stage, "stageX");
        this.stage = stage;
        this.inputDelayTimer = new CountdownTimer();
        quitButton = new TextButton("Quit", Assets.lookup.getSkin());
        quitButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Quit does not use the callback; it replaces the game's screen directly.
                if (!GameOverDialog.this.inputDelayTimer.isRunning()) {
                    GameOverDialog.this.hide();
                    MosquitoGame.access.getGame().setScreen(new MenuScreen());
                }
            }
        });
        restartButton = new TextButton("Restart", Assets.lookup.getSkin());
        restartButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (!GameOverDialog.this.inputDelayTimer.isRunning()) {
                    GameOverDialog.this.hide();
                    // The window is hidden before the callback runs, so a callback that shows the
                    // dialog again keeps its window on the stage.
                    GameOverDialog.this.getCallback().invoke(false);
                }
            }
        });
        continueButton = new TextButton("Continue", Assets.lookup.getSkin());
        continueButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Both checks must pass. With continues 0 the button still reads Continue 0, but
                // clicks do nothing.
                if (!GameOverDialog.this.inputDelayTimer.isRunning() && GameOverDialog.this.canContinue) {
                    GameOverDialog.this.hide();
                    GameOverDialog.this.getCallback().invoke(true);
                }
            }
        });
        killedLabel = new Label("", Assets.lookup.getSkin());
        killedLabel.setWrap(true);
        killedLabel.setAlignment(Align.left);
        pointsLabel = new Label("", Assets.lookup.getSkin());
        pointsLabel.setWrap(true);
        pointsLabel.setAlignment(Align.left);
        window = new Window("Game Over", Assets.lookup.getSkin());
        window.setSize(400.0f, 250.0f);
        window.setPosition((this.stage.getWidth() / 2f) - (window.getWidth() / 2f), 50 + (this.stage.getHeight() / 2f) - (window.getHeight() / 2f));
        // Both labels span the three button columns, and the points row also expands vertically,
        // taking the spare height above the buttons.
        window.add(this.killedLabel).fill().pad(10.0f).expandX().colspan(3).row();
        window.add(this.pointsLabel).fill().pad(10.0f).expand().colspan(3).row();
        window.add(this.quitButton).pad(10.0f);
        window.add(this.restartButton).pad(10.0f);
        window.add(this.continueButton).pad(10.0f);
    }

    @Override
    public void dispose() {
    }

    public final boolean isShowing() {
        return showing;
    }

    public final void hide() {
        this.window.remove();
        showing = false;
    }

    public final void centerWindow() {
        Viewport viewport = this.stage.getViewport();
        Intrinsics.checkNotNullExpressionValue(viewport, "stageX.viewport");
        float f = (viewport.getWorldWidth() - this.window.getWidth()) / 2.0f;
        Viewport viewport2 = this.stage.getViewport();
        Intrinsics.checkNotNullExpressionValue(viewport2, "stageX.viewport");
        // Centred horizontally in the viewport world and 50 units above vertical centre, matching
        // the constructor's placement based on the stage size.
        this.window.setPosition(f, 50 + (viewport2.getWorldHeight() - this.window.getHeight()) / 2);
    }

    public final void show(long killed, long points, int continues, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Example: continues 2 enables Continue and labels it Continue 2, while continues 0 or a
        // negative count disables it.
        this.canContinue = continues >= 1;
        // The delay is restarted on every show, so clicks are ignored again each time the window
        // appears, until update has run the timer down.
        this.inputDelayTimer.start(1.0f);
        this.callback = callback;
        this.killedLabel.setText("Mosquitoes killed : " + killed);
        this.pointsLabel.setText("Points : " + points);
        this.continueButton.setText("Continue " + continues);
        this.stage.addActor(this.window);
        this.showing = true;
    }

    public final void update(float delta) {
        // The function passed does nothing, so the delay's only effect is what isRunning reports
        // to the buttons.
        this.inputDelayTimer.update(delta, NoOpCallback.INSTANCE);
    }

    // Callback that does nothing.
    static final class NoOpCallback extends Lambda implements Function0 {
        /**
         * A single shared instance is enough because it holds no state.
         */
        public static final NoOpCallback INSTANCE = new NoOpCallback();

        NoOpCallback() {
            // super(0) declares that the function takes zero arguments.
            super(0);
        }

        public final void doNothing() {
        }

        @Override
        public Object invoke() {
            doNothing();
            return Unit.INSTANCE;
        }
    }

    /**
     * Throws the Kotlin uninitialized-property exception if no show has stored a callback; the
     * buttons reach this only after show.
     */
    private Function1<? super Boolean, Unit> getCallback() {
        Function1<? super Boolean, Unit> callback = this.callback;
        if (callback != null) {
            return callback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callback");
        throw null;
    }
}
