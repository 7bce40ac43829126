/*
 * Click handler that switches to a newly built SettingsScreen. That screen returns to a new
 * MenuScreen through its back key or its back button.
 */
package net.valletec.mosquito.customize;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.valletec.mosquito.MosquitoGame;

public final class SettingsListener extends ClickListener {
    SettingsListener() {
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        MosquitoGame.access.getGame().setScreen(new SettingsScreen());
    }
}
