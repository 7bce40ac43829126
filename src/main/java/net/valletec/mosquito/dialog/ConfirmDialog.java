package net.valletec.mosquito.dialog;

import c.a.b.v.a.b_2;
import c.a.b.v.a.f_2;
import c.a.b.v.a.h;
import c.a.b.v.a.k.e_2;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Disposable;

import kotlin.e0.d.l;
import kotlin.x;

import net.valletec.mosquito.assets.Assets;

/**
 * show must run before any button is clicked. Reading the callback without one ends in an
 * exception.
 */
public final class ConfirmDialog extends b_2 implements Disposable {

    private kotlin.e0.c.l<? super Boolean, x> callback;
    private final TextButton cancelButton;
    private final TextButton acceptButton;
    /**
     * True from show until hide. Removing the window any other way leaves it true.
     */
    private boolean showing;
    private final Label messageLabel;
    private final Window window;
    private final h stage;

    public final boolean isShowing() {
        return showing;
    }

    public final void hide() {
        this.window.remove();
        showing = false;
    }

    public final void centerWindow() {
        Window window = this.window;
        com.badlogic.gdx.utils.v0.d_2 viewport = this.stage.e0();
        l.d(viewport, "stageX.viewport");
        float f = (viewport.j() - this.window.getWidth()) / 2.0f;
        com.badlogic.gdx.utils.v0.d_2 viewport2 = this.stage.e0();
        l.d(viewport2, "stageX.viewport");
        window.setPosition(f, 50 + (viewport2.i() - this.window.getHeight()) / 2);
    }

    /**
     * Bit 8 marks the fourth parameter, showCancel, as defaulted to true. Other bits and marker
     * are ignored, so title, message, confirm and callback must always be supplied.
     */
    public static void showDefault$default(ConfirmDialog dialog, String title, String message, String confirm, boolean showCancel, kotlin.e0.c.l callback, int mask, Object marker) {
        if ((mask & 8) != 0) {
            showCancel = true;
        }
        dialog.show(title, message, confirm, showCancel, callback);
    }

    public final void show(String title, String message, String confirm, boolean showCancel, kotlin.e0.c.l<? super Boolean, x> callback) {
        l.e(title, "title");
        l.e(message, "message");
        l.e(confirm, "confirm");
        l.e(callback, "callback");
        this.callback = callback;
        this.messageLabel.setText(message);
        this.window.getTitleLabel().setText(title);
        // An empty confirm string hides Accept, but its text is still set.
        this.acceptButton.setVisible(!l.a(confirm, ""));
        this.acceptButton.setText(confirm);
        this.cancelButton.setVisible(showCancel);
        this.stage.J(this.window);
        this.showing = true;
    }

    public ConfirmDialog(h stageX) {
        l.e(stageX, "stageX");
        this.stage = stageX;
        TextButton textButton = new TextButton("Cancel", Assets.lookup.getSkin());
        textButton.addListener(new e_2() {
            @Override
            public void clicked(f_2 event, float x, float y) {
                super.clicked(event, x, y);
                // hide runs before the callback, so a callback that calls show again leaves the
                // dialog open.
                ConfirmDialog.this.hide();
                ConfirmDialog.access$getCallback$p(ConfirmDialog.this).invoke(Boolean.valueOf(false));
            }
        });
        this.cancelButton = textButton;
        TextButton textButton2 = new TextButton("Accept", Assets.lookup.getSkin());
        textButton2.addListener(new e_2() {
            @Override
            public void clicked(f_2 event, float x, float y) {
                super.clicked(event, x, y);
                ConfirmDialog.this.hide();
                ConfirmDialog.access$getCallback$p(ConfirmDialog.this).invoke(Boolean.valueOf(true));
            }
        });
        this.acceptButton = textButton2;
        Label label = new Label("text", Assets.lookup.getSkin());
        label.setWrap(true);
        label.setAlignment(1);
        this.messageLabel = label;
        Window window2 = new Window("Title", Assets.lookup.getSkin());
        window2.setSize(400.0f, 250.0f);
        window2.setPosition((this.stage.f0() / ((float) 2)) - (window2.getWidth() / ((float) 2)), 50 + (this.stage.a0() / ((float) 2)) - (window2.getHeight() / ((float) 2)));
        // colspan 2 lets the message span the row of two buttons.
        window2.add(this.messageLabel).fill().expand().colspan(2).row();
        window2.add(this.cancelButton).pad(10.0f);
        window2.add(this.acceptButton).pad(10.0f);
        this.window = window2;
    }

    @Override
    public void dispose() {
    }

    public static final kotlin.e0.c.l access$getCallback$p(ConfirmDialog confirmDialog) {
        kotlin.e0.c.l<? super Boolean, x> callback = confirmDialog.callback;
        if (callback != null) {
            return callback;
        }
        l.s("callback");
        throw null;
    }
}
