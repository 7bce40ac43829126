/*
 * Draws three life icons as a scene2d actor that owns six images: one full and one empty image for
 * each of three positions, stacked at the same spot. setCount picks which image of each pair is
 * visible. loseLife lowers the count by one and plays a sound. The images belong to no Group, so
 * act and draw pass on to them by hand. setSize must run before setPosition, because the positions
 * are built from the slot widths.
 */
package net.valletec.mosquito.dialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.config.Settings;

public final class LivesBar extends Actor {

    /**
     * Lives left. It starts at 0, yet all six images stay visible until setCount is first called.
     */
    private int count;

    private final TextureAtlas.AtlasRegion fullRegion;
    private final TextureAtlas.AtlasRegion emptyRegion;

    // slot1-slot3 show the full region, slot4-slot6 the empty one
    private Image slot1;
    private Image slot2;
    private Image slot3;
    private Image slot4;
    private Image slot5;
    private Image slot6;

    public LivesBar() {
        super();
        Assets.AssetLookup lookup = Assets.lookup;
        fullRegion = lookup.getAliveTexture();
        emptyRegion = lookup.getDeadTexture();


        slot1 = new Image(fullRegion);
        slot2 = new Image(fullRegion);
        slot3 = new Image(fullRegion);
        slot4 = new Image(emptyRegion);
        slot5 = new Image(emptyRegion);
        slot6 = new Image(emptyRegion);


    }

    @Override
    public void act(float delta) {
        super.act(delta);
        slot1.act(delta);
        slot2.act(delta);
        slot3.act(delta);
        slot4.act(delta);
        slot5.act(delta);
        slot6.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Image.draw does not test visibility itself, so these checks are what keep the hidden
        // image of each pair off screen.
        if (slot1.isVisible()) {
            slot1.draw(batch, parentAlpha);
        }
        if (slot2.isVisible()) {
            slot2.draw(batch, parentAlpha);
        }

        if (slot3.isVisible()) {
            slot3.draw(batch, parentAlpha);
        }

        if (slot4.isVisible()) {
            slot4.draw(batch, parentAlpha);
        }
        if (slot5.isVisible()) {
            slot5.draw(batch, parentAlpha);
        }
        if (slot6.isVisible()) {
            slot6.draw(batch, parentAlpha);
        }
    }

    public final int getCount() {
        return count;
    }

    public final void loseLife() {
        // Going through setCount keeps the slots in step with the count. From 0 this gives -1,
        // which shows three empty slots.
        setCount(count - 1);
        Assets.lookup.getWrongSound().play(Settings.INSTANCE.getSfx());
    }
    public final void setCount(int newCount) {
        count = newCount;
        // Every slot is hidden first, and then each switch branch turns on exactly three, one per
        // position.
        slot1.setVisible(false);
        slot2.setVisible(false);
        slot3.setVisible(false);
        slot4.setVisible(false);
        slot5.setVisible(false);
        slot6.setVisible(false);

        // counts other than 1 to 3 show three empty slots
        switch (newCount) {
            default:
                slot4.setVisible(true);
                slot5.setVisible(true);
                slot6.setVisible(true);
                break;
            // Two lives put full icons in the first two positions and the empty icon in the third.
            case 2:
                slot1.setVisible(true);
                slot2.setVisible(true);
                slot6.setVisible(true);
                break;
            case 1:
                slot1.setVisible(true);
                slot5.setVisible(true);
                slot6.setVisible(true);
                break;
            case 3:
                slot1.setVisible(true);
                slot2.setVisible(true);
                slot3.setVisible(true);
                break;
        }
    }


    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        slot1.setPosition(x, y);
        // Width 90 gives slots 30 wide, so setPosition(10, 5) places the three positions at x 10,
        // 40 and 70. The empty row reuses the same three x values.
        slot2.setPosition(x + slot1.getWidth(), y);
        slot3.setPosition(x + slot1.getWidth() + slot2.getWidth(), y);
        slot4.setPosition(x, y);
        slot5.setPosition(x + slot4.getWidth(), y);
        slot6.setPosition(x + slot4.getWidth() + slot5.getWidth(), y);
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        // Each slot takes a third of the width and the full height. Positions are not recomputed
        // here.
        slot1.setSize(width/3, height);
        slot2.setSize(width/3, height);
        slot3.setSize(width/3, height);
        slot4.setSize(width/3, height);
        slot5.setSize(width/3, height);
        slot6.setSize(width/3, height);
    }
}
