/*
 * Change handler that copies the slider's value into the stored sfx setting each time the slider
 * changes. SettingsScreen attaches it to its Sound slider, which ranges from 0 to 1.
 */
package net.valletec.mosquito.customize;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import net.valletec.mosquito.config.Settings;

public final class SoundSliderListener extends ChangeListener {
    final Slider slider;

    SoundSliderListener(Slider slider) {
        this.slider = slider;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        Settings.INSTANCE.setSfx(slider.getValue());
    }
}
