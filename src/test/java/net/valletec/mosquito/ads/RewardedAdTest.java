package net.valletec.mosquito.ads;

import static net.valletec.mosquito.platform.PlatformServices.AdState.FAILED;
import static net.valletec.mosquito.platform.PlatformServices.AdState.LOADED;
import static net.valletec.mosquito.platform.PlatformServices.AdState.LOADING;
import static net.valletec.mosquito.platform.PlatformServices.AdState.REWARD;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.valletec.mosquito.platform.PlatformServices.AdState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rewarded ad's answers to the ads stand-in, which answers each request on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<AdState> states = new ArrayList<>();
    private final Function1<AdState, Unit> record = state -> {
        states.add(state);
        return Unit.INSTANCE;
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRequestWhileLoadingIsShownOnceLoadedThenTheAdReloads() {
        RewardedAd ad = new RewardedAd(activity);
        ad.showAd(record);
        // The first request starts the load and reports LOADING at once.
        assertEquals(Arrays.asList(LOADING), states);
        idle();
        assertEquals(Arrays.asList(LOADING, LOADED, REWARD), states);
        // The second request reports LOADED then REWARD with no LOADING in between.
        ad.showAd(record);
        idle();
        assertEquals(Arrays.asList(LOADING, LOADED, REWARD, LOADED, REWARD), states);
    }

    @Test
    public void aFailedLoadIsReportedOnceAndTheNextRequestRetries() {
        AdRequest.failNextRequest();
        RewardedAd ad = new RewardedAd(activity);
        ad.showAd(record);
        idle();
        assertEquals(Arrays.asList(LOADING, FAILED), states);
        ad.showAd(record);
        idle();
        assertEquals(Arrays.asList(LOADING, FAILED, LOADING, LOADED, REWARD), states);
    }

    @Test
    public void nullDropsTheWaitingRequest() {
        RewardedAd ad = new RewardedAd(activity);
        ad.showAd(record);
        // null withdraws the waiting callback, so the finished load reports nothing; the next
        // request then gets LOADED and REWARD without LOADING.
        ad.showAd(null);
        idle();
        assertEquals(Arrays.asList(LOADING), states);
        ad.showAd(record);
        idle();
        assertEquals(Arrays.asList(LOADING, LOADED, REWARD), states);
    }
}
