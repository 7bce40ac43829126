package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.math.Vector2;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.KindTag;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.dialog.GameScreen;

public final class PoisonSystem extends IteratingSystem {
  /**
   * The family of entities that we accept.
   */
  private static final Family family = Family.all(TimerState.class).get();

  /**
   * Filled in addedToEngine. Until the system is added to an engine, applyPoison throws.
   */
  private ImmutableArray<Entity> poisonEntities;
  private final GameScreen gameUi;

  /**
   * Create a new peer system.
   */
  public PoisonSystem(GameScreen gameUi) {
    super(family);
    Intrinsics.checkNotNullParameter(gameUi, "gameUi");
    this.gameUi = gameUi;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addedToEngine(Engine engine) {
    Intrinsics.checkNotNullParameter(engine, "engine");
    super.addedToEngine(engine);

    ImmutableArray<Entity> entities =
      engine.getEntitiesFor(Family.all(KindTag.class).get());
    Intrinsics.checkNotNullExpressionValue(entities, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.poisonEntities = entities;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void processEntity(Entity entity, float deltaTime) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    FallState fall = entity.getComponent(FallState.class);
    // Killed entities take no poison damage.
    if (fall.isKilled()) {
      return;
    }

    this.applyPoison(entity);
  }

  public final void applyPoison(Entity entity) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    VelocityState velocity = entity.getComponent(VelocityState.class);
    if (this.poisonEntities == null) {
      Intrinsics.throwUninitializedPropertyAccessException("poisonEntities");
      throw null;
    }

    boolean inside = false;
    for (Entity poison : this.poisonEntities) {
      VelocityState poisonVelocity = poison.getComponent(VelocityState.class);
      // An entity is inside when its distance to a poison is at most that poison's radius.
      // Overlapping several poisons still sets one flag.
      if (Vector2.dst(velocity.getPosition().x, velocity.getPosition().y, poisonVelocity.getPosition().x, poisonVelocity.getPosition().y) <= poisonVelocity.getRadius()) {
        inside = true;
      }
    }

    if (inside) {
      // This runs every frame the entity stays inside, so a longer stay gives repeated hits.
      HuntSystem.companion.killMosquito(entity, this.gameUi, 1, false, false);
    }

  }
}
