/*
 * Shows the current weapon's image, an optional time-left number and a hint string, drawing them
 * by hand as they belong to no Group. setWeapon picks which of four prebuilt images is current and
 * sets the hint from the WeaponHint with the same name. It then re-runs setPosition so the newly
 * chosen image is placed. The image's x is derived from twice the widget's x, so the image and the
 * hint do not share a centre.
 */
package net.valletec.mosquito.dialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import net.valletec.mosquito.assets.Assets;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shows one weapon image at a time, plus a hidden-by-default time-left label and a hint line.
 */
public final class WeaponWidget extends Actor {

    private final Image pangaImage;
    private final Image handImage;
    private final Image racketImage;
    private final Image bazookaImage;
    private Image currentImage;

    private final Label timeLeftLabel;
    private final Label hintLabel;

    public WeaponWidget() {
        super();
        Assets.AssetLookup lookup = Assets.lookup;
        pangaImage = new Image(lookup.getPangaTexture());
        // Only the panga image is turned a quarter turn. Image rotates around its origin, which
        // defaults to the lower-left corner.
        pangaImage.rotateBy(90f);
        handImage = new Image(lookup.getHandTexture());
        racketImage = new Image(lookup.getRacketTexture());
        bazookaImage = new Image(lookup.getBazookaTexture());

        // The hand is current at start, matching the HAND hint set below.
        currentImage = handImage;
        timeLeftLabel = new Label("0", lookup.getSkin());
        timeLeftLabel.setAlignment(Align.center);
        timeLeftLabel.setVisible(false);

        hintLabel = new Label(WeaponHint.HAND.getText(), lookup.getSkin());
        hintLabel.setAlignment(Align.center);

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        currentImage.act(delta);
        timeLeftLabel.act(delta);
        hintLabel.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        currentImage.draw(batch, parentAlpha);
        if (timeLeftLabel.isVisible()) {
            timeLeftLabel.draw(batch, parentAlpha);
        }
        hintLabel.draw(batch, parentAlpha);
    }

    public final void setWeapon(WeaponType weapon) {
        Image image;
        switch (weapon) {
            case PANGA :
                image = pangaImage;
                break;
            case RACKET :
                image = racketImage;
                break;
            case BAZOOKA :
                image = bazookaImage;
                break;
            case HAND :
                image = handImage;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        currentImage = image;
        // The hint is looked up by enum name, and all four WeaponType names have a WeaponHint
        // constant. If a name had no constant, valueOf would throw IllegalArgumentException.
        hintLabel.setText(WeaponHint.valueOf(weapon.name()).getText());
        // Re-applies the current position so that the newly chosen image moves to the computed
        // spot.
        setPosition(getX(), getY());
    }

    public final void setTimeLeft(float value) {
        // The cast truncates toward zero, so 4.9 shows 4 and -0.5 shows 0.
        timeLeftLabel.setText(String.valueOf((int)value));
    }

    public final void setTimeLeftVisible(boolean isVisible) {
        timeLeftLabel.setVisible(isVisible);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // The hint is centred horizontally on x, using its width at this moment.
        hintLabel.setPosition(x - hintLabel.getWidth()/2, y);
        // The image is centred on 2x - 100, so x = 300 centres it at 500. Its y is fixed at 10
        // whatever y is passed, and the time-left label sits at the image's right edge at y 5.
        float img_x = x*2 - 100;
        currentImage.setPosition(img_x - currentImage.getWidth()/2, 10);
        timeLeftLabel.setPosition(img_x + currentImage.getWidth() - currentImage.getWidth()/2, 5);
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        // Only the image that is current at this call is resized. Images chosen later by setWeapon
        // keep whatever size they had.
        currentImage.setSize(width/2, height);
        timeLeftLabel.setSize(width/2, height);
    }

    public enum WeaponHint {
        PANGA("Swipe to slash"),
        HAND("Tap to slap"),
        RACKET("Tap to hit"),
        BAZOOKA("Tap to fire");

        private final String text;
        WeaponHint(String hint) {
            this.text = hint;
        }

        public final String getText() {
            return text;
        }
    }

    /**
     * These names must match the WeaponHint names, since setWeapon looks up the hint by name.
     */
    public enum WeaponType {
        PANGA,
        HAND,
        RACKET,
        BAZOOKA
    }
}
