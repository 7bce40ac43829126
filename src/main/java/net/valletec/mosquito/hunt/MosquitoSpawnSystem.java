package net.valletec.mosquito.hunt;

import c.a.a.a.d_2;
import c.a.a.a.e_2;
import c.a.a.a.f_2;
import c.a.a.a.h;
import c.a.a.c.a_2;
import kotlin.e0.d.l;
import kotlin.e0.d.m;
import kotlin.x;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.config.Settings;
import net.valletec.mosquito.entities.EnemySpawner;
import net.valletec.mosquito.math.CountdownTimer;

public final class MosquitoSpawnSystem extends a_2 implements f_2 {
  /**
   * The family of entities that we accept.
   */
  private static final h family = h.d(TimerState.class).b();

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
    l.e(hitSystem, "hitSystem");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void a(e_2 entityP) {
    // empty
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void b(e_2 entityP) {
    l.e(entityP, "entity");
    TimerState timer = entityP.d(TimerState.class);
    // Hands the entity's stored buzz handle to D, as m does when the entity lands.
    Assets.lookup.getMosquitoSound().stop(timer.getTimestamp());
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void c(d_2 engine) {
    l.e(engine, "engine");
    super.c(engine);
    engine.h(this.l(), this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void j(float deltaTime) {
    super.j(deltaTime);
    this.updateSpawning(deltaTime);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void m(e_2 entity, float deltaTime) {
    l.e(entity, "entity");
    TimerState timer = entity.d(TimerState.class);
    FallState fall = entity.d(FallState.class);
    // A timestamp of -1 means no buzz handle is held. A running, airborne entity gets one from loop,
    // and it is kept so stop can be given it once the entity is grounded.
    if (timer.isRunning() && timer.getTimestamp() == -1L && !fall.isGrounded()) {
      timer.setTimestamp(Assets.lookup.getMosquitoSound().loop(Settings.INSTANCE.getSfx()));
    } else if (timer.isRunning() && timer.getTimestamp() != -1L && fall.isGrounded()) {
      Assets.lookup.getMosquitoSound().stop(timer.getTimestamp());
      timer.setTimestamp(-1L);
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
      if (this.k().size() < this.pendingSpawns) {
        this.spawnMosquitoes(this.pendingSpawns - this.k().size());
      }
    } else if (this.spawnTimer.isRunning() && this.k().size() == 0) {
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
  private final class RestartSpawnTimer extends m implements kotlin.e0.c.a_2 {
    RestartSpawnTimer() {
      super(0);
    }

    public final void a() {
      MosquitoSpawnSystem.this.spawnTimer.start(GameConfig.INSTANCE.lifetime());
    }

    @Override
    public Object invoke() {
      a();
      return x.a;
    }
  }

  /**
   * Callback given to spawnTimer.update. It arms the burst size before fallTimer starts, so the
   * top-up step sees the new count.
   */
  private final class ReleaseSpawns extends m implements kotlin.e0.c.a_2 {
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
      return x.a;
    }
  }

}
