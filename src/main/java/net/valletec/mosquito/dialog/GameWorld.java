package net.valletec.mosquito.dialog;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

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

/**
 * Holds the shared engine, cameras and viewports, and builds and owns the game systems. The
 * statics are reassigned by every constructor call, so a second GameWorld replaces them for every
 * reader, including the Companion getters.
 */
public final class GameWorld {
    public static PooledEngine engine;
    public static OrthographicCamera gameCamera;
    public static ExtendViewport gameViewport;
    public static OrthographicCamera textCamera;


    public static StretchViewport textViewport;
    public static final Companion companion = new Companion();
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
    private ImmutableArray<Entity> mosquitoEntities;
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
        OrthographicCamera cam = gameCamera;
        gameViewport = new ExtendViewport(width, height, cam);
        textCamera = new OrthographicCamera();
        float baseWidth = config.getWorldWidth();
        int scale = 100;
        float textWidth = baseWidth * scale;
        float textHeight = config.getWorldHeight() * scale;

        OrthographicCamera textCam = textCamera;
        textViewport = new StretchViewport(textWidth, textHeight, textCam);
        // Both viewports are sized before the Blade below receives gameViewport.
        updateViewports();
        GradientTextures gradients;
        Settings settings;
        // The first expression captures gradients and settings, and the blade color below reuses
        // them.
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
        OrthographicCamera gameCam = gameCamera;
        ExtendViewport viewport = gameViewport;
        // The blade must exist before createSystems(), because HuntSystem is built from
        // this.blade; reversing the two would hand it null.
        blade = new Blade(edgeColor, bladeColor, gameCam, viewport);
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
     * Clears both flags so the next update() re-enables the game systems, and restores lives to
     * maxLives().
     */
    public final void continueAfterGameOver() {
        GameConfig config = GameConfig.INSTANCE;
        config.setPaused(false);
        config.setGameOver(false);

        this.gameUi.getLivesBar().setCount(config.maxLives());

        Engine engine = getEngine();
        engine.removeAllEntities();
    }

    /**
     * Runs once per frame. Both cameras are stepped before the engine runs.
     */
    public final void update(float delta) {
        OrthographicCamera cam = gameCamera;
        cam.update();

        OrthographicCamera textCam = textCamera;
        textCam.update();

        GameConfig config = GameConfig.INSTANCE;

        // If either flag is set, the game systems stop, all sounds stop and every TimerState
        // sound id is set to -1 on each frame. The engine still runs below, so systems outside
        // setSystemsEnabled keep working.
        if (!config.isPaused() && !config.isGameOver()) {
            setSystemsEnabled(true);
        } else {
            setSystemsEnabled(false);
            Assets.lookup.getMosquitoSound().stop();

            ImmutableArray<Entity> entities = this.mosquitoEntities;

            for (Entity entity : entities) {
                entity.getComponent(TimerState.class).setSoundId(-1L);
            }

        }
        Engine engine = getEngine();
        engine.update(delta);

        // Debug overlay: a two-unit-high rectangle at (1, 1), set against gameCamera. With a width
        // of 1280 its width is 1280 / 100 - 2 = 10.8.
        if (GameConfig.INSTANCE.isDebug()) {
            Viewport viewport = gameViewport;
            viewport.apply();

            MosquitoGame.GameAccess gameAccess = MosquitoGame.access;
            ShapeRenderer shape = gameAccess.getShapeRenderer();
            Camera gameCam = gameCamera;
            shape.setProjectionMatrix(gameCam.combined);

            gameAccess.getShapeRenderer().setColor(Color.GREEN);

            gameAccess.getShapeRenderer().begin(ShapeRenderer.ShapeType.Line);
            ShapeRenderer lineShape = gameAccess.getShapeRenderer();
            Graphics graphics = Gdx.graphics;
            lineShape.rect(1.0f, 1.0f, graphics.getWidth() / 100.0f - 2.0f, 2.0f);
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
        HuntSystem hunt = this.huntSystem;
        hunt.resetToHand();

        GameConfig config = GameConfig.INSTANCE;
        config.setPaused(false);
        config.setGameOver(false);

        this.gameUi.getLivesBar().setCount(config.maxLives());
        this.gameUi.getScoreBoard().reset();
        this.gameUi.setContinuesLeft(3);

        Engine engine = getEngine();
        engine.removeAllEntities();
    }

    /**
     * The arguments are not used. Both viewports are refitted from the same width and height read
     * inside updateViewports().
     */
    public final void onResize(int width, int height) {
        updateViewports();
    }

    public final void updateViewports() {
        ExtendViewport viewport = gameViewport;
        Graphics graphics = Gdx.graphics;
        int width = graphics.getWidth();
        Graphics graphics2 = Gdx.graphics;
        viewport.update(width, graphics2.getHeight(), true);

        ScalingViewport textVp = textViewport;
        Graphics graphics3 = Gdx.graphics;
        int width1 = graphics3.getWidth();
        Graphics graphics4 = Gdx.graphics;
        textVp.update(width1, graphics4.getHeight(), true);
    }

    /**
     * Adds the render-side systems after the logic systems from registerSystems(). The three debug
     * renderers and TimerLabelSystem are added only when isDebug() is true at
     * construction, so changing that flag later does not add or remove them.
     */
    public final void addSystems() {
        Engine engine = getEngine();
        engine.addSystem(new RenderSystem());
        if (GameConfig.INSTANCE.isDebug()) {
            Engine engine2 = getEngine();
            engine2.addSystem(new WanderDebugRenderSystem());
            Engine engine3 = getEngine();
            engine3.addSystem(new TargetRenderSystem());
            Engine engine4 = getEngine();
            engine4.addSystem(new HitDebugRenderSystem());
        }
        Engine engine5 = getEngine();
        engine5.addSystem(new DepthSortedRenderSystem());
        Engine engine6 = getEngine();
        SpriteRenderSystem particles = this.spriteRenderSystem;

        // spriteRenderSystem is added here rather than in registerSystems(), but it is still switched
        // by setSystemsEnabled().
        engine6.addSystem(particles);
        if (GameConfig.INSTANCE.isDebug()) {
            Engine engine7 = getEngine();
            engine7.addSystem(new TimerLabelSystem());
        }
        Engine engine8 = getEngine();
        engine8.addSystem(new LabelSystem());
    }

    /**
     * Covers every system held in a field. Render systems created inline in addSystems() are never
     * switched off. A new logic system must be added to createSystems(), registerSystems() and
     * this list.
     */
    public final void setSystemsEnabled(boolean enabled) {
        EntitySystem it;
        it = this.huntSystem;
        it.setProcessing(enabled);
        it = this.stingSystem;
        it.setProcessing(enabled);
        it = this.timedRemovalSystem;
        it.setProcessing(enabled);
        it = this.poisonSystem;
        it.setProcessing(enabled);
        it = this.stickSystem;
        it.setProcessing(enabled);
        it = this.mosquitoSpawnSystem;
        it.setProcessing(enabled);
        it = this.spawnSystem;
        it.setProcessing(enabled);
        it = this.lifetimeSystem;
        it.setProcessing(enabled);
        it = this.mosquitoKillSystem;
        it.setProcessing(enabled);
        it = this.repelSystem;
        it.setProcessing(enabled);
        it = this.attractSystem;
        it.setProcessing(enabled);
        it = this.moveSystem;
        it.setProcessing(enabled);
        it = this.targetMovementSystem;
        it.setProcessing(enabled);
        it = this.waypointMovementSystem;
        it.setProcessing(enabled);
        it = this.spritePositionSystem;
        it.setProcessing(enabled);
        it = this.movingSpriteSystem;
        it.setProcessing(enabled);
        it = this.animationSystem;
        it.setProcessing(enabled);
        it = this.spriteRenderSystem;
        it.setProcessing(enabled);
    }

    public final void createSystems() {
        Engine engine = getEngine();
        // Selects entities with a TimerState. update() resets their sound ids while the game
        // systems are disabled.
        ImmutableArray<Entity> entitiesFor = engine.getEntitiesFor(Family.all(TimerState.class).get());

        this.mosquitoEntities = entitiesFor;

        GameScreen screen = this.gameUi;
        Blade blade = this.blade;
        // HuntSystem needs the Blade, and MosquitoSpawnSystem needs this HuntSystem, so huntSystem
        // must be created before mosquitoSpawnSystem.
        this.huntSystem = new HuntSystem(screen, blade);
        this.stingSystem = new StingSystem();
        this.timedRemovalSystem = new TimedRemovalSystem();
        this.poisonSystem = new PoisonSystem(this.gameUi);
        this.stickSystem = new StickSystem();

        HuntSystem hunt = this.huntSystem;

        this.mosquitoSpawnSystem = new MosquitoSpawnSystem(hunt);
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
     * Registers the logic systems in a fixed sequence, ending before the render systems that
     * addSystems() adds.
     */
    public final void registerSystems() {
        Engine engine = getEngine();
        HuntSystem hunt = this.huntSystem;

        engine.addSystem(hunt);
        Engine engine2 = getEngine();
        StingSystem fall = this.stingSystem;
        engine2.addSystem(fall);

        Engine engine3 = getEngine();
        TimedRemovalSystem dying = this.timedRemovalSystem;

        engine3.addSystem(dying);
        Engine engine4 = getEngine();
        PoisonSystem poison = this.poisonSystem;

        engine4.addSystem(poison);
        Engine engine5 = getEngine();
        StickSystem sticky = this.stickSystem;

        engine5.addSystem(sticky);
        Engine engine6 = getEngine();
        MosquitoSpawnSystem mosquitoSpawn = this.mosquitoSpawnSystem;

        engine6.addSystem(mosquitoSpawn);
        Engine engine7 = getEngine();
        SpawnSystem itemSpawn = this.spawnSystem;

        engine7.addSystem(itemSpawn);
        Engine engine8 = getEngine();
        LifetimeSystem time = this.lifetimeSystem;

        engine8.addSystem(time);
        Engine engine9 = getEngine();
        MosquitoKillSystem target = this.mosquitoKillSystem;

        engine9.addSystem(target);
        Engine engine10 = getEngine();
        RepelSystem repels = this.repelSystem;

        engine10.addSystem(repels);
        Engine engine11 = getEngine();
        AttractSystem attract = this.attractSystem;

        engine11.addSystem(attract);
        Engine engine12 = getEngine();
        MoveSystem attracted = this.moveSystem;

        engine12.addSystem(attracted);
        Engine engine13 = getEngine();
        TargetMovementSystem wander = this.targetMovementSystem;

        engine13.addSystem(wander);
        Engine engine14 = getEngine();
        WaypointMovementSystem wanderAcross = this.waypointMovementSystem;

        engine14.addSystem(wanderAcross);
        Engine engine15 = getEngine();
        SpritePositionSystem sprite = this.spritePositionSystem;

        engine15.addSystem(sprite);
        Engine engine16 = getEngine();
        MovingSpriteSystem movingSprite = this.movingSpriteSystem;

        engine16.addSystem(movingSprite);
        Engine engine17 = getEngine();

        AnimationSystem animation = this.animationSystem;
        engine17.addSystem(animation);
    }

    /**
     * Static-style access that forwards to the GameWorld statics and so returns whatever the
     * latest constructor stored.
     */
    public static final class Companion {
        private Companion() {
        }

        public final PooledEngine getEngine() {
            PooledEngine engine = GameWorld.getEngine();
            return engine;
        }

        public static final OrthographicCamera getGameCamera() {
            OrthographicCamera camera = GameWorld.getGameCamera();
            return camera;
        }

        public static final ExtendViewport getGameViewport() {
            ExtendViewport viewport = GameWorld.getGameViewport();
            return viewport;
        }

        public static final OrthographicCamera getTextCamera() {
            OrthographicCamera camera = GameWorld.getTextCamera();
            return camera;
        }

        public static final StretchViewport getTextViewport() {
            StretchViewport viewport = GameWorld.getTextViewport();
            return viewport;
        }
    }
}
