package net.valletec.mosquito.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.FirebaseApp;

import java.util.Arrays;
import java.util.List;

import net.valletec.mosquito.data.ProbabilityItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list settings as parsed from res/xml/config.xml through the remote-config stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigSourceTest {
    private RemoteConfigSource config;

    @Before
    public void start() {
        // The app is set up again before each test, and only then is a new source built.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        config = new RemoteConfigSource();
    }

    @Test
    public void listsParseFromTheirJsonArrays() {
        assertEquals(Arrays.asList(2, 3, 4), config.getMosquitoSpawnCounts());
        assertEquals(Arrays.asList(1f, 1.5f, 2f), config.getMosquitoSpawnDelays());
        assertEquals(Arrays.asList(0.6f, 0.7f, 0.8f), config.getMosquitoSizes());
        List<ProbabilityItem> table = config.getItemProbabilities();
        assertEquals(11, table.size());
        // The item table keeps config order: RACKET with weight 15 first, STICKYTUBE with 7 last
        // of the eleven.
        assertEquals(new ProbabilityItem("RACKET", 15), table.get(0));
        assertEquals(new ProbabilityItem("STICKYTUBE", 7), table.get(10));
    }

    /** RUN_TIME is not preloaded: its first read parses it, later reads get the same list back. */
    @Test
    public void aListIsParsedOnceAndShared() {
        List<Float> runTimes = config.getRunTimes();
        assertEquals(Arrays.asList(20f, 25f, 30f), runTimes);
        // assertSame checks identity: the second read returns the very list the first one parsed.
        assertSame(runTimes, config.getRunTimes());
        assertEquals(3, config.getRunTimes().size());
        assertSame(config.getItemProbabilities(), config.getItemProbabilities());
        assertEquals(11, config.getItemProbabilities().size());
    }
}
