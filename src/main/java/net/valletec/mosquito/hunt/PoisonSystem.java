package net.valletec.mosquito.hunt;

import c.a.a.a.d_2;
import c.a.a.a.e_2;
import c.a.a.a.h;
import c.a.a.c.a_2;
import c.a.a.d.b_2;
import com.badlogic.gdx.math.Vector2;
import kotlin.e0.d.l;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.KindTag;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.dialog.GameScreen;

public final class PoisonSystem extends a_2 {
  /**
   * The family of entities that we accept.
   */
  private static final h family = h.d(TimerState.class).b();

  /**
   * Filled in c. Until the system is added to an engine, applyPoison throws.
   */
  private b_2<e_2> poisonEntities;
  private final GameScreen gameUi;

  /**
   * Create a new peer system.
   */
  public PoisonSystem(GameScreen gameUi) {
    super(family);
    l.e(gameUi, "gameUi");
    this.gameUi = gameUi;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void c(d_2 engine) {
    l.e(engine, "engine");
    super.c(engine);

    b_2<e_2> entities =
      engine.j(h.d(KindTag.class).b());
    l.d(entities, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.poisonEntities = entities;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void m(e_2 entity, float deltaTime) {
    l.e(entity, "entity");
    FallState fall = entity.d(FallState.class);
    // Grounded entities take no poison damage.
    if (fall.isGrounded()) {
      return;
    }

    this.applyPoison(entity);
  }

  public final void applyPoison(e_2 entity) {
    l.e(entity, "entity");
    VelocityState velocity = entity.d(VelocityState.class);
    Iterable poisons = this.poisonEntities;
    if (poisons == null) {
      l.s("poisonEntities");
      throw null;
    }

    boolean inside = false;
    for (e_2 poison : (Iterable<e_2>) poisons) {
      VelocityState poisonVelocity = poison.d(VelocityState.class);
      // An entity is inside when its distance to a poison is at most that poison's offsetY.
      // Overlapping several poisons still sets one flag.
      if (Vector2.dst(velocity.getVelocity().x, velocity.getVelocity().y, poisonVelocity.getVelocity().x, poisonVelocity.getVelocity().y) <= poisonVelocity.getOffsetY()) {
        inside = true;
      }
    }

    if (inside) {
      // This runs every frame the entity stays inside, so a longer stay gives repeated hits.
      HuntSystem.Killer.killMosquito$default(HuntSystem.companion, entity, this.gameUi, 1, false, false, 16, null);
    }

  }
}
