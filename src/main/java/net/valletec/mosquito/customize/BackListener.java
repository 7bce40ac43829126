/*
 * Click handler that replaces the current screen with a newly built MenuScreen. SettingsScreen
 * attaches it to its Go back button.
 */
package net.valletec.mosquito.customize;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.valletec.mosquito.MosquitoGame;

public final class BackListener extends ClickListener {

    BackListener() {
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        MosquitoGame.access.getGame().setScreen(new MenuScreen());
    }
}
