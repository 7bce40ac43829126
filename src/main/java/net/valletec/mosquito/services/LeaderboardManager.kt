/*
 * Submits scores to the single high-score leaderboard named by a string resource, and opens it,
 * using SignInManager's current account.
 */
package net.valletec.mosquito.services

import android.app.Activity
import com.google.android.gms.games.Games
import net.valletec.mosquito.R
import net.valletec.mosquito.signin.SignInManager

/**
 * The high-score leaderboard. Signed out, scores are dropped and the screen starts the sign-in.
 */
object LeaderboardManager {
    /**
     * Tag for the result of the leaderboard screen.
     */
    private const val RC_LEADERBOARD_UI = 9004

    fun submitScore(activity: Activity, score: Long) {
        val account = SignInManager.account ?: return
        // The leaderboard id is read from resources on each submit, and the submit task is not
        // watched, so a failed upload passes silently.
        Games.getLeaderboardsClient(activity, account)
            .submitScore(activity.getString(R.string.leaderboard_score), score)
    }

    fun showLeaderboards(activity: Activity) {
        val account = SignInManager.account
        if (account == null) {
            SignInManager.startSignIn(activity)
            return
        }
        Games.getLeaderboardsClient(activity, account).allLeaderboardsIntent.addOnCompleteListener { task ->
            if (task.isSuccessful) activity.startActivityForResult(task.result, RC_LEADERBOARD_UI)
        }
    }
}
