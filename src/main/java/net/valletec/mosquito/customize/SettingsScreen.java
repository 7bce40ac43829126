package net.valletec.mosquito.customize;

import c.a.b.g;
import c.a.b.p;
import c.a.b.v.a.h;
import c.a.b.v.a.j.i;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.config.Settings;

/**
 * Actors are placed at fixed offsets from f0() and a0(). The back button sits 300 left of the
 * title's x spot and 20 below it.
 */
public final class SettingsScreen extends p {
    private final h stage;

    public SettingsScreen() {
        stage = new h(new com.badlogic.gdx.utils.v0.a_2(GameConfig.INSTANCE.getWorldWidth() * 100f, GameConfig.INSTANCE.getWorldHeight() * 100f));

        Window window = new Window("", Assets.lookup.getSkin());

        window.setFillParent(true);

        window.setTouchable(null);

        stage.J(window);

        Label title = new Label("Settings", Assets.lookup.getSkin());

        // 1 is the libGDX Align.center value.
        title.setAlignment(1);

        title.setPosition((stage.f0() - title.getWidth()) / 2f, stage.a0() - 50);

        stage.J(title);

        TextButton backButton = new TextButton("Go back", Assets.lookup.getSkin());

        backButton.setPosition((stage.f0() - backButton.getWidth()) / 2f - 300, stage.a0() - 70);

        stage.J(backButton);

        backButton.addAction(new i(c.a.b.v.a.j.a_2.d(0.65f), c.a.b.v.a.j.a_2.e(0.75f)));

        backButton.addListener(new BackListener());

        Label soundLabel = new Label("Sound", Assets.lookup.getSkin());

        soundLabel.setPosition((stage.f0() - soundLabel.getWidth()) / 2f - 100,
                stage.a0() - 150);

        stage.J(soundLabel);

        // The range is 0 to 1 in 0.1 steps, starting from the stored sfx value. The listener
        // writes every change straight back to Settings.
        Slider soundSlider = new Slider(0f, 1f, 0.1f, false,
                Assets.lookup.getSkin());

        soundSlider.setValue(Settings.INSTANCE.getSfx());

        soundSlider.setPosition((stage.f0() - soundSlider.getWidth()) / 2f, stage.a0() - 150);

        stage.J(soundSlider);

        soundSlider.addListener(new SoundSliderListener(soundSlider));
    }

    /**
     * Polled on every b1 call. When key 4 is seen, it returns to a newly built MenuScreen.
     */
    public final void handleBackKey() {
        if(g.d.i(4)) {
            MosquitoGame.access.getGame().setScreen(new MenuScreen());
        }
    }

    @Override
    public void a1() {
        super.a1();

        // This must match the key code polled in handleBackKey. MenuScreen passes false for the
        // same code.
        g.d.e(4, true);

        c.a.b.i input = g.d;

        input.b(stage);
    }

    public final void onUpdate() {
    }

    /**
     * Every visit builds a new screen, so its stage is released once it is left. That waits for
     * the next frame, because a switch made in b1 is followed by one more draw.
     */
    @Override
    public void hide() {
        super.hide();
        Gdx.app.postRunnable(stage::dispose);
    }

    @Override
    public void b1(float delta) {
        super.b1(delta);

        stage.I(delta);

        handleBackKey();

        stage.T();

        onUpdate();
    }

    @Override
    public void i(int width, int height) {
        super.i(width, height);

        stage.e0().r(g.b.getWidth(), g.b.getHeight());
    }
}
