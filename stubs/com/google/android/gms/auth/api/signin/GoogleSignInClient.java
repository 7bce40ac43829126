// Stand-in for Google Sign-In's GoogleSignInClient: silent sign-in succeeds while the player is signed in; the sign-in screen is an intent in the app's own namespace.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "net.valletec.mosquito.stub.signin.SIGN_IN";

    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        if (GoogleSignIn.signedIn) {
            return Tasks.forResult(GoogleSignIn.PLAYER);
        }
        // The SDK fails this with an ApiException whose status asks for sign-in, not with an
        // IllegalStateException.
        return Tasks.forException(new IllegalStateException("Sign-in required"));
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedIn = false;
        return Tasks.forResult(null);
    }
}
