/*
 * Builds and runs the game's entity world. It holds one Ashley PooledEngine, a game camera with an
 * ExtendViewport sized from GameConfig, and a text camera with a StretchViewport at 100 times that
 * size, all in static fields reached through the static getters or Companion. The constructor
 * builds the Blade, creates the logic systems, adds them to the engine, adds the render systems
 * and then resets the game, in that order. On each frame update() turns the logic systems on or
 * off from GameConfig's paused and game-over flags, steps the engine, draws a debug outline when
 * debug is on, and renders the blade. resetGame() and continueAfterGameOver() both clear the
 * flags, refill the lives bar and remove all entities.
 */
package net.valletec.mosquito.dialog;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.config.Settings;
import net.valletec.mosquito.blade.Blade;
import net.valletec.mosquito.hunt.AnimationSystem;
import net.valletec.mosquito.hunt.AttractSystem;
import net.valletec.mosquito.hunt.DepthSortedRenderSystem;
import net.valletec.mosquito.hunt.HitDebugRenderSystem;
import net.valletec.mosquito.hunt.HuntSystem;
import net.valletec.mosquito.hunt.LabelSystem;
import net.valletec.mosquito.hunt.LifetimeSystem;
import net.valletec.mosquito.hunt.MosquitoKillSystem;
import net.valletec.mosquito.hunt.MosquitoSpawnSystem;
import net.valletec.mosquito.hunt.MoveSystem;
import net.valletec.mosquito.hunt.MovingSpriteSystem;
import net.valletec.mosquito.hunt.PoisonSystem;
import net.valletec.mosquito.hunt.RenderSystem;
import net.valletec.mosquito.hunt.RepelSystem;
import net.valletec.mosquito.hunt.SpawnSystem;
import net.valletec.mosquito.hunt.SpritePositionSystem;
import net.valletec.mosquito.hunt.SpriteRenderSystem;
import net.valletec.mosquito.hunt.StickSystem;
import net.valletec.mosquito.hunt.StingSystem;
import net.valletec.mosquito.hunt.TargetMovementSystem;
import net.valletec.mosquito.hunt.TargetRenderSystem;
import net.valletec.mosquito.hunt.TimedRemovalSystem;
import net.valletec.mosquito.hunt.TimerLabelSystem;
import net.valletec.mosquito.hunt.WanderDebugRenderSystem;
import net.valletec.mosquito.hunt.WaypointMovementSystem;
import net.valletec.mosquito.math.GradientTextures;
import net.valletec.mosquito.state.TimerState;

public final class GameWorld {
    /**
     * These static fields are assigned again by each new GameWorld, so a second instance replaces
     * the engine, cameras and viewports that every caller of the static getters sees.
     */
    public static PooledEngine engine;
    public static OrthographicCamera gameCamera;
    public static ExtendViewport gameViewport;
    public static OrthographicCamera textCamera;


    public static StretchViewport textViewport;
    /**
     * Companion has no state of its own and only forwards to the static getters of GameWorld.
     */
    public static final Companion companion = new Companion();
    /**
     * The eighteen system fields from here to spriteRenderSystem are assigned in createSystems()
     * and switched together by setSystemsEnabled(), so they are null until the constructor has
     * called createSystems().
     */
    public HuntSystem huntSystem;
    public StingSystem stingSystem;
    public TimedRemovalSystem timedRemovalSystem;
    public PoisonSystem poisonSystem;
    public StickSystem stickSystem;
    public MosquitoSpawnSystem mosquitoSpawnSystem;
    public SpawnSystem spawnSystem;
    public LifetimeSystem lifetimeSystem;
    public MosquitoKillSystem mosquitoKillSystem;
    public RepelSystem repelSystem;
    public AttractSystem attractSystem;
    public MoveSystem moveSystem;
    public TargetMovementSystem targetMovementSystem;
    public WaypointMovementSystem waypointMovementSystem;
    public SpritePositionSystem spritePositionSystem;
    public MovingSpriteSystem movingSpriteSystem;
    public AnimationSystem animationSystem;
    public SpriteRenderSystem spriteRenderSystem;
    /**
     * Ashley's getEntitiesFor returns a live view that follows entities as they gain or lose
     * TimerState, so it is fetched once and read on every paused frame.
     */
    private ImmutableArray<Entity> mosquitoEntities;
    /**
     * The screen whose lives bar, score board and continues this class writes; it is also passed
     * into HuntSystem, PoisonSystem and MosquitoKillSystem.
     */
    private final GameScreen gameUi;
    private Blade blade;

    public GameWorld(GameScreen gameUi) {
        this.gameUi = gameUi;
        engine = new PooledEngine();
        gameCamera = new OrthographicCamera();
        GameConfig config = GameConfig.INSTANCE;
        // Game world size comes from config. The text viewport below uses the same size scaled by
        // 100; for example, getWorldWidth() of 8 and getWorldHeight() of 4.8 give 800 by 480.
        float width = config.getWorldWidth();
        float height = config.getWorldHeight();
        // ExtendViewport keeps width by height as the smallest visible world and extends one axis
        // to fit the window's aspect, so the game camera can show more than the configured size.
        gameViewport = new ExtendViewport(width, height, gameCamera);
        textCamera = new OrthographicCamera();
        float baseWidth = config.getWorldWidth();
        int scale = 100;
        float textWidth = baseWidth * scale;
        float textHeight = config.getWorldHeight() * scale;

        // StretchViewport maps textWidth by textHeight onto the whole window whatever its aspect,
        // so text is placed in these larger units and stretches with the window.
        textViewport = new StretchViewport(textWidth, textHeight, textCamera);
        // Both viewports must exist before this call, which sizes them to the current window and
        // centres their cameras.
        updateViewports();
        GradientTextures gradients;
        Settings settings;
        // The assignments inside the argument list fetch the GradientTextures and Settings
        // singletons once, so bladeColor below reuses them; both colours come from Settings HSV
        // values through hsvToRgba.
        Color edgeColor = new Color(
                (gradients = GradientTextures.INSTANCE).hsvToRgba(
                        (settings = Settings.INSTANCE).getEdgeColorHue(),
                        settings.getEdgeColorSaturation(),
                        settings.getEdgeColorBrightness()));
        Color bladeColor = new Color(
                gradients.hsvToRgba(
                        settings.getBladeColorHue(),
                        settings.getBladeColorSaturation(),
                        settings.getBladeColorBrightness()));
        // The blade must exist before createSystems(), because HuntSystem is built from
        // this.blade; reversing the two would hand it null.
        blade = new Blade(edgeColor, bladeColor, gameCamera, gameViewport);
        // The order matters: systems must be created before they are registered or added.
        // resetGame() calls huntSystem.resetToHand(), so it must come last.
        createSystems();
        registerSystems();
        addSystems();
        resetGame();

    }

    public static final PooledEngine getEngine() {
        return engine;
    }

    public static final OrthographicCamera getGameCamera() {
        return gameCamera;
    }

    public static final ExtendViewport getGameViewport() {
        return gameViewport;
    }

    public static final OrthographicCamera getTextCamera() {
        return textCamera;
    }

    public static final StretchViewport getTextViewport() {
        return textViewport;
    }

    /**
     * Clears both flags, refills the lives bar to maxLives() and removes all entities. It leaves
     * hunt state, score and continuesLeft as they are, unlike resetGame().
     */
    public final void continueAfterGameOver() {
        GameConfig config = GameConfig.INSTANCE;
        config.setPaused(false);
        config.setGameOver(false);

        this.gameUi.getLivesBar().setCount(config.maxLives());

        // Because mosquitoEntities is a live family view, removing all entities also empties it.
        getEngine().removeAllEntities();
    }

    public final void update(float delta) {
        // The cameras are updated before the engine runs, so systems that draw this frame use the
        // current matrices.
        gameCamera.update();

        textCamera.update();

        GameConfig config = GameConfig.INSTANCE;

        // If either flag is set, the game systems stop, all sounds stop and every TimerState
        // sound id is set to -1 on each frame. The engine still runs below, so systems outside
        // setSystemsEnabled keep working.
        if (!config.isPaused() && !config.isGameOver()) {
            setSystemsEnabled(true);
        } else {
            setSystemsEnabled(false);
            // This branch runs on every frame while paused or over, so the sound stop and the id
            // reset below repeat each frame, even for ids already set to -1.
            Assets.lookup.getMosquitoSound().stop();

            for (Entity entity : this.mosquitoEntities) {
                entity.getComponent(TimerState.class).setSoundId(-1L);
            }

        }
        // The engine runs every added system whose processing flag is on. RenderSystem,
        // DepthSortedRenderSystem, LabelSystem and the debug renderers are never switched off, so
        // they keep drawing while the game is paused.
        getEngine().update(delta);

        if (GameConfig.INSTANCE.isDebug()) {
            // Applying the game viewport sets the GL viewport before the shape renderer draws in
            // world units with gameCamera.combined.
            gameViewport.apply();

            MosquitoGame.GameAccess gameAccess = MosquitoGame.access;
            gameAccess.getShapeRenderer().setProjectionMatrix(gameCamera.combined);

            gameAccess.getShapeRenderer().setColor(Color.GREEN);

            gameAccess.getShapeRenderer().begin(ShapeRenderer.ShapeType.Line);
            // The outline starts at 1,1 in world units and is 2 units tall. Its width is the
            // window width in pixels divided by 100, minus 2; for example an 800-pixel window
            // gives 8 - 2 = 6 units.
            gameAccess.getShapeRenderer().rect(1.0f, 1.0f, Gdx.graphics.getWidth() / 100.0f - 2.0f, 2.0f);
            gameAccess.getShapeRenderer().end();
        }
        // The blade renders after the engine and the overlay on every frame.
        this.blade.render();
    }

    /**
     * A full reset. It clears the hunt state and both flags, restores the lives bar to
     * maxLives(), resets the score board, and sets the screen's continuesLeft to 3, which is separate
     * from the lives bar count.
     */
    public final void resetGame() {
        // This needs huntSystem, so it only works after createSystems(); the constructor calls it
        // last for that reason.
        this.huntSystem.resetToHand();

        GameConfig config = GameConfig.INSTANCE;
        config.setPaused(false);
        config.setGameOver(false);

        this.gameUi.getLivesBar().setCount(config.maxLives());
        this.gameUi.getScoreBoard().reset();
        this.gameUi.setContinuesLeft(3);

        getEngine().removeAllEntities();
    }

    /**
     * The width and height arguments are not read; updateViewports() takes the size from
     * Gdx.graphics instead.
     */
    public final void onResize(int width, int height) {
        updateViewports();
    }

    public final void updateViewports() {
        // The true argument centres the camera on the viewport's world, so both camera positions
        // are reset on each resize.
        gameViewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

        textViewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    /**
     * Adds the render-side systems after the logic systems from registerSystems(). The three debug
     * renderers and TimerLabelSystem are added only when isDebug() is true at
     * construction, so changing that flag later does not add or remove them.
     */
    public final void addSystems() {
        // Systems added here come after the seventeen from registerSystems() in the engine, so
        // drawing follows the logic systems that were added first.
        getEngine().addSystem(new RenderSystem());
        if (GameConfig.INSTANCE.isDebug()) {
            getEngine().addSystem(new WanderDebugRenderSystem());
            getEngine().addSystem(new TargetRenderSystem());
            getEngine().addSystem(new HitDebugRenderSystem());
        }
        getEngine().addSystem(new DepthSortedRenderSystem());
        // spriteRenderSystem is added here rather than in registerSystems(), but it is still switched
        // by setSystemsEnabled().
        getEngine().addSystem(this.spriteRenderSystem);
        if (GameConfig.INSTANCE.isDebug()) {
            getEngine().addSystem(new TimerLabelSystem());
        }
        getEngine().addSystem(new LabelSystem());
    }

    /**
     * Switches the same eighteen systems that createSystems() builds. Systems created inside
     * addSystems() are not listed here, so they keep processing when enabled is false.
     */
    public final void setSystemsEnabled(boolean enabled) {
        this.huntSystem.setProcessing(enabled);
        this.stingSystem.setProcessing(enabled);
        this.timedRemovalSystem.setProcessing(enabled);
        this.poisonSystem.setProcessing(enabled);
        this.stickSystem.setProcessing(enabled);
        this.mosquitoSpawnSystem.setProcessing(enabled);
        this.spawnSystem.setProcessing(enabled);
        this.lifetimeSystem.setProcessing(enabled);
        this.mosquitoKillSystem.setProcessing(enabled);
        this.repelSystem.setProcessing(enabled);
        this.attractSystem.setProcessing(enabled);
        this.moveSystem.setProcessing(enabled);
        this.targetMovementSystem.setProcessing(enabled);
        this.waypointMovementSystem.setProcessing(enabled);
        this.spritePositionSystem.setProcessing(enabled);
        this.movingSpriteSystem.setProcessing(enabled);
        this.animationSystem.setProcessing(enabled);
        this.spriteRenderSystem.setProcessing(enabled);
    }

    /**
     * Must run after blade is set and before registerSystems() and addSystems(), which read these
     * fields and hand them to the engine.
     */
    public final void createSystems() {
        // Selects entities with a TimerState. update() resets their sound ids while the game
        // systems are disabled.
        this.mosquitoEntities = getEngine().getEntitiesFor(Family.all(TimerState.class).get());

        // HuntSystem needs the Blade, and MosquitoSpawnSystem needs this HuntSystem, so huntSystem
        // must be created before mosquitoSpawnSystem.
        this.huntSystem = new HuntSystem(this.gameUi, this.blade);
        this.stingSystem = new StingSystem();
        this.timedRemovalSystem = new TimedRemovalSystem();
        this.poisonSystem = new PoisonSystem(this.gameUi);
        this.stickSystem = new StickSystem();

        this.mosquitoSpawnSystem = new MosquitoSpawnSystem(this.huntSystem);
        this.spawnSystem = new SpawnSystem();
        this.lifetimeSystem = new LifetimeSystem();
        this.mosquitoKillSystem = new MosquitoKillSystem(this.gameUi);
        this.repelSystem = new RepelSystem();
        this.attractSystem = new AttractSystem();
        this.moveSystem = new MoveSystem();

        this.targetMovementSystem = new TargetMovementSystem();
        this.waypointMovementSystem = new WaypointMovementSystem();
        this.spritePositionSystem = new SpritePositionSystem();
        this.movingSpriteSystem = new MovingSpriteSystem();
        this.animationSystem = new AnimationSystem();
        this.spriteRenderSystem = new SpriteRenderSystem();
    }

    /**
     * Adds seventeen logic systems; spriteRenderSystem is left out here because addSystems()
     * places it among the render systems.
     */
    public final void registerSystems() {
        getEngine().addSystem(this.huntSystem);
        getEngine().addSystem(this.stingSystem);
        getEngine().addSystem(this.timedRemovalSystem);
        getEngine().addSystem(this.poisonSystem);
        getEngine().addSystem(this.stickSystem);
        getEngine().addSystem(this.mosquitoSpawnSystem);
        getEngine().addSystem(this.spawnSystem);
        getEngine().addSystem(this.lifetimeSystem);
        getEngine().addSystem(this.mosquitoKillSystem);
        getEngine().addSystem(this.repelSystem);
        getEngine().addSystem(this.attractSystem);
        getEngine().addSystem(this.moveSystem);
        getEngine().addSystem(this.targetMovementSystem);
        getEngine().addSystem(this.waypointMovementSystem);
        getEngine().addSystem(this.spritePositionSystem);
        getEngine().addSystem(this.movingSpriteSystem);
        getEngine().addSystem(this.animationSystem);
    }

    /**
     * The constructor is private, so the only instance is GameWorld.companion. Its getEngine() is
     * an instance method, while the other getters are static.
     */
    public static final class Companion {
        private Companion() {
        }

        public final PooledEngine getEngine() {
            return GameWorld.getEngine();
        }

        public static final OrthographicCamera getGameCamera() {
            return GameWorld.getGameCamera();
        }

        public static final ExtendViewport getGameViewport() {
            return GameWorld.getGameViewport();
        }

        public static final OrthographicCamera getTextCamera() {
            return GameWorld.getTextCamera();
        }

        public static final StretchViewport getTextViewport() {
            return GameWorld.getTextViewport();
        }
    }
}
