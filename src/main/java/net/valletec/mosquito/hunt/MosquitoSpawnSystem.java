package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntityListener;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.config.Settings;
import net.valletec.mosquito.entities.EnemySpawner;
import net.valletec.mosquito.math.CountdownTimer;

public final class MosquitoSpawnSystem extends IteratingSystem implements EntityListener {
  /**
   * The family of entities that we accept.
   */
  private static final Family family = Family.all(TimerState.class).get();

  /**
   * Set to burstCount() when the spawn wait ends; while fallTimer runs, missing entities are
   * topped up until this many exist.
   */
  private int pendingSpawns;
  private final CountdownTimer spawnTimer = new CountdownTimer();
  private final CountdownTimer fallTimer = new CountdownTimer();

  /**
   * Create a new peer system.
   */
  public MosquitoSpawnSystem(HuntSystem hitSystem) {
    super(family);
    Intrinsics.checkNotNullParameter(hitSystem, "hitSystem");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void entityAdded(Entity entityP) {
    // empty
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void entityRemoved(Entity entityP) {
    Intrinsics.checkNotNullParameter(entityP, "entity");
    TimerState timer = entityP.getComponent(TimerState.class);
    // Stops the buzz with the entity's stored sound id, as processEntity does when the entity lands.
    Assets.lookup.getMosquitoSound().stop(timer.getSoundId());
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void addedToEngine(Engine engine) {
    Intrinsics.checkNotNullParameter(engine, "engine");
    super.addedToEngine(engine);
    engine.addEntityListener(this.getFamily(), this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void update(float deltaTime) {
    super.update(deltaTime);
    this.updateSpawning(deltaTime);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void processEntity(Entity entity, float deltaTime) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    TimerState timer = entity.getComponent(TimerState.class);
    FallState fall = entity.getComponent(FallState.class);
    // A timestamp of -1 means no buzz handle is held. A running, airborne entity gets one from loop,
    // and it is kept so stop can be given it once the entity is grounded.
    if (timer.isNoisy() && timer.getSoundId() == -1L && !fall.isKilled()) {
      timer.setSoundId(Assets.lookup.getMosquitoSound().loop(Settings.INSTANCE.getSfx()));
    } else if (timer.isNoisy() && timer.getSoundId() != -1L && fall.isKilled()) {
      Assets.lookup.getMosquitoSound().stop(timer.getSoundId());
      timer.setSoundId(-1L);
    }

  }

  private void spawnMosquito() {
    EnemySpawner.instance.spawnMosquito();
  }

  private void updateSpawning(float deltaTime) {
    // A new wait of gravity() starts only when both timers are idle, so a wait never restarts
    // mid-cycle.
    if (!this.spawnTimer.isRunning() && !this.fallTimer.isRunning()) {
      this.spawnTimer.start(GameConfig.INSTANCE.gravity());
    }

    if (this.fallTimer.isRunning()) {
      this.fallTimer.update(deltaTime, new RestartSpawnTimer());
      // The burst is topped up while fallTimer runs. With burstCount 5 and 3 alive, 2 more are
      // spawned this frame.
      if (this.getEntities().size() < this.pendingSpawns) {
        this.spawnMosquitoes(this.pendingSpawns - this.getEntities().size());
      }
    } else if (this.spawnTimer.isRunning() && this.getEntities().size() == 0) {
      this.spawnTimer.update(deltaTime, new ReleaseSpawns());
    }

  }

  private void spawnMosquitoes(int count) {
    for (int n = 0; n < count; ++n) {
      this.spawnMosquito();
    }

  }

  /**
   * Callback given to fallTimer.update. It starts spawnTimer with lifetime(), so the idle check
   * never restarts it with gravity() in the same cycle.
   */
  private final class RestartSpawnTimer extends Lambda implements Function0 {
    RestartSpawnTimer() {
      super(0);
    }

    public final void a() {
      MosquitoSpawnSystem.this.spawnTimer.start(GameConfig.INSTANCE.lifetime());
    }

    @Override
    public Object invoke() {
      a();
      return Unit.INSTANCE;
    }
  }

  /**
   * Callback given to spawnTimer.update. It arms the burst size before fallTimer starts, so the
   * top-up step sees the new count.
   */
  private final class ReleaseSpawns extends Lambda implements Function0 {
    ReleaseSpawns() {
      super(0);
    }

    public final void a() {
      MosquitoSpawnSystem.this.pendingSpawns = GameConfig.INSTANCE.burstCount();
      MosquitoSpawnSystem.this.fallTimer.start(GameConfig.INSTANCE.randomSpeed());
    }

    @Override
    public Object invoke() {
      a();
      return Unit.INSTANCE;
    }
  }

}
