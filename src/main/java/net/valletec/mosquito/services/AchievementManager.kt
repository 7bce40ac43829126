/*
 * Opens the Google Play Games achievements screen and sends increments and unlocks for the account
 * held by SignInManager, which it reads afresh on every call.
 */
package net.valletec.mosquito.services

import android.app.Activity
import com.google.android.gms.games.Games
import net.valletec.mosquito.signin.SignInManager

/**
 * Achievements. Signed out, progress is dropped and the screen starts the sign-in. The record
 * calls come on the GL thread and touch no view.
 */
object AchievementManager {
    /**
     * Tag for the result of the achievements screen.
     */
    private const val RC_ACHIEVEMENT_UI = 9003

    fun showAchievements(activity: Activity) {
        val account = SignInManager.account
        if (account == null) {
            SignInManager.startSignIn(activity)
            return
        }
        // Only a successful intent task opens the screen; a failed one does nothing and shows no
        // message.
        Games.getAchievementsClient(activity, account).achievementsIntent.addOnCompleteListener { task ->
            if (task.isSuccessful) activity.startActivityForResult(task.result, RC_ACHIEVEMENT_UI)
        }
    }

    fun incrementAchievement(activity: Activity, id: String) {
        val account = SignInManager.account ?: return
        // Steps by exactly 1 per call, and the returned task is not awaited.
        Games.getAchievementsClient(activity, account).increment(id, 1)
    }

    // The score achievements come here; an unlock also reveals a hidden one.
    fun unlockAchievement(activity: Activity, id: String) {
        val account = SignInManager.account ?: return
        Games.getAchievementsClient(activity, account).unlock(id)
    }
}
