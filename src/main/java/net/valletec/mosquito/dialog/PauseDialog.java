/*
 * Builds a pause window with a message and Quit and Resume buttons, and puts it on the given stage
 * on demand. show stores a callback and adds the window to the stage. Resume hides the window and
 * invokes the callback with true. Quit hides it and switches the game to a new MenuScreen without
 * invoking the callback. isShowing tracks whether the window is on the stage.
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
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.customize.MenuScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PauseDialog extends Actor implements Disposable {

    private final Stage stage;
    private final TextButton quitButton;
    private final TextButton resumeButton;
    private final Label messageLabel;
    private final Window window;
    private boolean isShowing;
    /**
     * Set by show, which is the only place that puts the window on the stage, so it is set
     * whenever Resume can be clicked.
     */
    private Function1<? super Boolean, Unit> onResult;




    public PauseDialog(Stage stage) {
        super();

        this.stage = stage;

        quitButton = new TextButton("Quit", Assets.lookup.getSkin());
        quitButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hide();
                // Quit reports nothing to onResult and goes straight to the menu screen.
                MosquitoGame.access.getGame().setScreen(new MenuScreen());
            }
        });

        resumeButton = new TextButton("Resume", Assets.lookup.getSkin());
        resumeButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hide();
                onResult.invoke(true);
            }
        });


        messageLabel = new Label("The game has been paused", Assets.lookup.getSkin());
        messageLabel.setWrap(true);

        messageLabel.setAlignment(Align.center);
        window = new Window("Paused", Assets.lookup.getSkin());
        window.setSize(400f, 250f);
        // Centres the 400 by 250 window on the stage size known now, raised by 50. A stage of 800
        // by 480 gives x 200 and y 50 + 240 - 125 = 165.
        window.setPosition(stage.getWidth()/2 - window.getWidth()/2, 50 + stage.getHeight()/2 - window.getHeight()/2);
        // The label spans both columns of the first row and fills it, and the two buttons share
        // the second row.
        window.add(messageLabel).fill().expand().colspan(2).row();
        window.add(quitButton).pad(10);
        window.add(resumeButton).pad(10);
    }

    @Override
    public void dispose() {

    }

    public final boolean isShowing() {
        return isShowing;
    }

    public final void hide() {
        window.remove();
        isShowing = false;
    }

    public final void center() {
        // Uses the viewport's world size instead of the stage size. A world of 800 by 480 gives x
        // 200 and y 50 + 115 = 165.
        window.setPosition((stage.getViewport().getWorldWidth()-window.getWidth())/2f, 50 + (stage.getViewport().getWorldHeight()-window.getHeight())/2);
    }
    public final void show(Function1<? super Boolean, Unit> callback) {
        onResult = callback;
        // Calling show again re-adds the window, which moves it to the top of the stage, and
        // replaces the callback.
        stage.addActor(window);
        isShowing = true;
    }
}
