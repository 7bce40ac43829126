// Stand-in for Google Play Games' AchievementsClient: the player's steps and unlocks per achievement, in memory; the achievements screen is an intent in the app's own namespace that carries them.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AchievementsClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "net.valletec.mosquito.stub.games.SHOW_ACHIEVEMENTS";
    /** Bundle extra: achievement id -> steps (int). */
    public static final String EXTRA_STEPS = "steps";
    /** String list extra: the unlocked achievement ids. */
    public static final String EXTRA_UNLOCKED = "unlocked";

    private static final Map<String, Integer> steps = new ConcurrentHashMap<>();
    private static final Set<String> unlocked = ConcurrentHashMap.newKeySet();

    private final Activity activity;

    AchievementsClient(Activity activity) {
        this.activity = activity;
    }

    public void increment(String id, int numSteps) {
        // Steps add up with no cap and never unlock the achievement, whereas the SDK stops at the
        // achievement's total and unlocks it there.
        steps.merge(id, numSteps, Integer::sum);
    }

    public void unlock(String id) {
        unlocked.add(id);
    }

    public Task<Intent> getAchievementsIntent() {
        Bundle stepBundle = new Bundle();
        for (Map.Entry<String, Integer> entry : steps.entrySet()) {
            stepBundle.putInt(entry.getKey(), entry.getValue());
        }
        return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS)
                .setPackage(activity.getPackageName())
                .putExtra(EXTRA_STEPS, stepBundle)
                .putStringArrayListExtra(EXTRA_UNLOCKED, new ArrayList<>(unlocked)));
    }
}
