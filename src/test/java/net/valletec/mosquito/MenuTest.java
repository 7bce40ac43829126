/*
 * Drives the started app through GameHost under Robolectric, waiting for the menu before each test
 * taps its buttons and checks the screen, dialog or intent that follows. The helpers walk the
 * scene2d actor tree of the host's first stage: all gathers matching actors depth first, find
 * takes the first of them and top takes the root's last child. The tests read and write the shared
 * Settings and SignInManager singletons to confirm that slider taps, sword saves and sign-out
 * reach stored state. Each test gets a new host from start, so every test begins at the loading
 * screen.
 */
package net.valletec.mosquito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.valletec.mosquito.config.Settings;
import net.valletec.mosquito.customize.CustomizeSwordScreen;
import net.valletec.mosquito.customize.LoadingScreen;
import net.valletec.mosquito.customize.MenuScreen;
import net.valletec.mosquito.customize.SettingsScreen;
import net.valletec.mosquito.math.GradientTextures;
import net.valletec.mosquito.signin.SignInManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu and what its buttons reach, played through the started app. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private GameHost host;

    @Before
    public void start() {
        // A new host starts the app on the loading screen, which the loading test checks before
        // any frame of the menu.
        host = new GameHost();
    }

    private void toMenu() {
        // Every test calls this first, because the menu buttons exist only once loading has ended.
        assertTrue("the menu shows", host.waitForScreen(MenuScreen.class, 30));
    }

    /** The last actor added to the stage that takes input: the dialog or window just shown. */
    private Actor top() {
        // peek returns the root's last child, so this depends on a dialog being added to the root
        // after everything already shown.
        return host.stages().get(0).getRoot().getChildren().peek();
    }

    /** The actors of the type on or under the given one, in drawing order. */
    private static <T extends Actor> List<T> all(Actor actor, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The actor is recorded before its children (pre-order), so index 0 is the outermost match
        // and siblings keep their drawing order; a Group holding two Sliders gives them first then
        // second.
        if (type.isInstance(actor)) found.add(type.cast(actor));
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) found.addAll(all(child, type));
        return found;
    }

    private <T extends Actor> T find(Class<T> type) {
        // get(0) throws when nothing matches, so a missing actor fails the test here rather than
        // yielding null as host.find does.
        return all(host.stages().get(0).getRoot(), type).get(0);
    }

    @Test
    public void loadingFillsItsBarThenGivesWayToTheMenu() throws ReflectiveOperationException {
        assertTrue(host.screen() instanceof LoadingScreen);
        // The bar is read from the private progressBar field by reflection, so renaming that field
        // makes getDeclaredField throw.
        Field field = LoadingScreen.class.getDeclaredField("progressBar");
        field.setAccessible(true);
        ProgressBar bar = (ProgressBar) field.get(host.screen());
        // The bar is still empty while the loading screen has run no frame.
        assertEquals(0f, bar.getValue(), 0);
        toMenu();
        // The same bar object is checked after the menu shows, so it must have been filled past 50
        // while loading.
        assertTrue("the bar filled: " + bar.getValue(), bar.getValue() > 50);
        View ad = host.activity.findViewById(R.id.mainframelayoutadd);
        assertEquals("the native ad shows", View.VISIBLE, ad.getVisibility());
        for (String button : Arrays.asList("Customize Sword", "Play", "LeaderBoard", "Settings", "Achievements", "Rate",
                "Sign Out", "Share")) {
            // Each label must match a button on the menu, or the assertion names the one that is
            // absent.
            assertNotNull(button, host.find(button));
        }
    }

    @Test
    public void settingsSliderStoresTheVolume() {
        toMenu();
        host.tap(host.find("Settings"));
        assertTrue(host.screen() instanceof SettingsScreen);
        Slider slider = find(Slider.class);
        float before = Settings.INSTANCE.getSfx();
        // The slider opens on the stored volume.
        assertEquals(before, slider.getValue(), 1e-6);
        // A tap at a quarter of the slider's length, or at three quarters when the volume is low already.
        Vector2 at = slider.getStage().stageToScreenCoordinates(slider.localToStageCoordinates(
                new Vector2(slider.getWidth() * (before < 0.5f ? 0.75f : 0.25f), slider.getHeight() / 2)));
        // Tapping at 25% of the width when the volume is 0.5 or more, and at 75% otherwise, puts
        // the new value far from the old: from 0.8 the value moves to about 0.25, from 0.3 to
        // about 0.75, if the value follows the position.
        host.tap(at.x, at.y);
        assertNotEquals(before, slider.getValue(), 0.05);
        // The slider's change is stored at once, before the screen is left.
        assertEquals(slider.getValue(), Settings.INSTANCE.getSfx(), 1e-6);
        host.tap(host.find("Go back"));
        assertTrue(host.screen() instanceof MenuScreen);
        host.tap(host.find("Settings"));
        // Reopening the screen builds a new slider whose value must come from the stored volume.
        assertEquals(Settings.INSTANCE.getSfx(), find(Slider.class).getValue(), 1e-6);
        // The back key also returns to the menu.
        host.back();
        assertTrue(host.screen() instanceof MenuScreen);
    }

    @Test
    public void customizeSwordSavesTheColoursAfterTheRewardPrompt() {
        toMenu();
        host.tap(host.find("Customize Sword"));
        assertTrue(host.screen() instanceof CustomizeSwordScreen);
        host.tap(host.find("Edge Colour"));
        // The picker's second slider is the saturation: a tap at a sixth of its length.
        Slider saturation = all(top(), Slider.class).get(1);
        float before = Settings.INSTANCE.getEdgeColorSaturation();
        // The slider works in 0 to its maximum while the setting is a fraction: a stored 0.5 with
        // a maximum of 100 must show 50, within 1.
        assertEquals(before * saturation.getMaxValue(), saturation.getValue(), 1);
        Vector2 at = saturation.getStage().stageToScreenCoordinates(saturation.localToStageCoordinates(
                new Vector2(saturation.getWidth() / 6, saturation.getHeight() / 2)));
        host.tap(at.x, at.y);
        // The expected saved value is taken while the picker's slider is still on the stage,
        // before Accept closes it.
        float picked = saturation.getValue() / saturation.getWidth();
        host.tap(host.find("Accept"));
        host.tap(host.find("Save Changes"));
        assertNotNull(host.find("Watch Video"));
        // Save Changes only opens the reward prompt; the setting still holds the old value.
        assertEquals("nothing saved before the video", before, Settings.INSTANCE.getEdgeColorSaturation(), 0);
        host.tap(host.find("Watch"));
        // Two frames let the reward finish and the success dialog appear.
        host.frames(2);
        assertNotNull(host.find("Sword changed successfully"));
        assertEquals(picked, Settings.INSTANCE.getEdgeColorSaturation(), 1e-6);
        // The screen's own textures: the preview and the two swatches.
        List<Texture> made = new ArrayList<>();
        for (Image image : all(host.stages().get(0).getRoot(), Image.class)) {
            made.add(((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture());
        }
        // Exactly three Image actors must be on the stage, and their textures are kept to check
        // after leaving.
        assertEquals(3, made.size());
        host.tap(host.find("Ok"));
        assertTrue(host.screen() instanceof MenuScreen);
        host.frames(1);
        // A handle of 0 after a frame on the menu shows that each texture was disposed along with
        // the screen.
        for (Texture texture : made) assertEquals("released", 0, texture.getTextureObjectHandle());
    }

    @Test
    public void recolouringTheSwordReleasesThePagePixmapItReads() {
        toMenu();
        Pixmap[] read = new Pixmap[1];
        // consumePixmap is overridden to keep the pixmap the page texture reads, so its disposal
        // can be checked after the recolour.
        Texture page = new Texture(new FileTextureData(Gdx.files.internal("textures/atlas.png"), null, null, false) {
            @Override
            public Pixmap consumePixmap() {
                return read[0] = super.consumePixmap();
            }
        });
        // A 2 x 2 region at the page's origin is enough to make the recolour read the page's
        // pixmap.
        GradientTextures.INSTANCE.createRecoloredTexture(new TextureAtlas.AtlasRegion(page, 0, 0, 2, 2), Color.RED,
                Color.GREEN, Color.BLUE);
        // If the page's pixmap was never consumed, read[0] is null and this line throws instead.
        assertTrue(read[0].isDisposed());
    }

    @Test
    public void leaderBoardAchievementsRateAndShareStartTheirIntents() {
        toMenu();
        String store = host.activity.getString(R.string.storelink);
        String share = host.activity.getString(R.string.sharetext) + " " + store;
        // Each row pairs a button label with the text host.startedIntents gives for the intent it
        // should start: the action, then any data, with a chooser's inner intent in brackets.
        String[][] expected = {{"LeaderBoard", LeaderboardsClient.ACTION_SHOW_LEADERBOARDS},
                {"Achievements", AchievementsClient.ACTION_SHOW_ACHIEVEMENTS},
                {"Rate", Intent.ACTION_VIEW + " " + store},
                {"Share", Intent.ACTION_CHOOSER + " [" + Intent.ACTION_SEND + " " + share + "]"}};
        for (String[] button : expected) {
            host.tap(host.find(button[0]));
            host.frames(1);
            // The list must hold this button's intent alone, so each tap is checked by itself.
            assertEquals(button[0], Collections.singletonList(button[1]), host.startedIntents());
        }
    }

    @Test
    public void signOutConfirmedSignsOutAndHidesTheButton() throws InterruptedException {
        toMenu();
        // The app signs in silently while starting, before any tap.
        assertNotNull("signed in silently at the start", SignInManager.INSTANCE.getAccount());
        host.tap(host.find("Sign Out"));
        // The confirmation dialog has its own button labelled Sign Out; only the one inside the
        // top actor is tapped.
        for (TextButton button : all(top(), TextButton.class)) {
            if (button.getText().toString().equals("Sign Out")) host.tap(button);
        }
        host.frames(1);
        assertNull(SignInManager.INSTANCE.getAccount());
        assertNull("the button hides", host.find("Sign Out"));
        // The player signs in again outside the game (the stand-in's sign-in screen answers); back in the game, it
        // signs in silently.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent());
        // A sign-in outside the game leaves the game's account unset until it signs in again.
        assertNull(SignInManager.INSTANCE.getAccount());
        // Leaving and coming back makes the game sign in silently and show the button again.
        host.leaveAndReturn();
        assertNotNull(SignInManager.INSTANCE.getAccount());
        assertNotNull("the button shows", host.find("Sign Out"));
    }
}
