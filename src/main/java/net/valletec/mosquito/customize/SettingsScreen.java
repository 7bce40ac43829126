package net.valletec.mosquito.customize;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.config.Settings;

/**
 * Actors are placed at fixed offsets from getWidth() and getHeight(). The back button sits 300 left of the
 * title's x spot and 20 below it.
 */
public final class SettingsScreen extends ScreenAdapter {
    private final Stage stage;

    public SettingsScreen() {
        stage = new Stage(new ExtendViewport(GameConfig.INSTANCE.getWorldWidth() * 100f, GameConfig.INSTANCE.getWorldHeight() * 100f));

        Window window = new Window("", Assets.lookup.getSkin());

        window.setFillParent(true);

        window.setTouchable(null);

        stage.addActor(window);

        Label title = new Label("Settings", Assets.lookup.getSkin());

        title.setAlignment(Align.center);

        title.setPosition((stage.getWidth() - title.getWidth()) / 2f, stage.getHeight() - 50);

        stage.addActor(title);

        TextButton backButton = new TextButton("Go back", Assets.lookup.getSkin());

        backButton.setPosition((stage.getWidth() - backButton.getWidth()) / 2f - 300, stage.getHeight() - 70);

        stage.addActor(backButton);

        backButton.addAction(new SequenceAction(Actions.fadeOut(0.65f), Actions.fadeIn(0.75f)));

        backButton.addListener(new BackListener());

        Label soundLabel = new Label("Sound", Assets.lookup.getSkin());

        soundLabel.setPosition((stage.getWidth() - soundLabel.getWidth()) / 2f - 100,
                stage.getHeight() - 150);

        stage.addActor(soundLabel);

        // The range is 0 to 1 in 0.1 steps, starting from the stored sfx value. The listener
        // writes every change straight back to Settings.
        Slider soundSlider = new Slider(0f, 1f, 0.1f, false,
                Assets.lookup.getSkin());

        soundSlider.setValue(Settings.INSTANCE.getSfx());

        soundSlider.setPosition((stage.getWidth() - soundSlider.getWidth()) / 2f, stage.getHeight() - 150);

        stage.addActor(soundSlider);

        soundSlider.addListener(new SoundSliderListener(soundSlider));
    }

    /**
     * Polled on every render call. When the back key is seen, it returns to a newly built
     * MenuScreen.
     */
    public final void handleBackKey() {
        if(Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            MosquitoGame.access.getGame().setScreen(new MenuScreen());
        }
    }

    @Override
    public void show() {
        super.show();

        // This must match the key code polled in handleBackKey. MenuScreen passes false for the
        // same code.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        Gdx.input.setInputProcessor(stage);
    }

    public final void onUpdate() {
    }

    /**
     * Every visit builds a new screen, so its stage is released once it is left. That waits for
     * the next frame, because a switch made in render is followed by one more draw.
     */
    @Override
    public void hide() {
        super.hide();
        Gdx.app.postRunnable(stage::dispose);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        stage.act(delta);

        handleBackKey();

        stage.draw();

        onUpdate();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }
}
