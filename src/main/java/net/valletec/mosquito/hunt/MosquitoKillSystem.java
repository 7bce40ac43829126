package net.valletec.mosquito.hunt;

import c.a.a.a.e_2;
import c.a.a.a.h;
import c.a.a.c.a_2;
import com.badlogic.gdx.math.Vector2;
import kotlin.e0.d.l;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.PositionHolder;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.dialog.GameScreen;

public final class MosquitoKillSystem extends a_2 {
  /**
   * The family of entities that we accept.
   */
  private static final h family = h.d(PositionHolder.class).b();

  private final GameScreen gameUi;

  /**
   * Create a new peer entity system.
   */
  public MosquitoKillSystem(GameScreen gameUi) {
    super(family);
    l.e(gameUi, "gameUi");
    this.gameUi = gameUi;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void m(e_2 entity, float deltaTime) {
    l.e(entity, "entity");
    FallState fall = entity.d(FallState.class);
    if (fall.isGrounded()) {
      return;
    }

    PositionHolder position = entity.d(PositionHolder.class);
    VelocityState velocity = entity.d(VelocityState.class);
    // A distance can never be negative, so removal happens only when position and target coincide
    // exactly.
    if (Vector2.dst(position.getPosition().x, position.getPosition().y, velocity.getVelocity().x, velocity.getVelocity().y) <= 0) {
      f().p(entity);
      // An arrival is counted once, because the entity is removed on the line above.
      this.gameUi.getScoreBoard().loseLife();
    }

  }
}
