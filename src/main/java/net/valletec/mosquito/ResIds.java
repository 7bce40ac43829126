/*
 * Holds three Android string resource ids used as the title, message and button text of a dialog.
 */
package net.valletec.mosquito;

public final class ResIds {
    public static final int titleResId = R.string.dialog_title;
    public static final int messageResId = R.string.dialog_message;
    public static final int buttonResId = R.string.auth_fail_dialog_button;
}
