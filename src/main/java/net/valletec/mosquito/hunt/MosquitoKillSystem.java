/*
 * For each entity with a PositionHolder that is not killed, removes the entity from the engine and
 * takes one life from the screen's lives bar once its VelocityState position reaches the
 * PositionHolder position.
 */
package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.Vector2;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.PositionHolder;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.dialog.GameScreen;

public final class MosquitoKillSystem extends IteratingSystem {
  /**
   * The family of entities that we accept.
   */
  private static final Family family = Family.all(PositionHolder.class).get();

  /**
   * Holds the lives bar that loses one life for each entity removed here.
   */
  private final GameScreen gameUi;

  /**
   * Create a new peer entity system.
   */
  public MosquitoKillSystem(GameScreen gameUi) {
    super(family);
    Intrinsics.checkNotNullParameter(gameUi, "gameUi");
    this.gameUi = gameUi;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void processEntity(Entity entity, float deltaTime) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    FallState fall = entity.getComponent(FallState.class);
    if (fall.isKilled()) {
      return;
    }

    PositionHolder position = entity.getComponent(PositionHolder.class);
    VelocityState velocity = entity.getComponent(VelocityState.class);
    // A distance is never negative, so <= 0 holds only when both points coincide exactly; points
    // (10,0) and (11,0) are 1 apart, so that entity is not removed.
    if (Vector2.dst(position.getPosition().x, position.getPosition().y, velocity.getPosition().x, velocity.getPosition().y) <= 0) {
      getEngine().removeEntity(entity);
      this.gameUi.getLivesBar().loseLife();
    }

  }
}
