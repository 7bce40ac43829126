package net.valletec.mosquito.customize;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.config.GameConfig;

/**
 * Shows a progress bar and moves to MenuScreen once the asset manager reports update() and the tuning
 * config is absent or ready.
 */
public final class LoadingScreen extends ScreenAdapter {
    private final float barWidth;
    private final float barHeight;

    private final ProgressBar progressBar;

    private float progress;

    private final Stage stage;

    public LoadingScreen() {
        barWidth = 400f;
        barHeight = 25f;

        // The stage size is the world size times 100. For example, a world of 8 by 4.8 gives 800
        // by 480.
        stage = new Stage(new ExtendViewport(GameConfig.INSTANCE.getWorldWidth() * 100f, (GameConfig.INSTANCE.getWorldHeight()) * 100f));

        stage.setDebugAll(GameConfig.INSTANCE.isDebug());

        Window window = new Window("", Assets.lookup.getSkin());

        window.setFillParent(true);

        window.setTouchable(null);

        stage.addActor(window);

        // The bar runs from 0 to 100 in steps of 1, at the fixed 400 by 25 size set above.
        progressBar = new ProgressBar(0f, 100f, 1f, false, Assets.lookup.getSkin());

        window.add(progressBar).center().size(barWidth, barHeight);
    }

    private final void updateProgress() {
        if(Assets.lookup.getAssetManager().update()) {
            net.valletec.mosquito.platform.GameConfig tuning = GameConfig.INSTANCE.getTuning();

            // A null tuning config counts as ready. While a config exists and is not ready, this
            // check repeats on every render call.
            if(tuning == null || tuning.isReady()) {
                Assets.lookup.loadTextures();

                MosquitoGame.access.getGame().setScreen(new MenuScreen());
            }
        }

        progress = ((Assets.lookup.getAssetManager().getProgress() * 100f) / 110f) * 100f;

        progressBar.setValue(progress);
    }

    @Override
    public void show() {
        super.show();

        MosquitoGame.access.getPlatformServices().setNativeAdVisible(false);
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

        updateProgress();

        stage.draw();
    }

    @Override
    public void resize(int newWidth, int newHeight) {
        super.resize(newWidth, newHeight);

        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }
}
