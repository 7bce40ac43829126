package net.valletec.mosquito.customize;

import kotlin.e0.c.l;
import kotlin.e0.d.m;
import kotlin.x;

import net.valletec.mosquito.MosquitoGame;

/**
 * Single shared instance passed to the sign-out dialog. It signs out only when the answer is true.
 */
final class SignOutCallback extends m implements l {
    public static final SignOutCallback instance = new SignOutCallback();

    SignOutCallback() {
        super(1);
    }

    public final void onSignOutConfirmed(boolean confirm) {
        if (confirm) {
            MosquitoGame.access.getGpgsInterface().showAd();
        }
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument throws on unboxing, and a non-Boolean throws ClassCastException.
        onSignOutConfirmed((boolean) obj);

        return x.a;
    }
}
