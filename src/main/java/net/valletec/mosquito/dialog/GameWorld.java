package net.valletec.mosquito.dialog;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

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
    public static c.a.a.a.i engine;
    public static OrthographicCamera gameCamera;
    public static com.badlogic.gdx.utils.v0.a_2 gameViewport;
    public static OrthographicCamera textCamera;


    public static com.badlogic.gdx.utils.v0.c_2 textViewport;
    public static final Companion companion = new Companion();
    public HuntSystem hitSystem;
    public StingSystem fallSystem;
    public TimedRemovalSystem timeDyingSystem;
    public PoisonSystem poisonSystem;
    public StickSystem stickySystem;
    public MosquitoSpawnSystem mosquitoSpawnSystem;
    public SpawnSystem itemSpawnSystem;
    public LifetimeSystem timeSystem;
    public MosquitoKillSystem targetSystem;
    public RepelSystem repelsSystem;
    public AttractSystem attractSystem;
    public MoveSystem attractedToSystem;
    public TargetMovementSystem wanderInSystem;
    public WaypointMovementSystem wanderAcrossSystem;
    public SpritePositionSystem spritePositionSystem;
    public MovingSpriteSystem particlePositionSystem;
    public AnimationSystem animationSystem;
    public SpriteRenderSystem particleSystem;
    private c.a.a.d.b_2<c.a.a.a.e_2> mosquitoEntities;
    private final GameScreen gameUi;
    private Blade backdrop;

    public GameWorld(GameScreen gameUi) {
        this.gameUi = gameUi;
        engine = new c.a.a.a.i();
        gameCamera = new OrthographicCamera();
        GameConfig config = GameConfig.INSTANCE;
        // Game world size comes from config. The text viewport below uses the same size scaled by
        // 100; for example, getWorldWidth() of 8 and getWorldHeight() of 4.8 give 800 by 480.
        float width = config.getWorldWidth();
        float height = (float) config.getWorldHeight();
        OrthographicCamera cam = gameCamera;
        gameViewport = new com.badlogic.gdx.utils.v0.a_2(width, height, cam);
        textCamera = new OrthographicCamera();
        float baseWidth = config.getWorldWidth();
        int scale = 100;
        float textWidth = baseWidth * scale;
        float textHeight = (float) config.getWorldHeight() * scale;

        OrthographicCamera textCam = textCamera;
        textViewport = new com.badlogic.gdx.utils.v0.c_2(textWidth, textHeight, textCam);
        // Both viewports are sized before the Blade below receives gameViewport.
        updateViewports();
        GradientTextures gradients;
        Settings settings;
        // The first expression captures gradients and settings, and the blade color below reuses
        // them.
        Color color = new Color(
                (gradients = GradientTextures.INSTANCE).hsvToRgba(
                        (settings = Settings.INSTANCE).getEdgeColor(),
                        settings.getEdgeColorSaturation(),
                        settings.getEdgeColorBrightness()));
        Color color1 = new Color(
                gradients.hsvToRgba(
                        settings.getBladeColor(),
                        settings.getBladeColorSaturation(),
                        settings.getBladeColorBrightness()));
        OrthographicCamera gameCam = gameCamera;
        com.badlogic.gdx.utils.v0.a_2 viewport = gameViewport;
        // The backdrop must exist before createSystems(), because HuntSystem is built from
        // this.backdrop; reversing the two would hand it null.
        backdrop = new Blade(color, color1, gameCam, viewport);
        // The order matters: systems must be created before they are registered or added.
        // resetGame() calls hitSystem.resetToHand(), so it must come last.
        createSystems();
        registerSystems();
        addSystems();
        resetGame();

    }

    public static final c.a.a.a.i getEngine() {
        return engine;
    }

    public static final OrthographicCamera getGameCamera() {
        return gameCamera;
    }

    public static final com.badlogic.gdx.utils.v0.a_2 getGameViewport() {
        return gameViewport;
    }

    public static final OrthographicCamera getTextCamera() {
        return textCamera;
    }

    public static final com.badlogic.gdx.utils.v0.c_2 getTextViewport() {
        return textViewport;
    }

    /**
     * Clears both flags so the next update() re-enables the game systems, and restores lives to
     * maxLives().
     */
    public final void exitToMenu() {
        GameConfig config = GameConfig.INSTANCE;
        config.setDebugEnabled(false);
        config.setSoundEnabled(false);

        this.gameUi.getScoreBoard().setCount(config.maxLives());

        c.a.a.a.d_2 engine = getEngine();
        engine.o();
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
        // timestamp is set to -1 on each frame. The engine still runs below, so systems outside
        // setSystemsEnabled keep working.
        if (!config.getDebugEnabled() && !config.getSoundEnabled()) {
            setSystemsEnabled(true);
        } else {
            setSystemsEnabled(false);
            Assets.lookup.getMosquitoSound().stop();

            c.a.a.d.b_2<c.a.a.a.e_2> entities = this.mosquitoEntities;

            for (c.a.a.a.e_2 entity : entities) {
                entity.d(TimerState.class).setTimestamp(-1L);
            }

        }
        c.a.a.a.d_2 engine = getEngine();
        engine.t(delta);

        // Debug overlay: a two-unit-high rectangle at (1, 1), set against gameCamera. With a width
        // of 1280 its width is 1280 / 100 - 2 = 10.8.
        if (GameConfig.INSTANCE.isDebug()) {
            com.badlogic.gdx.utils.v0.d_2 viewport = gameViewport;
            viewport.a();

            MosquitoGame.GameAccess gameAccess = MosquitoGame.access;
            ShapeRenderer shape = gameAccess.getShapeRenderer();
            Camera gameCam = gameCamera;
            shape.setProjectionMatrix(gameCam.combined);

            gameAccess.getShapeRenderer().setColor(Color.GREEN);

            gameAccess.getShapeRenderer().begin(ShapeRenderer.ShapeType.Line);
            ShapeRenderer lineShape = gameAccess.getShapeRenderer();
            c.a.b.h graphics = c.a.b.g.b;
            lineShape.rect(1.0f, 1.0f, ((float) graphics.getWidth()) / 100.0f - 2.0f, 2.0f);
            gameAccess.getShapeRenderer().end();
        }
        // The backdrop renders after the engine and the overlay on every frame.
        this.backdrop.render();
    }

    /**
     * A full reset. It clears the hunt state and both flags, restores scoreboard lives to
     * maxLives(), resets the pause button, and sets the screen's own lives to 3, which is separate
     * from the scoreboard value.
     */
    public final void resetGame() {
        HuntSystem hunt = this.hitSystem;
        hunt.resetToHand();

        GameConfig config = GameConfig.INSTANCE;
        config.setDebugEnabled(false);
        config.setSoundEnabled(false);

        this.gameUi.getScoreBoard().setCount(config.maxLives());
        this.gameUi.getPauseButton().reset();
        this.gameUi.setLives(3);

        c.a.a.a.d_2 engine = getEngine();
        engine.o();
    }

    /**
     * The arguments are not used. Both viewports are refitted from the same width and height read
     * inside updateViewports().
     */
    public final void onResize(int width, int height) {
        updateViewports();
    }

    public final void updateViewports() {
        com.badlogic.gdx.utils.v0.a_2 viewport = gameViewport;
        c.a.b.h graphics = c.a.b.g.b;
        int width = graphics.getWidth();
        c.a.b.h graphics2 = c.a.b.g.b;
        viewport.s(width, graphics2.getHeight(), true);

        com.badlogic.gdx.utils.v0.b_2 textVp = textViewport;
        c.a.b.h graphics3 = c.a.b.g.b;
        int width1 = graphics3.getWidth();
        c.a.b.h graphics4 = c.a.b.g.b;
        textVp.s(width1, graphics4.getHeight(), true);
    }

    /**
     * Adds the render-side systems after the logic systems from registerSystems(). The three debug
     * renderers and TimerLabelSystem are added only when isDebug() is true at
     * construction, so changing that flag later does not add or remove them.
     */
    public final void addSystems() {
        c.a.a.a.d_2 engine = getEngine();
        engine.i(new RenderSystem());
        if (GameConfig.INSTANCE.isDebug()) {
            c.a.a.a.d_2 engine2 = getEngine();
            engine2.i(new WanderDebugRenderSystem());
            c.a.a.a.d_2 engine3 = getEngine();
            engine3.i(new TargetRenderSystem());
            c.a.a.a.d_2 engine4 = getEngine();
            engine4.i(new HitDebugRenderSystem());
        }
        c.a.a.a.d_2 engine5 = getEngine();
        engine5.i(new DepthSortedRenderSystem());
        c.a.a.a.d_2 engine6 = getEngine();
        SpriteRenderSystem particles = this.particleSystem;

        // particleSystem is added here rather than in registerSystems(), but it is still switched
        // by setSystemsEnabled().
        engine6.i(particles);
        if (GameConfig.INSTANCE.isDebug()) {
            c.a.a.a.d_2 engine7 = getEngine();
            engine7.i(new TimerLabelSystem());
        }
        c.a.a.a.d_2 engine8 = getEngine();
        engine8.i(new LabelSystem());
    }

    /**
     * Covers every system held in a field. Render systems created inline in addSystems() are never
     * switched off. A new logic system must be added to createSystems(), registerSystems() and
     * this list.
     */
    public final void setSystemsEnabled(boolean enabled) {
        com.badlogic.ashley.core.EntitySystem it;
        it = this.hitSystem;
        it.setProcessing(enabled);
        it = this.fallSystem;
        it.setProcessing(enabled);
        it = this.timeDyingSystem;
        it.setProcessing(enabled);
        it = this.poisonSystem;
        it.setProcessing(enabled);
        it = this.stickySystem;
        it.setProcessing(enabled);
        it = this.mosquitoSpawnSystem;
        it.setProcessing(enabled);
        it = this.itemSpawnSystem;
        it.setProcessing(enabled);
        it = this.timeSystem;
        it.setProcessing(enabled);
        it = this.targetSystem;
        it.setProcessing(enabled);
        it = this.repelsSystem;
        it.setProcessing(enabled);
        it = this.attractSystem;
        it.setProcessing(enabled);
        it = this.attractedToSystem;
        it.setProcessing(enabled);
        it = this.wanderInSystem;
        it.setProcessing(enabled);
        it = this.wanderAcrossSystem;
        it.setProcessing(enabled);
        it = this.spritePositionSystem;
        it.setProcessing(enabled);
        it = this.particlePositionSystem;
        it.setProcessing(enabled);
        it = this.animationSystem;
        it.setProcessing(enabled);
        it = this.particleSystem;
        it.setProcessing(enabled);
    }

    public final void createSystems() {
        c.a.a.a.d_2 engine = getEngine();
        // Selects entities with a TimerState. update() resets their timestamps while the game
        // systems are disabled.
        c.a.a.d.b_2<c.a.a.a.e_2> entitiesFor = engine.j(c.a.a.a.h.d(TimerState.class).b());

        this.mosquitoEntities = entitiesFor;

        GameScreen screen = this.gameUi;
        Blade blade = this.backdrop;
        // HuntSystem needs the Blade, and MosquitoSpawnSystem needs this HuntSystem, so hitSystem
        // must be created before mosquitoSpawnSystem.
        this.hitSystem = new HuntSystem(screen, blade);
        this.fallSystem = new StingSystem();
        this.timeDyingSystem = new TimedRemovalSystem();
        this.poisonSystem = new PoisonSystem(this.gameUi);
        this.stickySystem = new StickSystem();

        HuntSystem hunt = this.hitSystem;

        this.mosquitoSpawnSystem = new MosquitoSpawnSystem(hunt);
        this.itemSpawnSystem = new SpawnSystem();
        this.timeSystem = new LifetimeSystem();
        this.targetSystem = new MosquitoKillSystem(this.gameUi);
        this.repelsSystem = new RepelSystem();
        this.attractSystem = new AttractSystem();
        this.attractedToSystem = new MoveSystem();

        this.wanderInSystem = new TargetMovementSystem();
        this.wanderAcrossSystem = new WaypointMovementSystem();
        this.spritePositionSystem = new SpritePositionSystem();
        this.particlePositionSystem = new MovingSpriteSystem();
        this.animationSystem = new AnimationSystem();
        this.particleSystem = new SpriteRenderSystem();
    }

    /**
     * Registers the logic systems in a fixed sequence, ending before the render systems that
     * addSystems() adds.
     */
    public final void registerSystems() {
        c.a.a.a.d_2 engine = getEngine();
        HuntSystem hunt = this.hitSystem;

        engine.i(hunt);
        c.a.a.a.d_2 engine2 = getEngine();
        StingSystem fall = this.fallSystem;
        engine2.i(fall);

        c.a.a.a.d_2 engine3 = getEngine();
        TimedRemovalSystem dying = this.timeDyingSystem;

        engine3.i(dying);
        c.a.a.a.d_2 engine4 = getEngine();
        PoisonSystem poison = this.poisonSystem;

        engine4.i(poison);
        c.a.a.a.d_2 engine5 = getEngine();
        StickSystem sticky = this.stickySystem;

        engine5.i(sticky);
        c.a.a.a.d_2 engine6 = getEngine();
        MosquitoSpawnSystem mosquitoSpawn = this.mosquitoSpawnSystem;

        engine6.i(mosquitoSpawn);
        c.a.a.a.d_2 engine7 = getEngine();
        SpawnSystem itemSpawn = this.itemSpawnSystem;

        engine7.i(itemSpawn);
        c.a.a.a.d_2 engine8 = getEngine();
        LifetimeSystem time = this.timeSystem;

        engine8.i(time);
        c.a.a.a.d_2 engine9 = getEngine();
        MosquitoKillSystem target = this.targetSystem;

        engine9.i(target);
        c.a.a.a.d_2 engine10 = getEngine();
        RepelSystem repels = this.repelsSystem;

        engine10.i(repels);
        c.a.a.a.d_2 engine11 = getEngine();
        AttractSystem attract = this.attractSystem;

        engine11.i(attract);
        c.a.a.a.d_2 engine12 = getEngine();
        MoveSystem attracted = this.attractedToSystem;

        engine12.i(attracted);
        c.a.a.a.d_2 engine13 = getEngine();
        TargetMovementSystem wander = this.wanderInSystem;

        engine13.i(wander);
        c.a.a.a.d_2 engine14 = getEngine();
        WaypointMovementSystem wanderAcross = this.wanderAcrossSystem;

        engine14.i(wanderAcross);
        c.a.a.a.d_2 engine15 = getEngine();
        SpritePositionSystem sprite = this.spritePositionSystem;

        engine15.i(sprite);
        c.a.a.a.d_2 engine16 = getEngine();
        MovingSpriteSystem movingSprite = this.particlePositionSystem;

        engine16.i(movingSprite);
        c.a.a.a.d_2 engine17 = getEngine();

        AnimationSystem animation = this.animationSystem;
        engine17.i(animation);
    }

    /**
     * Static-style access that forwards to the GameWorld statics and so returns whatever the
     * latest constructor stored.
     */
    public static final class Companion {
        private Companion() {
        }

        public final c.a.a.a.i getEngine() {
            c.a.a.a.i engine = GameWorld.getEngine();
            return engine;
        }

        public static final OrthographicCamera getGameCamera() {
            OrthographicCamera camera = GameWorld.getGameCamera();
            return camera;
        }

        public static final com.badlogic.gdx.utils.v0.a_2 getGameViewport() {
            com.badlogic.gdx.utils.v0.a_2 viewport = GameWorld.getGameViewport();
            return viewport;
        }

        public static final OrthographicCamera getTextCamera() {
            OrthographicCamera camera = GameWorld.getTextCamera();
            return camera;
        }

        public static final com.badlogic.gdx.utils.v0.c_2 getTextViewport() {
            com.badlogic.gdx.utils.v0.c_2 viewport = GameWorld.getTextViewport();
            return viewport;
        }
    }
}
