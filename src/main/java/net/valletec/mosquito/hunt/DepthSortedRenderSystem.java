/*
 * Draws the sprite of every entity holding a SpriteHolder through the shared game batch, in
 * ascending z index so that higher indices land on top. The sorted base class keeps the entity
 * list ordered with DepthComparator. update lets the base class run, then applies the game
 * viewport and camera projection and draws all sprites between one batch begin and end, while
 * processEntity does nothing.
 */
package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.SortedIteratingSystem;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.state.SpriteHolder;
import net.valletec.mosquito.dialog.GameWorld;

public final class DepthSortedRenderSystem extends SortedIteratingSystem {
  private static final Family family = Family.all(SpriteHolder.class).get();

  /**
   * Create a new peer system.
   */
  public DepthSortedRenderSystem() {
    // Entities are ordered by ascending z index. Lower indices are drawn first, so higher ones
    // appear on top.
    super(family, new DepthComparator());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void update(float deltaTime) {
    super.update(deltaTime);
    GameWorld.companion.getGameViewport().apply();
    // Set before begin so the whole pass uses the game camera's combined matrix and sprites are
    // placed in game-world units.
    MosquitoGame.access.getBatch().setProjectionMatrix(GameWorld.companion.getGameCamera().combined);
    MosquitoGame.access.getBatch().begin();

    for (Entity entity : getEntities()) {
      entity.getComponent(SpriteHolder.class).getSprite().draw(MosquitoGame.access.getBatch());
    }

    MosquitoGame.access.getBatch().end();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void processEntity(Entity entity, float deltaTime) {
    // Empty on purpose; all drawing happens in update inside one batch pass.
    Intrinsics.checkNotNullParameter(entity, "entity");
  }

  private static final class DepthComparator implements Comparator<Entity> {
    private final ComponentMapper<SpriteHolder> mapper = ComponentMapper.getFor(SpriteHolder.class);

    public DepthComparator() {
    }

    @Override
    public int compare(Entity p0, Entity p1) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      Intrinsics.checkNotNullParameter(p1, "p1");
      int depth0 = this.mapper.get(p0).getZIndex();
      int depth1 = this.mapper.get(p1).getZIndex();
      // Compares the values rather than subtracting them: depths 3 and 7 give -1, so depth 3 is
      // drawn before depth 7.
      return depth0 > depth1 ? 1 : (depth0 < depth1 ? -1 : 0);
    }
  }
}
