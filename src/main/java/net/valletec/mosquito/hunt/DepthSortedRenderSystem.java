package net.valletec.mosquito.hunt;

import c.a.a.a.e_2;
import c.a.a.a.h;
import java.util.Comparator;
import kotlin.e0.d.l;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.state.SpriteHolder;
import net.valletec.mosquito.dialog.GameWorld;

public final class DepthSortedRenderSystem extends c.a.a.c.b_2 {
  private static final h family = h.d(SpriteHolder.class).b();

  /**
   * Create a new peer system.
   */
  public DepthSortedRenderSystem() {
    // Entities are ordered by ascending frame index. Lower indices are drawn first, so higher ones
    // appear on top.
    super(family, new DepthComparator());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void j(float deltaTime) {
    super.j(deltaTime);
    GameWorld.companion.getGameViewport().a();
    MosquitoGame.access.getBatch().setProjectionMatrix(GameWorld.companion.getGameCamera().combined);
    MosquitoGame.access.getBatch().begin();

    for (e_2 entity : k()) {
      entity.d(SpriteHolder.class).getSprite().draw(MosquitoGame.access.getBatch());
    }

    MosquitoGame.access.getBatch().end();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void l(e_2 entity, float deltaTime) {
    // Empty on purpose; all drawing happens in j inside one batch pass.
    l.e(entity, "entity");
  }

  private static final class DepthComparator implements Comparator<e_2> {
    private final c.a.a.a.b_2<SpriteHolder> mapper = c.a.a.a.b_2.b(SpriteHolder.class);

    public DepthComparator() {
    }

    @Override
    public int compare(e_2 p0, e_2 p1) {
      l.e(p0, "p0");
      l.e(p1, "p1");
      int depth0 = this.mapper.a(p0).getFrameIndex();
      int depth1 = this.mapper.a(p1).getFrameIndex();
      // Gives the same result as Integer.compare, where subtracting the two could overflow for
      // far-apart values.
      return depth0 > depth1 ? 1 : (depth0 < depth1 ? -1 : 0);
    }
  }
}
