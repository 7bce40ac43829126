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
 * Three sliders set fractions in 0..1, held in red, green and blue and fed to hsvToRgba in that
 * order. Accept passes them to the callback.
 */
public final class ColourPickerWindow extends Actor implements Disposable {

    private final TextButton cancelButton;
    private final TextButton acceptButton;
    private final Window window;
    private Texture swatchTexture;
    private Texture redTexture;
    private Texture greenTexture;
    private Texture previewTexture;
    private final Slider redSlider;
    private final Slider greenSlider;
    private final Slider blueSlider;
    private final Slider.SliderStyle sliderStyle;
    private final float sliderWidth;
    private final float sliderHeight;
    private Color colour;
    private float red;
    private float green;
    private float blue;
    private final Image swatch;
    private final Stage stage;
    private Function3<? super Float, ? super Float, ? super Float, Unit> callback;

    /**
     * Centres from the current viewport, so calling it again repositions the window against the
     * viewport as it is then. y gets an extra 50.
     */
    public final void centerWindow() {
        Window window = this.window;
        Viewport viewport = this.stage.getViewport();
        Intrinsics.checkNotNullExpressionValue(viewport, "stageX.viewport");
        float f = viewport.getWorldWidth();
        Window window2 = this.window;
        window.setPosition((f - window2.getWidth()) / 2.0f, 50 + (this.stage.getViewport().getWorldHeight() - this.window.getHeight()) / 2);
    }

    /**
     * Replaces any earlier callback. setColour runs before the window is added, so it shows the
     * new values from the first frame.
     */
    public final void show(float red, float green, float blue, Function3<? super Float, ? super Float, ? super Float, Unit> q) {
        Intrinsics.checkNotNullParameter(q, "callback");
        setColour(red, green, blue, q);
        this.stage.addActor(this.window);
    }

    @Override
    public void dispose() {
        // Any texture may still be null if show was never called, so each dispose is guarded.
        Texture swatchTex = this.swatchTexture;
        if (swatchTex != null) {
            swatchTex.dispose();
        }
        Texture redTex = this.redTexture;
        if (redTex != null) {
            redTex.dispose();
        }
        Texture greenTex = this.greenTexture;
        if (greenTex != null) {
            greenTex.dispose();
        }
        Texture previewTex = this.previewTexture;
        if (previewTex != null) {
            previewTex.dispose();
        }
    }

    /**
     * Runs on every slider change, so the old strips are disposed before they are replaced. The
     * first slider gets the saturation strip and the second gets the hue strip. Callers pass
     * greenSlider, blueSlider.
     */
    private final void updateSliderBackgrounds(Slider slider, Slider slider2) {
        Texture redTex = this.redTexture;
        if (redTex != null) {
            redTex.dispose();
        }
        Texture greenTex = this.greenTexture;
        if (greenTex != null) {
            greenTex.dispose();
        }
        GradientTextures gradientTextures = GradientTextures.INSTANCE;
        this.redTexture = gradientTextures.createSaturationStrip((int) this.sliderWidth, (int) this.sliderHeight, this.red, this.blue);
        GradientTextures gradientTextures2 = GradientTextures.INSTANCE;
        this.greenTexture = gradientTextures2.createHueStrip((int) this.sliderWidth, (int) this.sliderHeight, this.red, this.green);
        slider.getStyle().background = new TextureRegionDrawable(this.redTexture);
        slider2.getStyle().background = new TextureRegionDrawable(this.greenTexture);
    }

    /**
     * Builds a fresh colour and swatch texture on each change and disposes the previous texture
     * first.
     */
    private final void updateSwatch() {
        GradientTextures gradientTextures = GradientTextures.INSTANCE;
        this.colour = new Color(gradientTextures.hsvToRgba(this.red, this.green, this.blue));
        Texture swatch = this.swatchTexture;
        if (swatch != null) {
            swatch.dispose();
        }
        Color c2 = this.colour;
        Intrinsics.checkNotNull(c2);
        Color c3 = this.colour;
        Intrinsics.checkNotNull(c3);
        this.swatchTexture = gradientTextures.createBladeTexture(c2, c3, 1.0f);
        this.swatch.setDrawable(new TextureRegionDrawable(this.swatchTexture));
    }

    /**
     * The fractions must be stored before updateSwatch and updateSliderBackgrounds read them. Each
     * width is set before its setValue. A programmatic setValue fires the change listener, which
     * divides value by width. Value is fraction * 140 and snaps to step 1: 0.5 gives 70, and 0.333
     * gives 47, read back as about 0.336.
     */
    private final void setColour(float red, float green, float blue, Function3<? super Float, ? super Float, ? super Float, Unit> q) {
        this.callback = q;
        this.red = red;
        this.green = green;
        this.blue = blue;
        Texture previewTex = this.previewTexture;
        if (previewTex != null) {
            previewTex.dispose();
        }
        // The value strip does not depend on the colour, yet it is rebuilt on every show.
        this.previewTexture = GradientTextures.INSTANCE.createValueStrip((int) this.sliderWidth, (int) this.sliderHeight);
        updateSwatch();
        updateSliderBackgrounds(this.greenSlider, this.blueSlider);
        this.redSlider.setWidth(this.sliderWidth);
        this.redSlider.setHeight(this.sliderHeight);
        this.redSlider.setValue(this.red * this.sliderWidth);
        // Only redSlider's background is set here. The other two come from
        // updateSliderBackgrounds.
        this.redSlider.getStyle().background = new TextureRegionDrawable(this.previewTexture);
        this.greenSlider.setWidth(this.sliderWidth);
        this.greenSlider.setHeight(this.sliderHeight);
        this.greenSlider.setValue(this.green * this.sliderWidth);
        this.blueSlider.setWidth(this.sliderWidth);
        this.blueSlider.setHeight(this.sliderHeight);
        this.blueSlider.setValue(this.blue * this.sliderWidth);
    }

    /**
     * All three fractions start at 1.
     */
    public ColourPickerWindow(Stage stage) {
        Intrinsics.checkNotNullParameter(stage, "stageX");
        this.stage = stage;
        this.red = 1.0f;
        this.green = 1.0f;
        this.blue = 1.0f;
        this.sliderHeight = 30.0f;
        this.sliderWidth = 140.0f;
        this.swatch = new Image();
        this.sliderStyle = Assets.lookup.getSkin().get("default-horizontal", Slider.SliderStyle.class);
        // Each slider gets its own copy of the skin style, because backgrounds are swapped per
        // slider. A shared style would give all three the same background. The range of 0 to 140
        // matches sliderWidth, so value / width spans 0..1.
        this.redSlider = new Slider(0.0f, 140.0f, 1.0f, false, new Slider.SliderStyle(this.sliderStyle));
        this.greenSlider = new Slider(0.0f, 140.0f, 1.0f, false, new Slider.SliderStyle(this.sliderStyle));
        this.blueSlider = new Slider(0.0f, 140.0f, 1.0f, false, new Slider.SliderStyle(this.sliderStyle));
        TextButton textButton = new TextButton("Cancel", Assets.lookup.getSkin());
        textButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ColourPickerWindow.this.removeWindow();
            }
        });
        this.cancelButton = textButton;
        TextButton textButton2 = new TextButton("Accept", Assets.lookup.getSkin());
        textButton2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The callback is null until show has run. Accept then only closes the window.
                Function3 callback = ColourPickerWindow.this.callback;
                if (callback != null) {
                    callback.invoke(Float.valueOf(ColourPickerWindow.this.red), Float.valueOf(ColourPickerWindow.this.green), Float.valueOf(ColourPickerWindow.this.blue));
                }
                ColourPickerWindow.this.removeWindow();
            }
        });
        this.acceptButton = textButton2;
        Window window2 = new Window("Choose a colour", Assets.lookup.getSkin());
        Table table = new Table();
        window2.add(this.swatch).pad(10.0f);
        table.add(this.redSlider).pad(10.0f).row();
        table.add(this.greenSlider).pad(10.0f).row();
        table.add(this.blueSlider).pad(10.0f).row();
        window2.add(table).pad(10.0f).row();
        window2.add(this.cancelButton).pad(5.0f);
        window2.add(this.acceptButton).pad(5.0f);
        window2.setSize(400.0f, 290.0f);
        // This first placement uses the stage, not its viewport, with the same +50 on y as
        // centerWindow.
        window2.setPosition((this.stage.getWidth() / ((float) 2)) - (window2.getWidth() / ((float) 2)), 50 + (this.stage.getHeight() / ((float) 2)) - (window2.getHeight() / ((float) 2)));
        this.window = window2;
        this.redSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Example: 70 / 140 gives 0.5. Both strips depend on the current colour, so each
                // listener refreshes the swatch and both strips.
                ColourPickerWindow.this.red = ColourPickerWindow.this.redSlider.getValue() / ColourPickerWindow.this.redSlider.getWidth();
                ColourPickerWindow.this.updateSwatch();
                ColourPickerWindow.this.updateSliderBackgrounds(ColourPickerWindow.this.greenSlider, ColourPickerWindow.this.blueSlider);
            }
        });
        this.greenSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                ColourPickerWindow.this.green = ColourPickerWindow.this.greenSlider.getValue() / ColourPickerWindow.this.greenSlider.getWidth();
                ColourPickerWindow.this.updateSwatch();
                ColourPickerWindow.this.updateSliderBackgrounds(ColourPickerWindow.this.greenSlider, ColourPickerWindow.this.blueSlider);
            }
        });
        this.blueSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                ColourPickerWindow.this.blue = ColourPickerWindow.this.blueSlider.getValue() / ColourPickerWindow.this.blueSlider.getWidth();
                ColourPickerWindow.this.updateSwatch();
                ColourPickerWindow.this.updateSliderBackgrounds(ColourPickerWindow.this.greenSlider, ColourPickerWindow.this.blueSlider);
            }
        });
    }

    /**
     * Textures are kept until dispose, so the window can be shown again.
     */
    private final void removeWindow() {
        this.window.remove();
    }
}
