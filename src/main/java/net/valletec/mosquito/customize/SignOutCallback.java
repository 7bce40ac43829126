/*
 * One-argument function given to MenuScreen's sign-out confirm dialog. It signs out through the
 * platform services only when it is passed true.
 */
package net.valletec.mosquito.customize;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import net.valletec.mosquito.MosquitoGame;

final class SignOutCallback extends Lambda implements Function1 {
    public static final SignOutCallback instance = new SignOutCallback();

    SignOutCallback() {
        super(1);
    }

    public final void onSignOutConfirmed(boolean confirm) {
        if (confirm) {
            MosquitoGame.access.getPlatformServices().signOut();
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing cast, so the argument must be a non-null Boolean.
        onSignOutConfirmed((boolean) obj);

        return Unit.INSTANCE;
    }
}
