package net.valletec.mosquito.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.valletec.mosquito.GameHost;
import net.valletec.mosquito.R;
import net.valletec.mosquito.customize.GameScreen;
import net.valletec.mosquito.customize.MenuScreen;
import net.valletec.mosquito.signin.SignInManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The started game's score board against the games stand-in, which keeps unlocks and best scores in memory. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBoardTest {
    private final GameHost host = new GameHost();

    @Test
    public void aScoreUnlocksEveryTierItPasses() {
        assertTrue(host.waitForScreen(MenuScreen.class, 30));
        host.tap(host.find("Play"));
        assertTrue(host.waitForScreen(GameScreen.class, 10));
        if (SignInManager.INSTANCE.getAccount() == null) {
            // an earlier test signed out: sign in again as the sign-in screen's answer does
            SignInManager.INSTANCE.onActivityResult(host.activity, 9001, Activity.RESULT_OK, new Intent());
        }
        ScoreBoard board = ((GameScreen) host.screen()).gameUi.getScoreBoard();
        // 10000 passes the 100 and 1000 tiers but only reaches 10000, so that tier stays locked
        // until one more point.
        board.addKill(10000);
        host.frames(1);
        assertEquals(Arrays.asList(true, true, false, false), unlocked());
        board.addKill(1);
        host.frames(1);
        assertEquals(Arrays.asList(true, true, true, false), unlocked());
        // The leaderboard holds 10000 + 1 = 10001 under the score leaderboard's id.
        assertEquals(10001, Games.getLeaderboardsClient(host.activity, null).getAllLeaderboardsIntent().getResult()
                .getBundleExtra(LeaderboardsClient.EXTRA_SCORES).getLong(host.activity.getString(R.string.leaderboard_score)));
    }

    /** Whether the 100, 1000, 10000 and 100000 points achievements are unlocked. */
    private List<Boolean> unlocked() {
        List<String> ids = Games.getAchievementsClient(host.activity, null).getAchievementsIntent().getResult()
                .getStringArrayListExtra(AchievementsClient.EXTRA_UNLOCKED);
        List<Boolean> tiers = new ArrayList<>();
        for (int res : new int[]{R.string.achievement_score_100_points, R.string.achievement_score_1000_points,
                R.string.achievement_score_10000_points, R.string.achievement_score_100000_points}) {
            // A tier is unlocked when its resource string is among the unlocked ids.
            tiers.add(ids.contains(host.activity.getString(res)));
        }
        return tiers;
    }
}
