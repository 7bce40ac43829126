/*
 * Plays the game screen under Robolectric: before each test the config XML is read into string
 * pairs, the menu is reached and Play is tapped. Entities are found in GameWorld.engine by their
 * sprite's z index, and their positions are read from VelocityState in world units; tap, slash and
 * touch turn these into surface pixels by scaling by 100 and flipping y against GameHost.HEIGHT.
 * playUntil is the common driver: it advances frames at 60 per game second and swats mosquitoes
 * heading out, keeping lives up, until a condition holds or the budget runs out. The tests then
 * check spawning and config values, tap scoring and combos, lives and the game-over dialog, item
 * zones, weapon pickups and pausing.
 */
package net.valletec.mosquito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.customize.GameScreen;
import net.valletec.mosquito.customize.MenuScreen;
import net.valletec.mosquito.dialog.GameWorld;
import net.valletec.mosquito.dialog.LivesBar;
import net.valletec.mosquito.dialog.ScoreBoard;
import net.valletec.mosquito.state.BadgeTag;
import net.valletec.mosquito.state.BodyState;
import net.valletec.mosquito.state.EntityHolder;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.FlagsState;
import net.valletec.mosquito.state.GroupTag;
import net.valletec.mosquito.state.KindTag;
import net.valletec.mosquito.state.LabelState;
import net.valletec.mosquito.state.MarkerTag;
import net.valletec.mosquito.state.MotionFlagState;
import net.valletec.mosquito.state.OriginState;
import net.valletec.mosquito.state.PositionHolder;
import net.valletec.mosquito.state.SpriteHolder;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.state.ToggleState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.state.WeaponState;
import net.valletec.mosquito.state.WeaponState.WeaponType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Play, through the started app: taps at the world positions of mosquitoes and items (world units of 8 x 4.8 on the
 * 800 x 480 surface), the back key and time. Values are checked against res/xml/config.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /** What the world draws, by the sprite's z index. */
    private static final int SPLAT = 5, ZONE = 6, ITEM = 7, MOSQUITO = 8, HAND = 9;

    /**
     * Maps each zone kind, the weapon name with CAN and TUBE removed, to the marker component its
     * zone entity must carry; the zone test checks that the matching marker is present and the
     * other three are absent.
     */
    private static final Map<String, Class<? extends Component>> ZONES = new HashMap<>();
    static {
        ZONES.put("ATTRACT", BadgeTag.class);
        ZONES.put("REPEL", GroupTag.class);
        ZONES.put("POISON", KindTag.class);
        ZONES.put("STICKY", MarkerTag.class);
    }

    private GameHost host;
    private GameScreen game;
    /** What the player holds (HAND, RACKET, BAZOOKA or PANGA): the panga takes a swipe, the others a tap. */
    private String inHand = "HAND";
    /**
     * Raw config strings by key; list values stay in their bracketed text until values parses
     * them.
     */
    private final Map<String, String> config = new HashMap<>();

    @Before
    public void play() throws Exception {
        host = new GameHost();
        XmlResourceParser xml = host.activity.getResources().getXml(R.xml.config);
        String key = null;
        // Each value is stored under the most recent key, so the XML must give every key before
        // its value; nextText consumes the element's text and its end tag.
        for (int event = xml.next(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
            if (event != XmlResourceParser.START_TAG) continue;
            if (xml.getName().equals("key")) key = xml.nextText();
            if (xml.getName().equals("value")) config.put(key, xml.nextText());
        }
        assertTrue(host.waitForScreen(MenuScreen.class, 30));
        host.tap(host.find("Play"));
        // The cast needs the tap on Play to have switched the screen already, or it throws
        // ClassCastException.
        game = (GameScreen) host.screen();
    }

    private float value(String key) {
        // An unknown key gives null, and Float.parseFloat then throws NullPointerException,
        // failing the test.
        return Float.parseFloat(config.get(key));
    }

    private List<Float> values(String key) {
        List<Float> list = new ArrayList<>();
        // Brackets are stripped and the rest split on commas: "[1,2,3]" gives 1, 2 and 3; spaces
        // after commas are trimmed by parseFloat.
        for (String v : config.get(key).replaceAll("[\\[\\]]", "").split(",")) list.add(Float.parseFloat(v));
        return list;
    }

    private ScoreBoard score() {
        return game.gameUi.getScoreBoard();
    }

    private LivesBar lives() {
        return game.gameUi.getLivesBar();
    }

    private static List<Entity> world(int kind) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : GameWorld.engine.getEntities()) {
            SpriteHolder sprite = entity.getComponent(SpriteHolder.class);
            // Entities without a sprite are never counted as any kind.
            if (sprite != null && sprite.getZIndex() == kind) found.add(entity);
        }
        return found;
    }

    private static Vector2 at(Entity entity) {
        return entity.getComponent(VelocityState.class).getPosition();
    }

    private static boolean alive(Entity mosquito) {
        // Only entities with a FallState can be passed here, which holds for mosquitoes.
        return !mosquito.getComponent(FallState.class).isKilled();
    }

    /** Whether the point is on the screen, at least the margin away from its edges. */
    private static boolean inside(Vector2 p, float margin) {
        // The world is 8 x 4.8 units: with a margin of 0.3, x must lie between 0.3 and 7.7 and y
        // between 0.3 and 4.5.
        return p.x > margin && p.x < 8 - margin && p.y > margin && p.y < 4.8f - margin;
    }

    /** The flying mosquitoes inside the screen. */
    private static List<Entity> flying() {
        List<Entity> found = new ArrayList<>();
        for (Entity m : world(MOSQUITO)) if (alive(m) && inside(at(m), 0.3f)) found.add(m);
        return found;
    }

    private static boolean near(Vector2 p, int kind, float distance, Entity except) {
        // Distances are strict, and the entity given as except is not counted, so an item can be
        // tested against the other items.
        for (Entity e : world(kind)) if (e != except && at(e).dst(p) < distance) return true;
        return false;
    }

    private void tap(Vector2 p) {
        // World (2, 1) becomes pixel (200, HEIGHT - 100), since surface y grows downward.
        host.tap(p.x * 100, GameHost.HEIGHT - p.y * 100);
    }

    /** A short swipe across the point. */
    private void slash(Vector2 p) {
        // A 60 pixel horizontal swipe centred on the point, 0.3 world units each side, in 6 steps.
        host.swipe(p.x * 100 - 30, GameHost.HEIGHT - p.y * 100, p.x * 100 + 30, GameHost.HEIGHT - p.y * 100, 6);
    }

    /**
     * Plays until done holds, for at most the given game seconds, swatting each mosquito on its way out, off the side
     * of it that faces an item so as to leave the item be. False if the time ran out.
     */
    private boolean playUntil(BooleanSupplier done, float seconds) {
        boolean slashing = inHand.equals("PANGA");
        // Half the configured hit size of the held tool, the distance from the tap within which
        // the tool reaches.
        float reach = value(inHand + "_HIT_SIZE") / 2;
        // Sixty frames per game second: a budget of 2 seconds allows 120 frames, with taps and
        // swipes using up more than one.
        for (int frame = 0; frame < seconds * 60; frame++) {
            // The condition is checked before each frame, so one that holds already returns at
            // once with no frame run.
            if (done.getAsBoolean()) return true;
            assertTrue("lives left", lives().getCount() > 0);
            Vector2 swat = null;
            for (Entity m : flying()) {
                // Only mosquitoes with no waypoints left, those on their way out, are swatted; the
                // others are left to wander.
                if (m.getComponent(BodyState.class).getWaypointsLeft() > 0) continue;
                swat = at(m).cpy();
                for (Entity item : world(ITEM)) {
                    float d = at(item).dst(at(m));
                    // A mosquito on top of an item, or within 1 of one while slashing, is left
                    // alone; one within reach plus 0.4 of an item is aimed at from the side away
                    // from it, moved by reach minus 0.1: with reach 0.5 and an item 0.6 away, the
                    // aim moves 0.4 further off, leaving the item 1.0 from it.
                    if (d < 0.15f || slashing && d < 1) swat = null;
                    else if (d < reach + 0.4f) swat.mulAdd(at(m).cpy().sub(at(item)).nor(), reach - 0.1f);
                    // A dropped mosquito stops the item loop, and the check below then moves on to
                    // the next mosquito.
                    if (swat == null) break;
                }
                if (swat != null) break;
            }
            if (swat != null && slashing) {
                slash(swat);
                // A swipe counts as eight frames with the loop's own step, and a tap as two.
                frame += 7;
            } else if (swat != null) {
                tap(swat);
                frame++;
            } else {
                host.frames(1);
            }
        }
        // Checked once more when the budget ends, so a condition met on the last frame still
        // counts.
        return done.getAsBoolean();
    }

    /** The player's steps toward the kill achievement, as the (stand-in's) achievements screen shows them. */
    private int killSteps() {
        Intent screen = Games.getAchievementsClient(host.activity, null).getAchievementsIntent().getResult();
        String id = host.activity.getString(R.string.achievement_kill_100_mosquitoes);
        // The steps come from the achievements intent's step bundle, under the id string of the
        // kill achievement.
        return screen.getBundleExtra(AchievementsClient.EXTRA_STEPS).getInt(id);
    }

    private static boolean noisy(Entity mosquito) {
        return mosquito.getComponent(TimerState.class).isNoisy();
    }

    private static Set<String> labels() {
        Set<String> texts = new HashSet<>();
        for (Entity e : GameWorld.engine.getEntities()) {
            LabelState label = e.getComponent(LabelState.class);
            // The set of texts of every label entity, used to find the floating point and combo
            // texts.
            if (label != null) texts.add(label.getLabel());
        }
        return texts;
    }

    @Test
    public void playShowsTheGameAndMosquitoesSpawnAndFly() {
        // A game starts with the configured maximum lives and no score.
        assertEquals((int) value("MAX_LIVES"), lives().getCount());
        assertEquals(0, score().getScore());
        assertNotNull(host.find("Kill the mosquitoes before they can fly across the screen"));
        View ad = host.activity.findViewById(R.id.mainframelayoutadd);
        // The native ad hides while playing.
        assertNotEquals("the native ad hides", View.VISIBLE, ad.getVisibility());
        float start = value("TIME_TO_GAME_START");
        // The first wave must come within 0.2 seconds of the configured start: with a start of 3,
        // nothing at 2.8 and a wave by 3.2.
        host.seconds(start - 0.2f);
        assertTrue(world(MOSQUITO).isEmpty());
        host.seconds(0.4f);
        List<Entity> wave = world(MOSQUITO);
        // The wave's size must be one of the configured spawn counts.
        assertTrue(wave.size() + " mosquitoes", values("MOSQUITO_SPAWN_COUNT").contains((float) wave.size()));
        Vector2 from = at(wave.get(0)).cpy();
        host.seconds(1);
        assertTrue("flies", from.dst(at(wave.get(0))) > 0.5f);
        host.seconds(5);
        // After six more seconds, at least one of the wave must be well inside the screen.
        assertTrue("across the screen", wave.stream().anyMatch(m -> inside(at(m), 0.3f)));
    }

    @Test
    public void theGameTakesItsValuesFromTheRemoteConfigDefaults() {
        float text = value("TEXT_LIFE_SPAN");
        // The hint stays until just before its life span ends and is gone just after.
        host.seconds(text - 0.1f);
        assertNotNull(host.find("Kill the mosquitoes before they can fly across the screen"));
        host.seconds(0.2f);
        assertNull("the hint goes", host.find("Kill the mosquitoes before they can fly across the screen"));
        Set<Entity> seen = new HashSet<>();
        Set<String> items = new HashSet<>();
        // The condition always returns false, so play runs the full 120 seconds with these checks
        // made on every frame.
        playUntil(() -> {
            for (int kind : new int[]{MOSQUITO, ITEM}) for (Entity e : world(kind)) {
                // Items wander, and mosquitoes with steps left, towards points on the screen.
                Vector2 to = kind == ITEM ? e.getComponent(ToggleState.class).getTarget() : destination(e);
                // A mosquito with no waypoints left is exempt, since it is heading off the screen.
                assertTrue("on the screen: " + to, kind == MOSQUITO && e.getComponent(BodyState.class).getWaypointsLeft() <= 0
                        || to.x >= 0 && to.y >= 0 && to.x <= GameConfig.INSTANCE.getWorldWidth()
                        && to.y <= GameConfig.INSTANCE.getWorldHeight());
                // Sizes and speeds are checked only once, the first time each entity is seen.
                if (!seen.add(e)) continue;
                Sprite sprite = e.getComponent(SpriteHolder.class).getSprite();
                float size = Math.max(sprite.getWidth(), sprite.getHeight());
                float speed = e.getComponent(OriginState.class).getSpeed();
                if (kind == ITEM) {
                    items.add(e.getComponent(WeaponState.class).getWeapon().toString());
                    assertEquals(value("ITEM_SIZE"), size, 1e-6);
                    assertTrue(values("ITEM_SPEED").contains(speed));
                    continue;
                }
                assertTrue(values("MOSQUITO_SIZE").contains(size));
                // A size of 0.6 with a reduction of 0.05 must give a radius of 0.25.
                float radius = size / 2 - value("BOUNDING_RADIUS_REDUCTION");
                assertEquals(radius, e.getComponent(VelocityState.class).getRadius(), 1e-6);
                assertTrue(values("MOSQUITO_SPEED").contains(speed));
                assertTrue(values("MOSQUITO_STEP_COUNT").contains((float) e.getComponent(BodyState.class).getWaypointsLeft()));
                assertEquals(value("FALL_SPEED"), e.getComponent(FallState.class).getFallSpeed(), 0);
            }
            return false;
        }, 120);
        // Each item kind seen must appear, quoted, in the configured item probabilities.
        for (String item : items) assertTrue(item, config.get("ITEM_PROBABILITIES").contains("\"" + item + "\""));
        // At least two kinds of item must appear over the two minutes.
        assertTrue(items.size() > 1);
    }

    @Test
    public void aTapKillsMosquitoesAndScoresTheirPointsTimesTheCombo() {
        // Two mosquitoes (not noisy ones) close together, and no other near them.
        Entity[] pair = new Entity[2];
        assertTrue("two mosquitoes together", playUntil(() -> {
            for (Entity a : flying()) for (Entity b : flying()) {
                Vector2 mid = at(a).cpy().add(at(b)).scl(0.5f);
                // The pair must be within 0.5 of each other, with no item within 1 of their
                // midpoint and every other mosquito more than 1.2 from it, so the one tap can hit
                // only these two.
                if (a != b && at(a).dst(at(b)) < 0.5f && !noisy(a) && !noisy(b) && !near(mid, ITEM, 1f, null)
                        && world(MOSQUITO).stream().allMatch(m -> m == a || m == b || at(m).dst(mid) > 1.2f)) {
                    pair[0] = a;
                    pair[1] = b;
                    return true;
                }
            }
            return false;
        }, 600));
        Vector2 spotA = at(pair[0]).cpy(), spotB = at(pair[1]).cpy();
        // Kill count, score and the configured point value are read before the tap, for comparing
        // after it.
        long hits = score().getKillCount(), before = score().getScore(), point = (long) value("MOSQUITO_POINT");
        int steps = killSteps();
        // A single tap at the midpoint must kill both.
        tap(spotA.cpy().add(spotB).scl(0.5f));
        assertFalse(alive(pair[0]) || alive(pair[1]));
        assertEquals(hits + 2, score().getKillCount());
        assertEquals("the kill achievement", steps + 2, killSteps());
        // The second kill of a tap counts twice.
        assertEquals(3 * point, score().getScore() - before);
        // With 10 points a mosquito, the labels must include 10 points, 20 points and x2 Combo.
        List<String> texts = Arrays.asList(point + " points", 2 * point + " points", "x2 Combo");
        assertTrue(labels().toString(), labels().containsAll(texts));
        assertTrue("the splats", near(spotA, SPLAT, 0.1f, null) && near(spotB, SPLAT, 0.1f, null));
        host.seconds(0.1f);
        // After 0.1 seconds the killed mosquito has kept its x within 0.05 and dropped more than
        // 0.2.
        assertEquals("straight down", spotA.x, at(pair[0]).x, 0.05f);
        assertTrue("it falls", at(pair[0]).y < spotA.y - 0.2f);
    }

    private static Vector2 destination(Entity mosquito) {
        return mosquito.getComponent(BodyState.class).getWaypoint();
    }

    /** Whether the item was picked up already (it goes a moment later). */
    private static boolean taken(Entity item) {
        return item.getComponent(MotionFlagState.class).isCollected();
    }

    private static Vector2 exit(Entity mosquito) {
        PositionHolder exit = mosquito.getComponent(PositionHolder.class);
        // Null for an entity without a PositionHolder, which marks one no longer on its way out.
        return exit == null ? null : exit.getPosition();
    }

    /** Lets the mosquitoes through until the game-over dialog shows; each one that gets across costs a life. */
    private void loseAllLives() {
        // 36000 frames is ten minutes at 60 frames a second.
        for (int frame = 0; host.find("Game Over") == null; frame++) {
            assertTrue("game over within 10 minutes", frame < 36000);
            int lives = lives().getCount();
            Map<Entity, Vector2> exits = new HashMap<>();
            // Exits are copied before the frame so they can be compared after it; a living
            // mosquito without an exit would throw here.
            for (Entity m : world(MOSQUITO)) if (alive(m)) exits.put(m, exit(m).cpy());
            host.frames(1);
            // Frames with no life lost are passed over.
            if (lives().getCount() == lives) continue;
            // Those that got across have left the world (a pooled entity may be a new mosquito, with a new exit).
            exits.entrySet().removeIf(e -> exit(e.getKey()) != null && exit(e.getKey()).dst(e.getValue()) == 0);
            // Each mosquito that left the world costs exactly one life: with 3 lives and two gone,
            // 1 must remain.
            assertEquals("a life each", lives - exits.size(), lives().getCount());
            for (Vector2 exit : exits.values()) {
                // Each of those exit points lies off the 8 x 4.8 screen.
                assertTrue("beyond the screen: " + exit, exit.x < 0 || exit.x > 8 || exit.y < 0 || exit.y > 4.8f);
            }
        }
        assertEquals(0, lives().getCount());
        host.seconds(1.1f);  // the dialog's buttons wait a second
    }

    @Test
    public void escapesCostLivesUntilGameOverWhichContinuesRestartsAndQuits() {
        // A kill first, so that there are points to keep.
        Entity[] lone = new Entity[1];
        // The search takes the first flying mosquito with no item within 1, so the tap cannot pick
        // up an item instead.
        assertTrue(playUntil(() -> (lone[0] = flying().stream().filter(m -> !near(at(m), ITEM, 1f, null)).findFirst()
                .orElse(null)) != null, 120));
        // Tapping it kills it and gives the points that continuing must keep.
        tap(at(lone[0]).cpy());
        long points = score().getScore();
        assertTrue(points > 0);
        loseAllLives();
        assertNotNull(host.find("Points : " + points));
        assertNotNull(host.find("Mosquitoes killed : " + score().getKillCount()));
        // Continuing takes a reward video, then brings back full lives with the score kept.
        host.tap(host.find("Continue 3"));
        host.tap(host.find("Watch"));
        host.frames(2);
        host.tap(host.find("Ok"));
        assertNull(host.find("Game Over"));
        assertEquals((int) value("MAX_LIVES"), lives().getCount());
        assertEquals(points, score().getScore());
        loseAllLives();
        // The count of continues left has dropped by one.
        assertNotNull(host.find("Continue 2"));
        // Restart brings full lives and sets the score back to zero.
        host.tap(host.find("Restart"));
        assertNull(host.find("Game Over"));
        assertEquals((int) value("MAX_LIVES"), lives().getCount());
        assertEquals(0, score().getScore());
        loseAllLives();
        host.tap(host.find("Quit"));
        assertTrue(host.screen() instanceof MenuScreen);
    }

    /** An item to tap, the spot to tap and the mosquito its zone is to act on. */
    private static final class Chance {
        /**
         * The item's weapon name and zone kind, the item and mosquito entities, and the world
         * point to tap.
         */
        final String name, zone;
        final Entity item, mosquito;
        final Vector2 spot;

        Chance(String name, String zone, Entity item, Entity mosquito, Vector2 spot) {
            this.name = name;
            this.zone = zone;
            this.item = item;
            this.mosquito = mosquito;
            this.spot = spot;
        }
    }

    /**
     * A chance to show an item's zone at work. An attract zone draws every mosquito; a repel zone moves the destination
     * of one heading into it; a poison or sticky zone acts on one inside it, so the tap goes on the item's far side
     * from that mosquito, just out of the hand's reach.
     */
    private Chance zoneChance(Set<String> done) {
        for (Entity item : world(ITEM)) {
            String name = item.getComponent(WeaponState.class).getWeapon().toString();
            // Every CAN or TUBE is removed from the weapon name, so a name made of a kind and
            // either word gives that kind's key in ZONES.
            String kind = name.replaceAll("CAN|TUBE", "");
            Vector2 p = at(item);
            // The hand picks up an attract tube only well inside the screen.
            if (done.contains(kind) || !ZONES.containsKey(kind) || !inside(p, 0.5f) || taken(item)) continue;
            // Mosquitoes keep to an attract zone while it lasts.
            boolean attracting = world(ZONE).stream().anyMatch(z -> z.getComponent(BadgeTag.class) != null);
            if (kind.equals("ATTRACT") && attracting) continue;
            for (Entity m : flying()) {
                float d = at(m).dst(p);
                Vector2 spot = p.cpy();
                if (kind.equals("POISON") || kind.equals("STICKY")) {
                    // A poison or sticky item is chosen only with a mosquito 0.15 to 0.45 from it,
                    // and the tap moves 0.3 past the item away from that mosquito: a mosquito at
                    // (2, 2) and an item at (2.3, 2) give a tap at (2.6, 2).
                    if (d < 0.15f || d > 0.45f) continue;
                    spot.mulAdd(at(m).cpy().sub(p).nor(), -0.3f);
                } else if (d < 0.6f || kind.equals("REPEL") && destination(m).dst(p) > 0.55f) {
                    continue;
                }
                // No other item within 0.8 of the tap, so the tap can only take this one.
                if (!near(spot, ITEM, 0.8f, item)) return new Chance(name, kind, item, m, spot);
            }
        }
        return null;
    }

    @Test
    public void aTappedItemMakesItsZoneWhichActsOnMosquitoes() {
        Set<String> done = new HashSet<>();
        // Runs until one zone of each of the four kinds has been seen, at most 40 tries.
        for (int tries = 0; done.size() < ZONES.size(); tries++) {  // one of each kind
            Chance[] chance = new Chance[1];
            // Each search plays for up to 900 game seconds.
            assertTrue("zones made: " + done, tries < 40 && playUntil(() -> (chance[0] = zoneChance(done)) != null, 900));
            String kind = chance[0].zone;
            Entity mosquito = chance[0].mosquito;
            // The destination before the tap, which the repel check compares with the one after.
            Vector2 item = at(chance[0].item).cpy(), end = destination(mosquito).cpy();
            tap(chance[0].spot);
            host.frames(1);
            Entity zone = null;
            // The new zone is the one within 0.1 of where the item was.
            for (Entity z : world(ZONE)) if (at(z).dst(item) < 0.1f) zone = z;
            // A mosquito or a weapon in hand can take the tap; the item is then tried again.
            if (zone == null && !taken(chance[0].item)) continue;
            // An item taken without a zone at its place fails here.
            assertNotNull(chance[0].name + " zone", zone);
            for (Class<? extends Component> marker : ZONES.values()) {
                // Only the marker of the zone's own kind may be present.
                assertEquals(kind + " marker", marker == ZONES.get(kind), zone.getComponent(marker) != null);
            }
            // The zone the mosquito is bound to, which an attract zone must set to itself.
            Entity target = mosquito.getComponent(EntityHolder.class).getZone();
            float speed = mosquito.getComponent(OriginState.class).getSpeed();
            if (kind.equals("ATTRACT")) assertSame("drawn in", zone, target);
            if (kind.equals("REPEL")) assertNotEquals("turned away", 0, end.dst(destination(mosquito)), 0);
            if (kind.equals("POISON")) assertFalse("poisoned", alive(mosquito));
            // A stuck mosquito's speed must equal the configured stuck speed exactly.
            if (kind.equals("STICKY")) assertEquals("stuck", value("STUCK_SPEED"), speed, 0);
            done.add(kind);
        }
    }

    private void touch(int action, Vector2 p) {
        long t = SystemClock.uptimeMillis();
        float x = p.x * 100, y = GameHost.HEIGHT - p.y * 100;
        // Raw touch events let the down and the up come on separate frames, so tapWithTool can
        // look between them.
        host.graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        host.frames(1);
    }

    /** What a tap at a spot with no item near makes on its first frame: the hand's slap, a weapon's blast, nothing. */
    private String tapWithTool() {
        Vector2 spot = new Vector2();
        // Tries grid points x = 1 to 7 and y = 1, 2.4 or 3.8 (the point for i = 8 is (2, 2.4)),
        // stopping at the first with no item within 1.5; if every point is near an item, the last
        // is used.
        for (int i = 0; i < 21 && (i == 0 || near(spot, ITEM, 1.5f, null)); i++) spot.set(1 + i % 7, 1 + i / 7 * 1.4f);
        Set<Entity> before = new HashSet<>();
        for (Entity e : GameWorld.engine.getEntities()) before.add(e);
        touch(MotionEvent.ACTION_DOWN, spot);
        String made = "nothing";
        for (Entity e : GameWorld.engine.getEntities()) {
            // Only entities new since the touch and carrying a FlagsState count; one drawn at the
            // hand's z index is the slap, anything else a blast, and the last such entity decides.
            if (before.contains(e) || e.getComponent(FlagsState.class) == null) continue;
            SpriteHolder sprite = e.getComponent(SpriteHolder.class);
            made = sprite != null && sprite.getZIndex() == HAND ? "slap" : "blast";
        }
        touch(MotionEvent.ACTION_UP, spot);
        return made;
    }

    @Test
    public void aWeaponPickupSwapsTheToolUntilItsLifeSpanEnds() {
        Entity[] item = new Entity[1];
        assertTrue("a weapon to pick up", playUntil(() -> {
            for (Entity e : world(ITEM)) {
                WeaponType type = e.getComponent(WeaponState.class).getWeapon();
                // A racket, bazooka or panga not yet taken, well inside the screen, with no other
                // item or mosquito within 1 of it, so the tap picks it up.
                if (EnumSet.of(WeaponType.RACKET, WeaponType.BAZOOKA, WeaponType.PANGA).contains(type) && !taken(e)
                        && inside(at(e), 0.5f) && !near(at(e), ITEM, 1, e) && !near(at(e), MOSQUITO, 1, null)) {
                    item[0] = e;
                    return true;
                }
            }
            return false;
        }, 600));
        WeaponType weapon = item[0].getComponent(WeaponState.class).getWeapon();
        // The key is built from the weapon name, such as WEAPON_RACKET_LIFE_SPAN.
        float span = value("WEAPON_" + weapon + "_LIFE_SPAN");
        assertEquals("slap", tapWithTool());
        tap(at(item[0]).cpy());
        long picked = SystemClock.uptimeMillis();
        // With the panga a tap makes nothing; the other weapons make a blast.
        String use = weapon == WeaponType.PANGA ? "nothing" : "blast";
        assertEquals(weapon.toString(), use, tapWithTool());
        // playUntil now uses this weapon's hit size and swipes when it is the panga.
        inHand = weapon.toString();
        if (weapon == WeaponType.PANGA) {
            // A swipe across a mosquito slashes it.
            Entity[] mosquito = new Entity[1];
            assertTrue(playUntil(() -> (mosquito[0] = flying().stream().filter(m -> !near(at(m), ITEM, 0.8f, null))
                    .findFirst().orElse(null)) != null, span - 2));
            slash(at(mosquito[0]).cpy());
            assertFalse("the panga slashes", alive(mosquito[0]));
        }
        // A frame is 17 ms of Robolectric's clock.
        playUntil(() -> false, span - 1 - (SystemClock.uptimeMillis() - picked) / 17 / 60f);
        // The weapon is still in hand just before its life span ends.
        assertEquals(use, tapWithTool());
        inHand = "HAND";
        // 1.2 seconds more carries play past the life span, after which the hand slaps again.
        playUntil(() -> false, 1.2f);
        assertEquals("back in the hand", "slap", tapWithTool());
    }

    @Test
    public void theBackKeyPausesAndResumes() {
        Entity[] mosquito = new Entity[1];
        // One still on its way between waypoints, so that it is still there when the game goes on.
        assertTrue(playUntil(() -> (mosquito[0] = flying().stream()
                .filter(m -> m.getComponent(BodyState.class).getWaypointsLeft() > 0).findFirst().orElse(null)) != null, 60));
        // The back key during play pauses and shows the pause dialog.
        host.back();
        assertNotNull(host.find("Paused"));
        Vector2 paused = at(mosquito[0]).cpy();
        host.seconds(1);
        // While paused the mosquito must not move at all.
        assertEquals("held still", 0, paused.dst(at(mosquito[0])), 0);
        host.back();
        assertNull(host.find("Paused"));
        host.seconds(0.5f);
        // Half a second after resuming it must have moved more than 0.1.
        assertTrue("flies on", paused.dst(at(mosquito[0])) > 0.1f);
    }
}
