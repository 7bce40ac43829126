/*
 * Implements PlatformServices on Android by forwarding each call to the launcher activity or to
 * the AchievementManager, LeaderboardManager and SignInManager singletons. Calls for ads, sharing,
 * store rating, leaderboards, score submission, the achievements screen, sign-in observation and
 * sign-out are posted to the main looper through a fresh Handler, so they return at once and their
 * work runs later on the main thread, in posting order. Achievement unlocks and increments instead
 * resolve their id from string resources and call AchievementManager directly on the caller's
 * thread, through unlockScoreAchievement or incrementAchievement.
 */
package net.valletec.mosquito.platform;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.valletec.mosquito.AndroidLauncher;
import net.valletec.mosquito.R;
import net.valletec.mosquito.services.AchievementManager;
import net.valletec.mosquito.services.LeaderboardManager;
import net.valletec.mosquito.signin.SignInManager;

public final class AndroidPlatformServices implements PlatformServices {
    /**
     * Source of every string resource and the context passed to each manager call; the posted
     * runnables reach it through getAndroidLauncher.
     */
    private final AndroidLauncher androidLauncher;

    public AndroidPlatformServices(AndroidLauncher androidLauncher) {
        // Rejects a null launcher at construction, instead of letting it fail later inside a
        // posted runnable.
        Intrinsics.checkNotNullParameter(androidLauncher, "androidLauncher");
        this.androidLauncher = androidLauncher;
    }

    
    @Override
    public void showRewardedAd(final Function1<? super PlatformServices.AdState, Unit> callback) {
        // The callback is stored only when the main loop runs this runnable, not by the time
        // showRewardedAd returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() { 
            @Override
            public final void run() {
                getAndroidLauncher().showRewardedAd(callback);
            }
        });
    }

    @Override
    public void unlockScore100Achievement() {
        // getString turns the resource id into the id string handed to unlockScoreAchievement; the
        // same lookup-then-forward steps serve every unlock and increment method below.
        String string = androidLauncher.getString(R.string.achievement_score_100_points);
        Intrinsics.checkNotNullExpressionValue(string, "androidLauncher.getStrin\u2026evement_score_100_points)");
        unlockScoreAchievement(string);
    }

    @Override
    public void shareApp() {
        new Handler(Looper.getMainLooper()).post(new Runnable() { 
            @Override
            public final void run() {
                getAndroidLauncher().shareApp();
            }
        });
    }

    @Override
    public void unlockScore100000Achievement() {
        String string = androidLauncher.getString(R.string.achievement_score_100000_points);
        Intrinsics.checkNotNullExpressionValue(string, "androidLauncher.getStrin\u2026ment_score_100000_points)");
        unlockScoreAchievement(string);
    }

    @Override
    public void submitScore(final long score) {
        // score is captured as a final parameter, so the runnable submits the value given at the
        // call even though it runs later.
        new Handler(Looper.getMainLooper()).post(new Runnable() { 
            @Override
            public final void run() {
                LeaderboardManager.INSTANCE.submitScore(getAndroidLauncher(), score);
            }
        });
    }

    @Override
    public void unlockScore1000000Achievement() {
        String string = androidLauncher.getString(R.string.achievement_score_1000000_points);
        Intrinsics.checkNotNullExpressionValue(string, "androidLauncher.getStrin\u2026ent_score_1000000_points)");
        unlockScoreAchievement(string);
    }

    @Override
    public void incrementKill100NoisyMosquitoesAchievement() {
        String string = androidLauncher.getString(R.string.achievement_kill_100_noisy_mosquitoes);
        Intrinsics.checkNotNullExpressionValue(string, "androidLauncher.getStrin\u2026ill_100_noisy_mosquitoes)");
        incrementAchievement(string);
    }

    @Override
    public void observeSignIn(final Function1<? super Boolean, Unit> callback) {
        // Unlike showRewardedAd, a null callback is rejected here before anything is posted.
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Inside the runnable the callback is registered before notifySignedInState runs, so it is
        // already in place during that call.
        new Handler(Looper.getMainLooper()).post(new Runnable() { 
            @Override
            public final void run() {
                SignInManager signInManager = SignInManager.INSTANCE;
                signInManager.setSignInCallback(callback);
                signInManager.notifySignedInState(getAndroidLauncher());
            }
        });
    }

    @Override
    public void showLeaderboard() {
        new Handler(Looper.getMainLooper()).post(new Runnable() { 
            @Override
            public final void run() {
                LeaderboardManager.INSTANCE.showLeaderboards(getAndroidLauncher());
            }
        });
    }

    @Override
    public void openStoreForRating() {
        new Handler(Looper.getMainLooper()).post(new Runnable() { 
            @Override
            public final void run() {
                getAndroidLauncher().openStore();
            }
        });
    }

    @Override
    public void unlockScore10000Achievement() {
        String string = androidLauncher.getString(R.string.achievement_score_10000_points);
        Intrinsics.checkNotNullExpressionValue(string, "androidLauncher.getStrin\u2026ement_score_10000_points)");
        unlockScoreAchievement(string);
    }

    @Override
    public void incrementKill100NoisyMosquitoesWithPangaAchievement() {
        String string = androidLauncher.getString(R.string.achievement_kill_100_noisy_mosquitoes_with_panga);
        Intrinsics.checkNotNullExpressionValue(string, "androidLauncher.getStrin\u2026sy_mosquitoes_with_panga)");
        incrementAchievement(string);
    }

    @Override
    public void unlockScore1000Achievement() {
        String string = androidLauncher.getString(R.string.achievement_score_1000_points);
        Intrinsics.checkNotNullExpressionValue(string, "androidLauncher.getStrin\u2026vement_score_1000_points)");
        unlockScoreAchievement(string);
    }

    @Override
    public void setNativeAdVisible(final boolean visible) {
        new Handler(Looper.getMainLooper()).post(new Runnable() { 
            @Override
            public final void run() {
                getAndroidLauncher().setNativeAdVisible(visible);
            }
        });
    }

    @Override
    public void incrementKill100MosquitoesAchievement() {
        String string = androidLauncher.getString(R.string.achievement_kill_100_mosquitoes);
        Intrinsics.checkNotNullExpressionValue(string, "androidLauncher.getStrin\u2026ment_kill_100_mosquitoes)");
        incrementAchievement(string);
    }

    @Override
    public void showAchievements() {
        // Opening the achievements screen is posted to the main thread, while the unlock and
        // increment calls are not.
        new Handler(Looper.getMainLooper()).post(new Runnable() { 
            @Override
            public final void run() {
                AchievementManager.INSTANCE.showAchievements(getAndroidLauncher());
            }
        });
    }

    @Override
    public void signOut() {
        // Posted like observeSignIn, so a signOut and an observeSignIn made in that order from one
        // thread reach SignInManager in that order.
        new Handler(Looper.getMainLooper()).post(new Runnable() { 
            @Override
            public final void run() {
                SignInManager.INSTANCE.signOut(getAndroidLauncher());
            }
        });
    }

    @Override
    public void incrementKill100MosquitoesWithPangaAchievement() {
        String string = androidLauncher.getString(R.string.achievement_kill_100_mosquitoes_with_panga);
        Intrinsics.checkNotNullExpressionValue(string, "androidLauncher.getStrin\u202600_mosquitoes_with_panga)");
        incrementAchievement(string);
    }

    @Override
    public void incrementGetCombo100Achievement() {
        String string = androidLauncher.getString(R.string.achievement_get_100_combo_kills);
        Intrinsics.checkNotNullExpressionValue(string, "androidLauncher.getStrin\u2026ment_get_100_combo_kills)");
        incrementAchievement(string);
    }

    /**
     * Used by the anonymous runnables, which call it when they run, not when they are posted.
     */
    public final AndroidLauncher getAndroidLauncher() {
        return androidLauncher;
    }

    /**
     * Runs on the calling thread, unlike the posted methods, and forwards the id unchanged to
     * AchievementManager.incrementAchievement after rejecting a null id.
     */
    public final void incrementAchievement(String achievementId) {
        Intrinsics.checkNotNullParameter(achievementId, "s");
        AchievementManager.INSTANCE.incrementAchievement(androidLauncher, achievementId);
    }

    /**
     * Used for the score-threshold achievements: each call passes the id to unlockAchievement. The
     * id must be non-null.
     */
    public final void unlockScoreAchievement(String achievementId) {
        Intrinsics.checkNotNullParameter(achievementId, "s");
        AchievementManager.INSTANCE.unlockAchievement(androidLauncher, achievementId);
    }
}
