/*
 * Screen for choosing the two colours of a sword blade, an edge and a centre, each held as a hue,
 * saturation and value triple loaded from Settings. The instance initializer blocks run top to
 * bottom, so the stage, window, picker and dialog exist before the layout uses them, and
 * refreshPreview runs last, once both swatch buttons exist. Clicking a swatch or its label opens
 * the colour picker with the current triple; the picker's callback stores the new values and calls
 * refreshPreview, which rebuilds the preview and swatch textures. Save goes through a reward
 * prompt, and only a confirmed result writes all six values to Settings. The back key and the Go
 * back button open the menu without saving.
 */
package net.valletec.mosquito.customize;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.config.Settings;
import net.valletec.mosquito.dialog.ColourPickerWindow;
import net.valletec.mosquito.dialog.ConfirmDialog;
import net.valletec.mosquito.dialog.RewardPrompt;
import net.valletec.mosquito.math.GradientTextures;

public final class CustomizeSwordScreen extends ScreenAdapter {

    private final Stage stage;
    private final Window window;
    private final ColourPickerWindow colorPicker;
    private final ConfirmDialog dialog;

    // sword picture
    private final TextureAtlas.AtlasRegion swordRegion;
    /**
     * Replaced with fresh Color objects on every refreshPreview; the empty colours set in the
     * initializer are never drawn.
     */
    private Color edgeColour;
    private Color centreColour;
    /**
     * These fields hold hue, saturation and value (brightness). They are read from the hue,
     * saturation and brightness settings and passed to hsvToRgba.
     */
    private float edgeHue, edgeSaturation, edgeValue;
    private float centerHue, centerSaturation, centerValue;
    /**
     * Stays null until the first refreshPreview, and dispose calls dispose on it directly, so that
     * first refresh must always run during construction.
     */
    private Texture previewTexture; // current sword preview

    // swatches
    private final Image previewImage;

    /**
     * Kept as a field so refreshPreview can swap the image in this button's style each time the
     * colours change.
     */
    private final ImageButton centerButton;

    /**
     * Owned by this screen: it is disposed before being replaced in refreshPreview and again in
     * dispose.
     */
    private Texture centerSwatchTexture;

    // Edge colour swatch

    private final ImageButton edgeButton;

    private Texture edgeSwatchTexture;


    {
        // World size is the configured size scaled by 100; ExtendViewport keeps that minimum area
        // and extends one side instead of letterboxing.
        stage = new Stage(new ExtendViewport(100f * GameConfig.INSTANCE.getWorldWidth(), 100f * GameConfig.INSTANCE.getWorldHeight()));
        stage.setDebugAll(GameConfig.INSTANCE.isDebug());
    }

    {
        Assets.AssetLookup lookup = Assets.lookup;
        window = new Window("", lookup.getSkin());
        window.setFillParent(true);
        window.pad(10.0f);
        window.setTouchable(null);
        window.top();
        stage.addActor(window);
    }

    {
        // The 400 by 300 picker starts at the origin; resize re-centres it together with the
        // confirm dialog.
        colorPicker = new ColourPickerWindow(stage);
        colorPicker.setSize(400f, 300f);
        colorPicker.setPosition(0, 0);
    }

    {
        dialog = new ConfirmDialog(stage);
    }

    // sword picture
    {
        // Must be set before the swatches block, which builds previewImage from this region.
        swordRegion = Assets.lookup.getBladeTexture();
        edgeColour = new Color();
        centreColour = new Color();
        Settings config = Settings.INSTANCE;
        edgeHue = config.getEdgeColorHue();
        edgeSaturation = config.getEdgeColorSaturation();
        edgeValue = config.getEdgeColorBrightness();
        centerHue = config.getBladeColorHue();
        centerSaturation = config.getBladeColorSaturation();
        centerValue = config.getBladeColorBrightness();
    }

    // go_back and label
    {
        Assets.AssetLookup lookup = Assets.lookup;
        TextButton goBackButton = new TextButton("Go back", lookup.getSkin());
        // The negative left padding pulls the button left past its cell edge; the label's own
        // negative padding does the same for the title.
        window.add(goBackButton).padLeft(-300);
        goBackButton.addListener(new GoBackListener());
        Label label = new Label("Customize Sword", lookup.getSkin());
        label.setAlignment(Align.center);
        window.add(label).pad(5.0f).colspan(2).padLeft(-100).row();
    }

    // swatches
    {
        previewImage = new Image(swordRegion);
        window.add(previewImage).size(80f).pad(40.0f);
        // Each swatch gets a copy of this skin style, because refreshPreview overwrites imageUp on
        // the button's style; sharing one instance would show the same image on both buttons and
        // change the skin's style as well.
        ImageButton.ImageButtonStyle swatchButtonStyle = Assets.lookup.getSkin().get("trans",
                ImageButton.ImageButtonStyle.class);

        Table swatchTable = new Table();
        // The swatch table fills the cell beside the preview image, and row() ends that window row
        // before the save button.
        window.add(swatchTable).padTop(20.0f).padBottom(20.0f).row();

        // Edge colour swatch
        final ImageButton edgeSwatch = new ImageButton(new ImageButton.ImageButtonStyle(swatchButtonStyle));
        // The table has two rows, each holding a swatch then its label: edge first, then centre.
        swatchTable.add(edgeSwatch).size(60f).padBottom(20.0f);
        edgeSwatch.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The picker opens seeded with the current edge triple, so cancelling or reopening
                // starts from what the preview shows.
                getColorPicker().show(getEdgeHue(), getEdgeSaturation(), getEdgeValue(),
                        (h, s, v) -> {
                                    // The picker callback receives boxed values, so each one is
                                    // unboxed before it is stored.
                                    setEdgeHue(h.floatValue());
                                    setEdgeSaturation(s.floatValue());
                                    setEdgeValue(v.floatValue());
                                    refreshPreview();
                                    return Unit.INSTANCE;
                                }
                );
            }
        });
        edgeButton = edgeSwatch;

        Label edgeLabel = new Label("Edge Colour", Assets.lookup.getSkin());
        edgeLabel.setAlignment(Align.center);
        swatchTable.add(edgeLabel).fill().padBottom(20.0f).row();

        // The label opens the same picker with the same callback as the edge swatch, so either one
        // edits the edge colour.
        edgeLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                getColorPicker().show(getEdgeHue(), getEdgeSaturation(), getEdgeValue(),
                        (h, s, v) -> {
                            setEdgeHue(h.floatValue());
                            setEdgeSaturation(s.floatValue());
                            setEdgeValue(v.floatValue());
                            refreshPreview();
                            return Unit.INSTANCE;
                        }
                );
            }
        });

        // Center colour swatch
        final ImageButton centerSwatch = new ImageButton(new ImageButton.ImageButtonStyle(swatchButtonStyle));
        swatchTable.add(centerSwatch).size(60f);
        centerSwatch.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                getColorPicker().show(getCenterHue(), getCenterSaturation(), getCenterValue(),
                        (h, s, v) -> {
                            setCenterHue(h.floatValue());
                            setCenterSaturation(s.floatValue());
                            setCenterValue(v.floatValue());
                            refreshPreview();
                            return Unit.INSTANCE;
                        }
                );
            }
        });
        centerButton = centerSwatch;

        Label centerLabel = new Label("Center Colour", Assets.lookup.getSkin());
        centerLabel.setAlignment(Align.center);
        // The fixed 200 width sets the label column for both rows, since the edge label cell has
        // no width of its own.
        swatchTable.add(centerLabel).width(200f).fill().row();
        centerLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                getColorPicker().show(getCenterHue(), getCenterSaturation(), getCenterValue(),
                        (h, s, v) -> {
                            setCenterHue(h.floatValue());
                            setCenterSaturation(s.floatValue());
                            setCenterValue(v.floatValue());
                            refreshPreview();
                            return Unit.INSTANCE;
                        }
                );
            }
        });
    }

    // save_changes_button
    {
        Assets.AssetLookup lookup = Assets.lookup;
        TextButton saveButton = new TextButton("Save Changes", lookup.getSkin());
        window.add(saveButton).pad(5.0f).colspan(2);
        saveButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The prompt receives the shared confirm dialog and a one-argument callback whose
                // argument is cast to Boolean before use.
                RewardPrompt.instance.showRewardPrompt(getDialog(),
                        "You need to watch short video to " +
                                "save changes to sword",
                        new Function1() {
                            public void confirm(boolean confirmed) {
                                // Only a true result saves; false leaves Settings unchanged and
                                // keeps the player on this screen with the edits.
                                if (confirmed) {
                                    saveChanges();
                                }
                            }

                            @Override
                            public Object invoke(Object o) {
                                confirm((Boolean) o);
                                return Unit.INSTANCE;
                            }
                        });
            }
        });
    }

    {
        // Runs after every field it touches is assigned, including both buttons, and creates the
        // three textures that dispose later releases.
        refreshPreview();
    }

    /**
     * The centre triple goes to the blade colour settings and the edge triple to the edge colour
     * settings, matching how the initializer read them.
     */
    private void saveChanges() {
        Settings config = Settings.INSTANCE;
        config.setBladeColorHue(centerHue);
        config.setBladeColorSaturation(centerSaturation);
        config.setBladeColorBrightness(centerValue);
        config.setEdgeColorHue(edgeHue);
        config.setEdgeColorSaturation(edgeSaturation);
        config.setEdgeColorBrightness(edgeValue);
        // ReturnToMenuCallback ignores the dialog result, so closing this dialog always leads to
        // the menu.
        dialog.show(
                "Success",
                "Sword changed successfully",
                "Ok",
                false, ReturnToMenuCallback.instance
        );
    }

    @Override
    public void show() {
        super.show();
        // The back key caught here is the same key polled in handleBackKey. Both places must
        // use the same value.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        Gdx.input.setInputProcessor(stage);
    }


    @Override
    public void render(float delta) {
        super.render(delta);
        // Acting before the back-key check and drawing after it is safe even when the screen
        // switches, because hide defers disposal to a later frame.
        stage.act(delta);
        handleBackKey();
        stage.draw();
        // Empty hook called after each draw.
        afterRender();
    }

    /**
     * Every visit builds a new screen, so this one is released once it is left. That waits for the
     * next frame, because a switch made in render is followed by one more draw.
     */
    @Override
    public void hide() {
        super.hide();
        Gdx.app.postRunnable(this::dispose);
    }

    @Override
    public void dispose() {
        super.dispose();
        stage.dispose();
        previewTexture.dispose();
        centerSwatchTexture.dispose();
        edgeSwatchTexture.dispose();
    }

    public final void afterRender() {
    }

    public final float getCenterValue() {
        return centerValue;
    }

    public final float getEdgeValue() {
        return edgeValue;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Uses the current window size rather than the passed width and height, and centres the
        // camera.
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        colorPicker.centerWindow();
        dialog.centerWindow();
    }

    public final ColourPickerWindow getColorPicker() {
        return colorPicker;
    }

    public final float getCenterHue() {
        return centerHue;
    }

    public final float getEdgeHue() {
        return edgeHue;
    }

    public final ConfirmDialog getDialog() {
        return dialog;
    }

    public final float getCenterSaturation() {
        return centerSaturation;
    }

    public final float getEdgeSaturation() {
        return edgeSaturation;
    }

    public final void setCenterValue(float value) {
        centerValue = value;
    }

    public final void setEdgeValue(float value) {
        edgeValue = value;
    }

    public final void setCenterHue(float value) {
        this.centerHue = value;
    }

    public final void setEdgeHue(float value) {
        edgeHue = value;
    }

    public final void setCenterSaturation(float value) {
        centerSaturation = value;
    }

    public final void setEdgeSaturation(float value) {
        edgeSaturation = value;
    }

    /**
     * Converts both triples to colours, then replaces three textures in turn: the blade preview
     * and the two swatches. Each old texture is disposed before its replacement is made, and the
     * null checks cover the first call, when none exist yet.
     */
    public final void refreshPreview() {
        GradientTextures textures = GradientTextures.INSTANCE;
        this.edgeColour = new Color(textures.hsvToRgba(edgeHue, edgeSaturation, edgeValue));
        this.centreColour = new Color(textures.hsvToRgba(centerHue, centerSaturation, centerValue));
        Texture oldPreview = previewTexture;
        if (oldPreview != null) {
            oldPreview.dispose();
        }
        // The edge colour is passed on both sides of the centre colour, giving the blade matching
        // outer bands.
        previewTexture = textures.createRecoloredTexture(swordRegion, edgeColour, centreColour, edgeColour);
        previewImage.setDrawable(new TextureRegionDrawable(previewTexture));

        Texture oldCenterSwatch = this.centerSwatchTexture;
        if (oldCenterSwatch != null) {
            oldCenterSwatch.dispose();
        }
        // Center swatch
        centerSwatchTexture = textures.createBladeTexture(centreColour, edgeColour, 1.0f);
        // The style is changed in place; this works because each button owns a copied style.
        centerButton.getStyle().imageUp = new TextureRegionDrawable(centerSwatchTexture);
        Texture oldEdgeSwatch = edgeSwatchTexture;
        if (oldEdgeSwatch != null) {
            oldEdgeSwatch.dispose();
        }

        edgeSwatchTexture = textures.createBladeTexture(edgeColour, centreColour, 1.0f);
        edgeButton.getStyle().imageUp = new TextureRegionDrawable(edgeSwatchTexture);
    }

    public final void handleBackKey() {
        // isKeyJustPressed is true only on the frame the key goes down, so holding it does not
        // open several menu screens.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            // A fresh menu screen is built each time; this screen's hide then schedules its own
            // disposal.
            MosquitoGame.access.getGame().setScreen(new MenuScreen());
        }
    }

    /**
     * Static, so it reads no screen state; any unsaved colour edits are dropped when it switches
     * screens.
     */
    public static final class GoBackListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            MosquitoGame.access.getGame().setScreen(new MenuScreen());
        }
    }

    /**
     * A single shared instance, since it holds no state and reads nothing from the screen.
     */
    static final class ReturnToMenuCallback extends Lambda implements Function1 {
        public static final ReturnToMenuCallback instance = new ReturnToMenuCallback();

        ReturnToMenuCallback() {
            super(1);
        }

        /**
         * The result is ignored: any answer returns to the menu.
         */
        public final void onDialogResult(boolean result) {
            MosquitoGame.access.getGame().setScreen(new MenuScreen());
        }

        @Override
        public Object invoke(Object o) {
            // The argument is cast to Boolean and unboxed into the boolean parameter.
            onDialogResult((Boolean) o);
            return Unit.INSTANCE;
        }
    }
}
