/*
 * Click handler that switches the game to a CustomizeSwordScreen built fresh on each click.
 * MenuScreen attaches it to its Customize Sword button.
 */
package net.valletec.mosquito.customize;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.valletec.mosquito.MosquitoGame;

public final class CustomizeSwordListener extends ClickListener {

    CustomizeSwordListener() {
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        MosquitoGame.access.getGame().setScreen(new CustomizeSwordScreen());
    }
}
