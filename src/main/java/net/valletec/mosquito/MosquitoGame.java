package net.valletec.mosquito;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.customize.LoadingScreen;
import net.valletec.mosquito.math.ScreenClearer;
import net.valletec.mosquito.platform.GameConfig;
import net.valletec.mosquito.platform.PlatformServices;

/**
 * Every static field below stays null until create() runs, and GameAccess reads them directly, so its
 * getters return null before then.
 */
public final class MosquitoGame extends Game {
    private final PlatformServices platformServicesRef;
    private final GameConfig tuning;

    public static final GameAccess access = new GameAccess();

    public MosquitoGame(PlatformServices platformServices, GameConfig tuning) {
        this.platformServicesRef = platformServices;
        this.tuning = tuning;
    }

    public static ShapeRenderer shapeRenderer;
    public static PlatformServices platformServices;
    public static BitmapFont bitmapFont;
    public static MosquitoGame game;
    public static SpriteBatch batch;

    public Assets assets;

    public static final class GameAccess {
        public static BitmapFont getBitmapFont() {
            return bitmapFont;
        }

        public MosquitoGame getGame() {
            return game;
        }

        public PlatformServices getPlatformServices() {
            return platformServices;
        }

        public static ShapeRenderer getShapeRenderer() {
            return shapeRenderer;
        }

        public static SpriteBatch getBatch() {
            return batch;
        }

        private GameAccess() {}
    }

    /**
     * Expects create() to have run first, since the shared objects released here are created there and
     * used without null checks.
     */
    @Override
    public void dispose() {
        super.dispose();
        assets.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFont.dispose();
    }

    @Override
    public void create() {
        // The tuning config is set first, so every object created below, including the first screen,
        // is built after it applies.
        net.valletec.mosquito.config.GameConfig.INSTANCE.setTuning(tuning);

        // The static reference is filled only here, not in the constructor, so building a game
        // alone leaves it null.
        platformServices = platformServicesRef;
        game = this;
        bitmapFont = new BitmapFont();
        shapeRenderer = new ShapeRenderer();
        assets = new Assets();
        batch = new SpriteBatch();
        setScreen(new LoadingScreen());
    }

    @Override
    public void render() {
        // The screen is cleared before super.render() on every call.
        ScreenClearer.INSTANCE.clearScreen();
        super.render();
    }
}
