/*
 * Builds the main menu as a stage holding one fill-parent window, laid out as a table with three
 * rows of buttons. Most buttons get listener classes that switch screens or call platform
 * services, while Play and Sign Out get inline handlers. show gives the stage input, shows the
 * native ad and ties the Sign Out button's visibility to sign-in state. render acts and draws the
 * stage between two empty hooks.
 */
package net.valletec.mosquito.customize;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.dialog.ConfirmDialog;

public final class MenuScreen extends ScreenAdapter {

    private final Stage stage;
    private final TextButton signOutButton;
    private final ConfirmDialog dialog;

    public MenuScreen() {

        // World size times 100 is the stage's virtual size, and ExtendViewport stretches that area
        // along one axis to fit the screen's aspect ratio.
        stage = new Stage(new ExtendViewport(GameConfig.INSTANCE.getWorldWidth() * (100f), GameConfig.INSTANCE.getWorldHeight() * (100f)));

        stage.setDebugAll(GameConfig.INSTANCE.isDebug());

        Window window = new Window("", Assets.lookup.getSkin());

        // Drops the title bar so that top() below can place the first button row at the window's
        // upper edge.
        window.getTitleTable().pad(0f).remove();

        window.setFillParent(true);
        window.top();
        window.setTouchable(null);

        stage.addActor(window);

        TextButton customizeButton = new TextButton("Customize Sword", Assets.lookup.getSkin());

        window.add(customizeButton).expandX().pad(15f);

        customizeButton.addListener(new CustomizeSwordListener());

        TextButton playButton = new TextButton("Play", Assets.lookup.getSkin());

        playButton.getLabel().setFontScale(1.6f);

        // Play ends the first row and spans two columns, so that row's three columns line up with
        // the three buttons of each later row.
        window.add(playButton).size(250f, 80f).colspan(2).pad(15f).row();

        playButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                MosquitoGame.access.getGame().setScreen(new GameScreen());

                // Every return to the menu builds a new MenuScreen, so this one is disposed after
                // the switch has been made.
                MenuScreen.this.dispose();
            }
        });

        TextButton leaderBoardButton = new TextButton("LeaderBoard", Assets.lookup.getSkin());

        window.add(leaderBoardButton).expandX().pad(15f);

        leaderBoardButton.addListener(new LeaderBoardListener());

        TextButton settingsButton = new TextButton("Settings", Assets.lookup.getSkin());

        window.add(settingsButton).expandX().pad(15f);

        settingsButton.addListener(new SettingsListener());

        TextButton achievementsButton = new TextButton("Achievements", Assets.lookup.getSkin());

        window.add(achievementsButton).expandX().pad(15f).row();

        achievementsButton.addListener(new AchievementsListener());

        TextButton rateButton = new TextButton("Rate", Assets.lookup.getSkin());

        window.add(rateButton).expandX().pad(15f);

        rateButton.addListener(new RateListener());

        // Kept as a field so the sign-in listener in show can show or hide it.
        signOutButton = new TextButton("Sign Out", Assets.lookup.getSkin());

        window.add(signOutButton).expandX().pad(15f);

        signOutButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // SignOutCallback receives the user's choice and signs out only when it is true.
                getDialog().show("Sign Out", "Are you sure you want to sign out", "Sign Out",
                        true, SignOutCallback.instance);
            }
        });

        TextButton shareButton = new TextButton("Share", Assets.lookup.getSkin());

        window.add(shareButton).expandX().pad(15f).row();

        shareButton.addListener(new ShareListener());

        // Built after every button, but the Sign Out handler reads it only on a click, which can
        // happen only after the constructor has finished.
        dialog = new ConfirmDialog(stage);
    }

    @Override
    public void dispose() {
        super.dispose();

        // Called by the Play handler after it switches screens, which releases this menu's stage.
        stage.dispose();
    }

    @Override
    public void show() {
        super.show();

        // The back key gets false here, while GameScreen and SettingsScreen pass true. Each screen
        // sets it for itself in show.
        Gdx.input.setCatchKey(Input.Keys.BACK, false);

        // Done in show rather than the constructor, so it is repeated every time this screen is
        // shown.
        Gdx.input.setInputProcessor(stage);

        // The native ad is shown only on this screen; GameScreen and LoadingScreen turn it off in
        // their own show.
        MosquitoGame.access.getPlatformServices().setNativeAdVisible(true);

        // A new observer is registered on each show. The value it receives becomes the Sign Out
        // button's visibility.
        MosquitoGame.access.getPlatformServices().observeSignIn(new Function1() {
            void applyVisibility(boolean visibility) {
                signOutButton.setVisible(visibility);
            }

            @Override
            public Object invoke(Object obj) {
                // Unboxing cast, so the value must be a non-null Boolean.
                applyVisibility((boolean) obj);

                return Unit.INSTANCE;
            }
        }
        );
    }

    /**
     * Empty hook, called from render between act and draw.
     */
    public final void onPreUpdate() {
    }

    /**
     * Empty hook, called from render after draw.
     */
    public final void onUpdate() {
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // Acting first lets click handlers and actions take effect before the frame is drawn.
        stage.act(delta);

        onPreUpdate();

        stage.draw();

        onUpdate();
    }

    /**
     * Used by the Sign Out handler to reach the dialog built at the end of the constructor.
     */
    public final ConfirmDialog getDialog() {
        return dialog;
    }

    /**
     * Returns the button whose visibility the sign-in observer in show sets.
     */
    public final TextButton getSignOutButton() {
        return signOutButton;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        // No centerCamera flag is passed, unlike LoadingScreen, so the camera is not re-centered
        // on resize.
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }
}
