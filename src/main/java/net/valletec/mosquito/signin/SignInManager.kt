/*
 * Tracks the Google sign-in for games. silentSignIn and the interactive flow both end in update,
 * which stores the account and tells signInCallback, and signOut clears it the same way. After
 * startSignIn, the activity must pass its results to onActivityResult, or the interactive result
 * is never read.
 */
package net.valletec.mosquito.signin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import net.valletec.mosquito.ResIds

/**
 * Google Play Games sign-in. Holds the signed-in account, null while signed out, and reports each
 * change to signInCallback. Everything here runs on the UI thread.
 */
object SignInManager {
    private const val RC_SIGN_IN = 9001

    // Also read on the GL thread by AchievementManager.
    @Volatile
    var account: GoogleSignInAccount? = null
        private set

    // True means signed in; the menu shows its Sign Out button then.
    var signInCallback: ((Boolean) -> Unit)? = null

    // Called on every resume, so it never opens any UI.
    fun silentSignIn(activity: Activity) {
        client(activity).silentSignIn().addOnCompleteListener { task ->
            update(if (task.isSuccessful) task.result else null)
        }
    }

    // The answer comes back through onActivityResult.
    fun startSignIn(activity: Activity) {
        activity.startActivityForResult(client(activity).signInIntent, RC_SIGN_IN)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent) {
        if (requestCode != RC_SIGN_IN) return
        if (resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            if (task.isSuccessful) {
                update(task.result)
                return
            }
        }
        // Reached on cancel, on a non-OK result or on a failed task: the account is cleared and
        // the player gets the error dialog.
        update(null)
        AlertDialog.Builder(activity)
            .setTitle(ResIds.titleResId)
            .setMessage(ResIds.messageResId)
            .setNeutralButton(ResIds.buttonResId, null)
            .show()
    }

    fun notifySignedInState(activity: Activity) {
        // Sends the current state again without touching Google services, so a callback set after
        // sign-in can catch up.
        signInCallback?.invoke(account != null)
    }

    fun signOut(activity: Activity) {
        // The account is cleared only when the sign-out task completes, whether it succeeded or
        // failed.
        client(activity).signOut().addOnCompleteListener { update(null) }
    }

    private fun client(activity: Activity): GoogleSignInClient =
        GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)

    private fun update(signedIn: GoogleSignInAccount?) {
        account = signedIn
        signInCallback?.invoke(signedIn != null)
    }
}
