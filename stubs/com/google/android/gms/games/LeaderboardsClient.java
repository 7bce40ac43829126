// Stand-in for Google Play Games' LeaderboardsClient: the player's best score per leaderboard, in memory; the leaderboards screen is an intent in the app's own namespace that carries them.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARDS = "net.valletec.mosquito.stub.games.SHOW_LEADERBOARDS";
    /** Bundle extra: leaderboard id -> the player's best score (long). */
    public static final String EXTRA_SCORES = "scores";

    private static final Map<String, Long> bestScores = new ConcurrentHashMap<>();

    private final Activity activity;

    LeaderboardsClient(Activity activity) {
        this.activity = activity;
    }

    public void submitScore(String leaderboardId, long score) {
        // Always keeps the higher score, whereas the SDK keeps the lower one on a leaderboard
        // where smaller scores rank first.
        bestScores.merge(leaderboardId, score, Math::max);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        Bundle scores = new Bundle();
        for (Map.Entry<String, Long> entry : bestScores.entrySet()) {
            scores.putLong(entry.getKey(), entry.getValue());
        }
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARDS)
                .setPackage(activity.getPackageName())
                .putExtra(EXTRA_SCORES, scores));
    }
}
