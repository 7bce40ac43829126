package net.valletec.mosquito.customize;

import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import net.valletec.mosquito.config.Settings;

/**
 * Keeps the slider it watches so changed can read the current value. Each change is saved to
 * Settings sfx at once.
 */
public final class SoundSliderListener extends c.a.b.v.a.k.d_2 {
    final Slider slider;

    SoundSliderListener(Slider slider) {
        this.slider = slider;
    }

    @Override
    public void changed(c.a.b.v.a.k.d_2.a_2 event, c.a.b.v.a.b_2 actor) {
        Settings.INSTANCE.setSfx(slider.getValue());
    }
}
