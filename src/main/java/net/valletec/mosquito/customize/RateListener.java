/*
 * Click handler that asks the platform services to open the store for rating. MenuScreen attaches
 * one to its Rate button.
 */
package net.valletec.mosquito.customize;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.valletec.mosquito.MosquitoGame;

public final class RateListener extends ClickListener {

    RateListener() {
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        MosquitoGame.access.getPlatformServices().openStoreForRating();
    }
}
