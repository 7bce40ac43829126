package net.valletec.mosquito.customize;

import c.a.b.g;
import c.a.b.i;
import c.a.b.p;
import c.a.b.v.a.h;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.dialog.ConfirmDialog;

/**
 * Menu laid out as a table. Row one holds Customize and Play, with Play spanning two columns. Row
 * two holds LeaderBoard, Settings and Achievements. Row three holds Rate, Sign Out and Share.
 */
public final class MenuScreen extends p {

    private final h stage;
    private final TextButton signOutButton;
    private final Window window;
    private final ConfirmDialog dialog;

    public MenuScreen() {

        stage = new h(new com.badlogic.gdx.utils.v0.a_2(GameConfig.INSTANCE.getWorldWidth() * (100f), GameConfig.INSTANCE.getWorldHeight() * (100f)));

        stage.l0(GameConfig.INSTANCE.isDebug());

        Window window = new Window("", Assets.lookup.getSkin());

        // Removing the title table leaves no header row above the buttons.
        window.getTitleTable().pad(0f).remove();

        window.setFillParent(true);
        window.top();
        window.setTouchable(null);

        stage.J(window);

        this.window = window;

        TextButton customizeButton = new TextButton("Customize Sword", Assets.lookup.getSkin());

        window.add(customizeButton).expandX().pad(15f);

        customizeButton.addListener(new CustomizeSwordListener());

        TextButton playButton = new TextButton("Play", Assets.lookup.getSkin());

        playButton.getLabel().setFontScale(1.6f);

        window.add(playButton).size(250f, 80f).colspan(2).pad(15f).row();

        playButton.addListener(new c.a.b.v.a.k.e_2() {
            @Override
            public void clicked(c.a.b.v.a.f_2 event, float x, float y) {
                super.clicked(event, (float) x, (float) y);

                MosquitoGame.access.getGame().setScreen(new GameScreen());

                // This menu's stage is disposed once Play switches screens. Later returns build a
                // new MenuScreen, so this instance is not shown again.
                MenuScreen.this.a();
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

        TextButton signOutButton = new TextButton("Sign Out", Assets.lookup.getSkin());

        window.add(signOutButton).expandX().pad(15f);

        // getDialog is read only at click time. The dialog is assigned at the end of the
        // constructor, so it is set before any click.
        signOutButton.addListener(new c.a.b.v.a.k.e_2() {
            @Override
            public void clicked(c.a.b.v.a.f_2 event, float x, float y) {
                super.clicked(event, (float) x, (float) y);

                // mask 8 leaves the fourth argument at its default value
                ConfirmDialog.showDefault$default(getDialog(), "Sign Out", "Are you sure you want to sign out", "Sign Out",
                        false, SignOutCallback.instance, 8, null);
            }
        });

        // Kept as a field so the sign-in listener in a1 can show or hide it.
        this.signOutButton = signOutButton;

        TextButton shareButton = new TextButton("Share", Assets.lookup.getSkin());

        window.add(shareButton).expandX().pad(15f).row();

        shareButton.addListener(new ShareListener());

        // The dialog is built on this menu's stage, so it goes when the stage is disposed.
        dialog = new ConfirmDialog(stage);
    }

    @Override
    public void a() {
        super.a();

        stage.dispose();
    }

    @Override
    public void a1() {
        super.a1();

        // Key code 4 gets false here, while GameScreen and SettingsScreen pass true. Each screen
        // sets it for itself in a1.
        g.d.e(4, false);

        i input = g.d;

        // Done in a1 rather than the constructor, so it is repeated every time this screen is
        // shown.
        input.b(stage);

        MosquitoGame.access.getGpgsInterface().setSoundEnabled(true);

        // The listener's Boolean argument sets the Sign Out button's visibility. A null argument
        // throws on unboxing.
        MosquitoGame.access.getGpgsInterface().loadAd(new Function1() {
            void applyVisibility(boolean visibility) {
                signOutButton.setVisible(visibility);
            }

            @Override
            public Object invoke(Object obj) {
                applyVisibility((boolean) obj);

                return Unit.INSTANCE;
            }
        }
        );
    }

    public final void onPreUpdate() {
    }

    /**
     * Empty hook, called from b1 after T.
     */
    public final void onUpdate() {
    }

    @Override
    public void b1(float delta) {
        super.b1(delta);

        stage.I(delta);

        onPreUpdate();

        stage.T();

        onUpdate();
    }

    public final ConfirmDialog getDialog() {
        return dialog;
    }

    public final TextButton getSignOutButton() {
        return signOutButton;
    }

    @Override
    public void i(int width, int height) {
        super.i(width, height);

        stage.e0().r(g.b.getWidth(), g.b.getHeight());
    }
}
