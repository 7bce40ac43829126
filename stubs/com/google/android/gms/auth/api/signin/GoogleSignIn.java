// Stand-in for Google Sign-In's GoogleSignIn: the device's player account starts signed in; sign-out and the sign-in screen's result change that, in memory.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final GoogleSignInAccount PLAYER = new GoogleSignInAccount();

    /** As on a phone whose account signed in to the game before. */
    static volatile boolean signedIn = true;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /**
     * Reads the answer of the sign-in screen; the app passes it here only for an OK result, and
     * the player is then signed in.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The intent is ignored and this always succeeds, whereas the SDK reads the account from
        // the intent and can fail.
        signedIn = true;
        return Tasks.forResult(PLAYER);
    }
}
