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
   * Set to mosquitoSpawnCount() when the break ends; while waveTimer runs, missing entities are
   * topped up until this many exist.
   */
  private int waveSize;
  private final CountdownTimer breakTimer = new CountdownTimer();
  private final CountdownTimer waveTimer = new CountdownTimer();

  /**
   * Create a new peer system.
   */
  public MosquitoSpawnSystem(HuntSystem huntSystem) {
    super(family);
    Intrinsics.checkNotNullParameter(huntSystem, "hitSystem");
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
    // A soundId of -1 means no buzz handle is held. A noisy, live entity gets one from loop,
    // and it is kept so stop can be given it once the entity is killed.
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
    // A new break of timeToGameStart() starts only when both timers are idle, so a break never restarts
    // mid-cycle.
    if (!this.breakTimer.isRunning() && !this.waveTimer.isRunning()) {
      this.breakTimer.start(GameConfig.INSTANCE.timeToGameStart());
    }

    if (this.waveTimer.isRunning()) {
      this.waveTimer.update(deltaTime, new RestartSpawnTimer());
      // The burst is topped up while waveTimer runs. With mosquitoSpawnCount 5 and 3 alive, 2 more are
      // spawned this frame.
      if (this.getEntities().size() < this.waveSize) {
        this.spawnMosquitoes(this.waveSize - this.getEntities().size());
      }
    } else if (this.breakTimer.isRunning() && this.getEntities().size() == 0) {
      this.breakTimer.update(deltaTime, new ReleaseSpawns());
    }

  }

  private void spawnMosquitoes(int count) {
    for (int n = 0; n < count; ++n) {
      this.spawnMosquito();
    }

  }

  /**
   * Callback given to waveTimer.update. It starts breakTimer with breakTime(), so the idle check
   * never restarts it with timeToGameStart() in the same cycle.
   */
  private final class RestartSpawnTimer extends Lambda implements Function0 {
    RestartSpawnTimer() {
      super(0);
    }

    public final void startBreak() {
      MosquitoSpawnSystem.this.breakTimer.start(GameConfig.INSTANCE.breakTime());
    }

    @Override
    public Object invoke() {
      startBreak();
      return Unit.INSTANCE;
    }
  }

  /**
   * Callback given to breakTimer.update. It arms the burst size before waveTimer starts, so the
   * top-up step sees the new count.
   */
  private final class ReleaseSpawns extends Lambda implements Function0 {
    ReleaseSpawns() {
      super(0);
    }

    public final void startWave() {
      MosquitoSpawnSystem.this.waveSize = GameConfig.INSTANCE.mosquitoSpawnCount();
      MosquitoSpawnSystem.this.waveTimer.start(GameConfig.INSTANCE.runTime());
    }

    @Override
    public Object invoke() {
      startWave();
      return Unit.INSTANCE;
    }
  }

}
