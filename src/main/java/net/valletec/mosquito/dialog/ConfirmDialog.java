/*
 * Shows a reusable window with a title, a wrapped message and up to two buttons, and reports the
 * choice to a callback. show fills in the text, chooses which buttons are visible, stores the
 * callback and adds the window to the stage. Either button hides the window and then calls the
 * callback with true for accept or false for cancel. showing tracks whether the window is on the
 * stage and is cleared by hide.
 */
package net.valletec.mosquito.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.Viewport;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import net.valletec.mosquito.assets.Assets;

public final class ConfirmDialog extends Actor implements Disposable {

    private Function1<? super Boolean, Unit> callback;
    private final TextButton cancelButton;
    private final TextButton acceptButton;
    private boolean showing;
    private final Label messageLabel;
    private final Window window;
    private final Stage stage;

    public final boolean isShowing() {
        return showing;
    }

    public final void hide() {
        this.window.remove();
        showing = false;
    }

    public final void centerWindow() {
        Viewport viewport = this.stage.getViewport();
        Intrinsics.checkNotNullExpressionValue(viewport, "stageX.viewport");
        // Same placement as in the constructor but from the viewport's world size: centred
        // horizontally and 50 units above vertical centre.
        float f = (viewport.getWorldWidth() - this.window.getWidth()) / 2.0f;
        Viewport viewport2 = this.stage.getViewport();
        Intrinsics.checkNotNullExpressionValue(viewport2, "stageX.viewport");
        this.window.setPosition(f, 50 + (viewport2.getWorldHeight() - this.window.getHeight()) / 2);
    }

    public final void show(String title, String message, String confirm, boolean showCancel, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.messageLabel.setText(message);
        this.window.getTitleLabel().setText(title);
        // An empty confirm string hides the accept button. If showCancel is also false, no button
        // is visible and only hide can close the window.
        this.acceptButton.setVisible(!Intrinsics.areEqual(confirm, ""));
        this.acceptButton.setText(confirm);
        this.cancelButton.setVisible(showCancel);
        this.stage.addActor(this.window);
        this.showing = true;
    }

    public ConfirmDialog(Stage stage) {
        Intrinsics.checkNotNullParameter(stage, "stageX");
        this.stage = stage;
        cancelButton = new TextButton("Cancel", Assets.lookup.getSkin());
        cancelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // hide runs before the callback, so a callback that calls show again keeps its new
                // window instead of having it removed.
                ConfirmDialog.this.hide();
                ConfirmDialog.this.getCallback().invoke(Boolean.valueOf(false));
            }
        });
        acceptButton = new TextButton("Accept", Assets.lookup.getSkin());
        acceptButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ConfirmDialog.this.hide();
                ConfirmDialog.this.getCallback().invoke(Boolean.valueOf(true));
            }
        });
        messageLabel = new Label("text", Assets.lookup.getSkin());
        messageLabel.setWrap(true);
        messageLabel.setAlignment(Align.center);
        window = new Window("Title", Assets.lookup.getSkin());
        window.setSize(400.0f, 250.0f);
        window.setPosition((this.stage.getWidth() / 2f) - (window.getWidth() / 2f), 50 + (this.stage.getHeight() / 2f) - (window.getHeight() / 2f));
        // The message wraps inside the window and spans both button columns through colspan(2),
        // taking all spare space above the buttons.
        window.add(this.messageLabel).fill().expand().colspan(2).row();
        window.add(this.cancelButton).pad(10.0f);
        window.add(this.acceptButton).pad(10.0f);
    }

    /**
     * Creates no textures, so there is nothing to release.
     */
    @Override
    public void dispose() {
    }

    /**
     * Called only from the button listeners, which are reachable only after show has stored a
     * callback. Without a callback the Kotlin uninitialized-property exception is thrown, and the
     * throw after it is never reached.
     */
    private Function1<? super Boolean, Unit> getCallback() {
        Function1<? super Boolean, Unit> callback = this.callback;
        if (callback != null) {
            return callback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callback");
        throw null;
    }
}
