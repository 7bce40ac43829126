/*
 * Draws the background image on each update. The constructor rotates the background atlas region
 * by 90 degrees and swaps its width and height in setBounds, so the sprite fits the rotated shape
 * with its corner at the origin. update applies the text viewport and points the shared batch at
 * the text camera before drawing.
 */
package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.dialog.GameWorld;

public final class RenderSystem extends EntitySystem {

    private final TextureAtlas.AtlasRegion backgroundRegion = Assets.lookup.getBackgroundTexture();
    private final Sprite backgroundSprite;

    public RenderSystem() {
        Sprite sprite = new Sprite(backgroundRegion);
        sprite.rotate90(true);
        // A 100 by 200 region becomes a 200 by 100 sprite here.
        sprite.setBounds(0F, 0F, sprite.getHeight(), sprite.getWidth());
        sprite.setPosition(0F, 0F);
        backgroundSprite = sprite;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        GameWorld.Companion companion = GameWorld.companion;
        // Sets the GL viewport from the text viewport, so the batch's projection below matches the
        // area drawn to.
        companion.getTextViewport().apply();
        MosquitoGame.GameAccess access = MosquitoGame.access;
        access.getBatch().setProjectionMatrix(companion.getTextCamera().combined);
        access.getBatch().begin();
        backgroundSprite.draw(access.getBatch());
        access.getBatch().end();
    }

}
