/*
 * Lists the platform features the shared game code may call: rewarded and native ads, sharing,
 * store rating, score submission, leaderboards, achievement unlocks and increments, and sign-in.
 * Results come back only through the Kotlin Function1 callbacks, AdState values for showRewardedAd
 * and a Boolean for observeSignIn; every other method returns nothing.
 */
package net.valletec.mosquito.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PlatformServices {
    void showRewardedAd(Function1<? super PlatformServices.AdState, Unit> callback);

    void unlockScore100Achievement();

    void shareApp();

    void unlockScore100000Achievement();

    void submitScore(long score);

    void unlockScore1000000Achievement();

    void incrementKill100NoisyMosquitoesAchievement();

    void observeSignIn(Function1<? super Boolean, Unit> callback);

    void showLeaderboard();

    void openStoreForRating();

    void unlockScore10000Achievement();

    void incrementKill100NoisyMosquitoesWithPangaAchievement();

    void unlockScore1000Achievement();

    void setNativeAdVisible(boolean visible);

    void incrementKill100MosquitoesAchievement();

    void showAchievements();

    void signOut();

    void incrementKill100MosquitoesWithPangaAchievement();

    void incrementGetCombo100Achievement();

    /**
     * States an ad callback can receive through showRewardedAd. The enum fixes no order in which
     * they arrive.
     */
    public enum AdState {
        LOADED,
        LOADING,
        CANCEL,
        FAILED,
        REWARD;
    };
}
