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
    private final PlatformServices gpgsInterfaceRef;
    private final GameConfig settings;

    public static final GameAccess access = new GameAccess();

    public MosquitoGame(PlatformServices gpgsInterfacex, GameConfig settings) {
        this.gpgsInterfaceRef = gpgsInterfacex;
        this.settings = settings;
    }

    public static ShapeRenderer shapeRenderer;
    public static PlatformServices gpgsInterface;
    public static BitmapFont bitmapFont;
    public static MosquitoGame game;
    public static SpriteBatch batch;

    public Assets assetManager;

    public static final class GameAccess {
        public static BitmapFont getBitmapFont() {
            return bitmapFont;
        }

        public MosquitoGame getGame() {
            return game;
        }

        public PlatformServices getGpgsInterface() {
            return gpgsInterface;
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
        assetManager.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFont.dispose();
    }

    @Override
    public void create() {
        // The overrides are set first, so every object created below, including the first screen,
        // is built after they apply.
        net.valletec.mosquito.config.GameConfig.INSTANCE.setTuning(settings);

        // The static reference is filled only here, not in the constructor, so building a game
        // alone leaves it null.
        gpgsInterface = gpgsInterfaceRef;
        game = this;
        bitmapFont = new BitmapFont();
        shapeRenderer = new ShapeRenderer();
        assetManager = new Assets();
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
