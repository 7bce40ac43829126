/*
 * Runs a rewarded-video flow through one shared ConfirmDialog and reports the outcome as a Boolean
 * to the caller's callback. showRewardPrompt asks first, and a confirm starts the platform's
 * rewarded ad. Each ad state the platform reports is routed to one of these actions: hide the
 * dialog, report the reward, end the flow with false, or reuse the dialog for a failed or
 * still-loading notice. The class is a singleton reached through instance.
 */
package net.valletec.mosquito.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.platform.PlatformServices;

public final class RewardPrompt {

    public static final RewardPrompt instance = new RewardPrompt();

    private RewardPrompt() {
        super();
    }

    /**
     * Every ad state reuses the same dialog. LOADED hides it if it is open, REWARD reports true,
     * and FAILED or LOADING swap in their dialogs. CANCEL passes null in place of the observer and
     * reports false.
     */
    private final void showRewardedVideo(final ConfirmDialog dialog, final Function1<? super Boolean, Unit> callback) {
        // Each state the platform reports arrives through this one observer. Every branch reuses
        // the dialog and callback captured here.
        MosquitoGame.access.getPlatformServices().showRewardedAd(new Function1<PlatformServices.AdState, Unit>() {
            @Override
            public Unit invoke(PlatformServices.AdState it) {
                onState(it);
                return Unit.INSTANCE;
            }

            public final void onState(PlatformServices.AdState it) {
                switch (it) {
                    case LOADED :
                        // LOADED closes the prompt or the loading notice if either is still open.
                        // The callback is not called here.
                        if (dialog.isShowing()) {
                            dialog.hide();
                        }
                        break;
                    case REWARD :
                        // Reports true without hiding the dialog; only the LOADED branch hides it.
                        callback.invoke(true);
                        break;
                    case FAILED :
                        instance.showFailedDialog(dialog, callback);
                        break;
                    case LOADING :
                        instance.showLoadingDialog(dialog, callback);
                        break;
                    case CANCEL :
                        MosquitoGame.access.getPlatformServices().showRewardedAd(null);
                        callback.invoke(false);
                        break;
                }
            }
        });
    }

    public final void showRewardPrompt(final ConfirmDialog dialog, final String message, final Function1<? super Boolean, Unit> callback) {
        // Declining here reports false at once and never contacts the ad service.
        dialog.show("Watch Video", message, "Watch", true, new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean isOk) {
                onConfirm(isOk);
                return Unit.INSTANCE;
            }

            // True starts the ad with the same dialog and callback. False ends the flow with
            // false.
            public void onConfirm(boolean isOk) {
                if (isOk) {
                    RewardPrompt.instance.showRewardedVideo(dialog, callback);
                } else {
                    callback.invoke(false);
                }
            }

        });
    }

    private final void showFailedDialog(final ConfirmDialog dialog, final Function1<? super Boolean, Unit> callback) {
        dialog.show("Failed", "Failed to load video please check your connection", "Back", true, new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean isOk) {
                onFailedResult(isOk);
                return Unit.INSTANCE;
            }

            // Either button reports false, since the failed load leaves no video to wait for.
            public void onFailedResult(boolean isOk) {
                callback.invoke(false);
            }

        });
    }

    /**
     * Replaces whatever the dialog holds when the ad reports LOADING, and a later LOADED state
     * hides it.
     */
    private final void showLoadingDialog(final ConfirmDialog dialog, final Function1<? super Boolean, Unit> callback) {
        dialog.show("Still Loading", "Video is still loading please wait", "", true, new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean isOk) {
                onLoadingResult(isOk);
                return Unit.INSTANCE;
            }

            public void onLoadingResult(boolean isOk) {
                // Only a declining result reports false; confirming goes on waiting for the video.
                if (!isOk) {
                    callback.invoke(false);
                }
            }

        });
    }
}
