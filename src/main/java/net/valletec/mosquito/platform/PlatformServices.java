package net.valletec.mosquito.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Platform calls made from shared game code. An implementation decides which thread each call runs
 * on.
 */
public interface PlatformServices {
    void observeAdState(Function1<? super PlatformServices.AdState, Unit> callback);

    void unlockScore100Achievement();

    void showAchievementsUi();

    void unlockScore100000Achievement();

    void submitScore(long score);

    void unlockScore1000000Achievement();

    void unlockKill100NoisyMosquitoesAchievement();

    void loadAd(Function1<? super Boolean, Unit> callback);

    void signIn();

    void showLeaderboardUi();

    void unlockScore10000Achievement();

    void unlockKill100NoisyMosquitoesWithPangaAchievement();

    void unlockScore1000Achievement();

    void setSoundEnabled(boolean enabled);

    void unlockKill100MosquitoesAchievement();

    void showInterstitialAd();

    void showAd();

    void unlockKill100MosquitoesWithPangaAchievement();

    void unlockGetCombo100Achievement();

    /**
     * States an ad callback can receive through observeAdState. The enum fixes no order in which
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
