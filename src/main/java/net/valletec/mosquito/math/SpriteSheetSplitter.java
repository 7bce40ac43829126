package net.valletec.mosquito.math;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public final class SpriteSheetSplitter {

    public static final SpriteSheetSplitter INSTANCE = new SpriteSheetSplitter();

    /**
     * Shared frame list, filled and emptied within each call, so calls must not overlap.
     */
    private static Array<Sprite> frames = new Array<>();

    private SpriteSheetSplitter() {
        // private
    }

    /**
     * Split [region] into several sprites of size [tileWidth] and [tileHeight].
     * @param region atlas region to split.
     * @param tileWidth width of tiles
     * @param tileHeight height of tiles
     * @param cols Number of columns of the sprite sheet.
     * @param rows Number of rows of the sprite sheet.
     * @param totalDuration the duration of the whole animation, spread evenly over the frames
     * @param spriteWidth width of each sprite; the height keeps the tile's aspect ratio
     * @return the animation.
     */
    public final Animation<Sprite> splitSheet(final TextureAtlas.AtlasRegion region,
                                   final int tileWidth,
                                   final int tileHeight,
                                   final int cols,
                                   final int rows,
                                   final float totalDuration,
                                   final float spriteWidth) {
        // Frames go row by row, left to right, so frame index = row*cols + col. With cols 4, row 1
        // and col 2 give frame 6.
        for (int row = 0; row < rows; ++row) {
            for (int col = 0; col < cols; ++col) {
                // Offsets are relative to the atlas region. For example, tile col 2, row 1 at
                // 32x32 starts at (64, 32).
                final Sprite sprite = new Sprite(new TextureRegion(region, col*tileWidth, row*tileHeight, tileWidth, tileHeight));
                sprite.setSize(spriteWidth, (sprite.getHeight()/sprite.getWidth())*spriteWidth);
                sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight()/2);
                frames.add(sprite);
            }
        }
        // The total duration is spread over all frames. For example, 1.0 over 8 frames gives 0.125
        // per frame.
        final Animation<Sprite> animation = new Animation<>(totalDuration / frames.size, frames);
        frames.clear();

        return animation;
    }
}
