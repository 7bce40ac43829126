// Stand-in for Google Sign-In's GoogleSignInAccount: the one player account of this device.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    GoogleSignInAccount() {
    }
}
