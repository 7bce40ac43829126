/*
 * Shows a window for picking a colour, with hue, saturation and value sliders, a swatch of the
 * current colour, and Cancel and Accept buttons. show stores the starting fractions and the
 * callback, builds the textures and places the window on the stage. After that, each slider change
 * recomputes its fraction, the swatch and the two strips that depend on it. This class owns the
 * four textures: each is disposed before it is replaced, and dispose releases all of them. Cancel
 * only removes the window, while Accept first hands the three fractions to the callback.
 */
package net.valletec.mosquito.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.Viewport;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.math.GradientTextures;

/**
 * Three sliders set fractions in 0..1, held in hue, saturation and value and fed to hsvToRgba in that
 * order. Accept passes them to the callback.
 */
public final class ColourPickerWindow extends Actor implements Disposable {

    private final TextButton cancelButton;
    private final TextButton acceptButton;
    private final Window window;
    /**
     * Null until the first show, which is why dispose and the update methods check before
     * disposing.
     */
    private Texture swatchTexture;
    private Texture saturationTexture;
    private Texture valueTexture;
    private Texture hueTexture;
    private final Slider hueSlider;
    private final Slider saturationSlider;
    private final Slider valueSlider;
    private final Slider.SliderStyle sliderStyle;
    /**
     * Also the maximum of each slider's range (140), so slider value divided by width gives the
     * fraction; the two must stay equal.
     */
    private final float sliderWidth;
    private final float sliderHeight;
    private Color colour;
    private float hue;
    private float saturation;
    private float value;
    private final Image swatch;
    private final Stage stage;
    private Function3<? super Float, ? super Float, ? super Float, Unit> callback;

    public final void centerWindow() {
        Viewport viewport = this.stage.getViewport();
        Intrinsics.checkNotNullExpressionValue(viewport, "stageX.viewport");
        // Centres the window horizontally and places it 50 units above vertical centre. With a
        // world of 800 by 480 and the 400 by 290 window, x is 200 and y is 50 + 95 = 145.
        this.window.setPosition((viewport.getWorldWidth() - this.window.getWidth()) / 2.0f, 50 + (this.stage.getViewport().getWorldHeight() - this.window.getHeight()) / 2);
    }

    public final void show(float hue, float saturation, float value, Function3<? super Float, ? super Float, ? super Float, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        setColour(hue, saturation, value, callback);
        // setColour runs first, so the window appears with its textures and slider positions
        // already built.
        this.stage.addActor(this.window);
    }

    @Override
    public void dispose() {
        if (this.swatchTexture != null) {
            this.swatchTexture.dispose();
        }
        if (this.saturationTexture != null) {
            this.saturationTexture.dispose();
        }
        if (this.valueTexture != null) {
            this.valueTexture.dispose();
        }
        if (this.hueTexture != null) {
            this.hueTexture.dispose();
        }
    }

    /**
     * Runs on every slider change, so the old strips are disposed before they are replaced. The
     * first slider gets the saturation strip and the second gets the value strip. Callers pass
     * saturationSlider, valueSlider.
     */
    private final void updateSliderBackgrounds(Slider slider, Slider slider2) {
        if (this.saturationTexture != null) {
            this.saturationTexture.dispose();
        }
        if (this.valueTexture != null) {
            this.valueTexture.dispose();
        }
        // The saturation strip is drawn for the current hue and value, and the value strip for the
        // current hue and saturation, so a change to any one fraction alters at least one strip.
        this.saturationTexture = GradientTextures.INSTANCE.createSaturationStrip((int) this.sliderWidth, (int) this.sliderHeight, this.hue, this.value);
        this.valueTexture = GradientTextures.INSTANCE.createValueStrip((int) this.sliderWidth, (int) this.sliderHeight, this.hue, this.saturation);
        // Changing getStyle().background affects only this slider, because each slider was built
        // with its own copy of the skin style.
        slider.getStyle().background = new TextureRegionDrawable(this.saturationTexture);
        slider2.getStyle().background = new TextureRegionDrawable(this.valueTexture);
    }

    private final void updateSwatch() {
        GradientTextures gradientTextures = GradientTextures.INSTANCE;
        // hsvToRgba takes the fractions in hue, saturation, value order, and a new Color is made
        // each time rather than changing the old one.
        this.colour = new Color(gradientTextures.hsvToRgba(this.hue, this.saturation, this.value));
        // The previous swatch texture is released before the new one replaces it, because every
        // slider move creates a fresh texture.
        if (this.swatchTexture != null) {
            this.swatchTexture.dispose();
        }
        this.swatchTexture = gradientTextures.createBladeTexture(this.colour, this.colour, 1.0f);
        this.swatch.setDrawable(new TextureRegionDrawable(this.swatchTexture));
    }

    /**
     * The fractions must be stored before updateSwatch and updateSliderBackgrounds read them. Each
     * width is set before its setValue. A programmatic setValue fires the change listener, which
     * divides the slider value by its width. Value is fraction * 140 and snaps to step 1: 0.5 gives 70, and 0.333
     * gives 47, read back as about 0.336.
     */
    private final void setColour(float hue, float saturation, float value, Function3<? super Float, ? super Float, ? super Float, Unit> callback) {
        this.callback = callback;
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
        if (this.hueTexture != null) {
            this.hueTexture.dispose();
        }
        // The hue strip does not depend on the colour, yet it is rebuilt on every show.
        this.hueTexture = GradientTextures.INSTANCE.createHueStrip((int) this.sliderWidth, (int) this.sliderHeight);
        // The setValue calls below fire the change listeners, which rebuild the swatch and both
        // strips once more.
        updateSwatch();
        updateSliderBackgrounds(this.saturationSlider, this.valueSlider);
        this.hueSlider.setWidth(this.sliderWidth);
        this.hueSlider.setHeight(this.sliderHeight);
        this.hueSlider.setValue(this.hue * this.sliderWidth);
        // Only hueSlider's background is set here. The other two come from
        // updateSliderBackgrounds.
        this.hueSlider.getStyle().background = new TextureRegionDrawable(this.hueTexture);
        this.saturationSlider.setWidth(this.sliderWidth);
        this.saturationSlider.setHeight(this.sliderHeight);
        this.saturationSlider.setValue(this.saturation * this.sliderWidth);
        this.valueSlider.setWidth(this.sliderWidth);
        this.valueSlider.setHeight(this.sliderHeight);
        this.valueSlider.setValue(this.value * this.sliderWidth);
    }

    public ColourPickerWindow(Stage stage) {
        Intrinsics.checkNotNullParameter(stage, "stageX");
        this.stage = stage;
        // Each fraction starts at 1, and show overwrites all three before the window is first
        // added.
        this.hue = 1.0f;
        this.saturation = 1.0f;
        this.value = 1.0f;
        this.sliderHeight = 30.0f;
        this.sliderWidth = 140.0f;
        this.swatch = new Image();
        this.sliderStyle = Assets.lookup.getSkin().get("default-horizontal", Slider.SliderStyle.class);
        // Each slider gets its own copy of the skin's horizontal style. Backgrounds are later set
        // per slider, and a shared style would show the same strip on all three and change the
        // skin's own style.
        this.hueSlider = new Slider(0.0f, 140.0f, 1.0f, false, new Slider.SliderStyle(this.sliderStyle));
        this.saturationSlider = new Slider(0.0f, 140.0f, 1.0f, false, new Slider.SliderStyle(this.sliderStyle));
        this.valueSlider = new Slider(0.0f, 140.0f, 1.0f, false, new Slider.SliderStyle(this.sliderStyle));
        cancelButton = new TextButton("Cancel", Assets.lookup.getSkin());
        cancelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Cancel leaves the callback uncalled, and hue, saturation and value keep the
                // slider edits until the next show overwrites them.
                ColourPickerWindow.this.removeWindow();
            }
        });
        acceptButton = new TextButton("Accept", Assets.lookup.getSkin());
        acceptButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // callback is null only before the first show, and it runs before the window is
                // removed.
                if (ColourPickerWindow.this.callback != null) {
                    ColourPickerWindow.this.callback.invoke(Float.valueOf(ColourPickerWindow.this.hue), Float.valueOf(ColourPickerWindow.this.saturation), Float.valueOf(ColourPickerWindow.this.value));
                }
                ColourPickerWindow.this.removeWindow();
            }
        });
        window = new Window("Choose a colour", Assets.lookup.getSkin());
        Table table = new Table();
        // The swatch takes the first cell and the slider table the second cell of the same row,
        // and the buttons sit on the next row.
        window.add(this.swatch).pad(10.0f);
        table.add(this.hueSlider).pad(10.0f).row();
        table.add(this.saturationSlider).pad(10.0f).row();
        table.add(this.valueSlider).pad(10.0f).row();
        window.add(table).pad(10.0f).row();
        window.add(this.cancelButton).pad(5.0f);
        window.add(this.acceptButton).pad(5.0f);
        window.setSize(400.0f, 290.0f);
        // Placed from the stage size at construction; centerWindow later re-places it from the
        // viewport's world size.
        window.setPosition((this.stage.getWidth() / 2f) - (window.getWidth() / 2f), 50 + (this.stage.getHeight() / 2f) - (window.getHeight() / 2f));
        this.hueSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Example: a slider value of 70 with width 140 gives hue 0.5. The saturation and
                // value strips are then redrawn because both are built from hue.
                ColourPickerWindow.this.hue = ColourPickerWindow.this.hueSlider.getValue() / ColourPickerWindow.this.hueSlider.getWidth();
                ColourPickerWindow.this.updateSwatch();
                ColourPickerWindow.this.updateSliderBackgrounds(ColourPickerWindow.this.saturationSlider, ColourPickerWindow.this.valueSlider);
            }
        });
        this.saturationSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // A saturation change alters the value strip, which is built from saturation, and
                // both strips are rebuilt together.
                ColourPickerWindow.this.saturation = ColourPickerWindow.this.saturationSlider.getValue() / ColourPickerWindow.this.saturationSlider.getWidth();
                ColourPickerWindow.this.updateSwatch();
                ColourPickerWindow.this.updateSliderBackgrounds(ColourPickerWindow.this.saturationSlider, ColourPickerWindow.this.valueSlider);
            }
        });
        this.valueSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // A value change alters the saturation strip, which is built from value.
                ColourPickerWindow.this.value = ColourPickerWindow.this.valueSlider.getValue() / ColourPickerWindow.this.valueSlider.getWidth();
                ColourPickerWindow.this.updateSwatch();
                ColourPickerWindow.this.updateSliderBackgrounds(ColourPickerWindow.this.saturationSlider, ColourPickerWindow.this.valueSlider);
            }
        });
    }

    private final void removeWindow() {
        // Detaches the window from the stage only; the textures stay alive, so the window can be
        // shown again.
        this.window.remove();
    }
}
