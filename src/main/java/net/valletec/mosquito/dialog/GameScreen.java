/*
 * Builds and runs the in-game HUD on a scene2d Stage: a hint label, weapon widget, lives bar,
 * scoreboard, and pause, game-over and confirm dialogs. Each update ticks the hint timer, acts the
 * stage, polls the back key and checks game state, which opens the game-over dialog once lives run
 * out. Choosing to continue goes through a reward prompt and then a confirm dialog that calls back
 * into GameWorld. Game-over and paused flags live in the shared GameConfig singleton. setGameWorld
 * must be called before any path reaches getGameWorld.
 */
package net.valletec.mosquito.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.math.CountdownTimer;

public final class GameScreen {
    private final Stage stage;
    private final CountdownTimer hintTimer;
    private final LivesBar livesBar;
    private final Label hintLabel;
    private final WeaponWidget weaponWidget;
    private final ScoreBoard scoreBoard;
    private final PauseDialog pauseMenu;
    private final GameOverDialog gameOverDialog;
    private final ConfirmDialog dialog;
    public GameWorld gameWorld;
    /**
     * Starts at 3, drops by one on each continueGame call, and can be overwritten through
     * setContinuesLeft.
     */
    private int continuesLeft = 3;

    public GameScreen() {
        hintTimer = new CountdownTimer();
        hintTimer.start(GameConfig.INSTANCE.textLifeSpan());

        // The minimum viewport size is the configured world size scaled by 100, so a world width
        // of 8 would give a stage width of 800 units.
        Stage gameStage = new Stage(new ExtendViewport(GameConfig.INSTANCE.getWorldWidth() * 100, GameConfig.INSTANCE.getWorldHeight() * 100));
        gameStage.setDebugAll(GameConfig.INSTANCE.isDebug());
        // Replaces the current input processor, so touches and keys go to this stage's widgets and
        // dialogs.
        Gdx.input.setInputProcessor(gameStage);
        stage = gameStage;

        hintLabel = new Label("Kill the mosquitoes before they can fly across the screen", Assets.lookup.getSkin().get(Label.LabelStyle.class));
        // Centres the label on the scaled world size by taking half the stage size and subtracting
        // half the label's own width and height.
        hintLabel.setPosition(((GameConfig.INSTANCE.getWorldWidth() * 100) / 2f) - hintLabel.getWidth() / 2,
                ((100f * GameConfig.INSTANCE.getWorldHeight() / 2) - (hintLabel.getHeight() / 2)));
        gameStage.addActor(hintLabel);

        weaponWidget = new WeaponWidget();
        weaponWidget.setSize(100, 50);
        weaponWidget.setPosition(GameConfig.INSTANCE.getWorldWidth() * 100 / 2f, 0);
        gameStage.addActor(weaponWidget);

        livesBar = new LivesBar();
        livesBar.setSize(300, 100);
        // Pins the bar to the top-right of a fixed 800 by 480 area; resize later re-anchors it to
        // the real viewport edges.
        livesBar.setPosition(
                800 - livesBar.getWidth(),
                480 - livesBar.getHeight());
        gameStage.addActor(livesBar);

        scoreBoard = new ScoreBoard();
        scoreBoard.setSize(100, 50);
        scoreBoard.setPosition(0, 480 - scoreBoard.getHeight());
        gameStage.addActor(scoreBoard);

        pauseMenu = new PauseDialog(gameStage);
        gameOverDialog = new GameOverDialog(gameStage);
        dialog = new ConfirmDialog(gameStage);
    }

    public final void checkGameState() {
        // An empty LivesBar count sets the game-over flag; nothing here clears it.
        if (livesBar.getCount() <= 0) {
            GameConfig.INSTANCE.setGameOver(true);
        }
        // checkGameState runs every frame, so these guards stop the game-over dialog from being
        // reopened while it or the confirm dialog is already up.
        if (GameConfig.INSTANCE.isGameOver() && !gameOverDialog.isShowing() && !dialog.isShowing()) {
            // A true result means the player chose to continue, which goes on only if the reward
            // prompt reports the ad as watched; a false result resets the world.
            gameOverDialog.show(scoreBoard.getKillCount(), scoreBoard.getScore(), continuesLeft, result -> {
                if (result) {
                    RewardPrompt.instance.showRewardPrompt(getDialog(), "You need watch short video to continue game with same points", adWatched -> {
                        if (adWatched)
                            continueGame();
                        return Unit.INSTANCE;
                    });
                } else {
                    getGameWorld().resetGame();
                }
                return Unit.INSTANCE;
            });
        }
    }

    public final void handleBackKey() {
        // F1 and the back key both toggle the pause menu, and are ignored once the game is over.
        if (Gdx.input.isKeyJustPressed(Input.Keys.F1) || Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            if (GameConfig.INSTANCE.isGameOver()) {
                return;
            } else if (pauseMenu.isShowing()) {
                pauseMenu.hide();
                GameConfig.INSTANCE.setPaused(false);
            } else {
                pauseGame();
            }
        }
    }

    public final void continueGame() {
        if (gameOverDialog.isShowing())
            gameOverDialog.hide();
        // continuesLeft is not bounded here, so repeated continues can take the count below zero; the
        // count is passed to the game-over dialog.
        continuesLeft--;
        // The callback ignores its result and always resumes the world after the confirm dialog
        // closes.
        dialog.show("Continue", "Game shall continue with the same points", "Ok", false, result -> {
            getGameWorld().continueAfterGameOver();
            return Unit.INSTANCE;
        });
    }

    public final ConfirmDialog getDialog() {
        return dialog;
    }

    public final GameWorld getGameWorld() {
        // Reads the field into a local and throws an UninitializedPropertyAccessException if
        // setGameWorld has not yet been called.
        GameWorld gameWorld = this.gameWorld;
        if (gameWorld == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameWorld");
        }
        return gameWorld;
    }

    public final Label getHintLabel() {
        return hintLabel;
    }

    public final LivesBar getLivesBar() {
        return livesBar;
    }

    public final ScoreBoard getScoreBoard() {
        return scoreBoard;
    }

    public final WeaponWidget getWeaponWidget() {
        return weaponWidget;
    }

    public final void pauseGame() {
        // Pausing is refused once the game is over, so the pause menu never opens over the
        // game-over dialog.
        if (GameConfig.INSTANCE.isGameOver()) return;
        // The paused flag stays set while the pause menu is open and is cleared only by its
        // callback or by the back key hiding it.
        GameConfig.INSTANCE.setPaused(true);
        pauseMenu.show(result -> {
            GameConfig.INSTANCE.setPaused(false);
            return Unit.INSTANCE;
        });
    }

    public final void draw() {
        // Applies this stage's viewport first so the stage draws with its own camera and screen
        // area.
        stage.getViewport().apply();
        stage.draw();
    }

    public final void resize(int width, int height) {
        // Takes the size from Gdx.graphics rather than the parameters, and recentres the camera so
        // widgets are placed from the new world size.
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        weaponWidget.setPosition(stage.getViewport().getWorldWidth() / 2, 0f);
        livesBar.setPosition(stage.getViewport().getWorldWidth() - livesBar.getWidth(), stage.getViewport().getWorldHeight() - livesBar.getHeight());
        scoreBoard.setPosition(0, stage.getViewport().getWorldHeight() - scoreBoard.getHeight());
        pauseMenu.center();
        gameOverDialog.centerWindow();
        dialog.centerWindow();
    }

    public final void setContinuesLeft(int value) {
        continuesLeft = value;
    }

    public final void setGameWorld(GameWorld gameWorld) {
        this.gameWorld = gameWorld;
    }

    public final void update(float delta) {
        // The callback hides the hint label when the timer started in the constructor runs out.
        hintTimer.update(delta, () -> {
            getHintLabel().setVisible(false);
            return Unit.INSTANCE;
        });
        stage.act(delta);
        gameOverDialog.update(delta);
        // The back key is polled before the state check, so a pause and a game over found in the
        // same frame are both reflected in the ad visibility below.
        handleBackKey();
        checkGameState();
        // The native ad shows only while the game is over or paused, and is hidden during
        // play.
        if (GameConfig.INSTANCE.isGameOver() || GameConfig.INSTANCE.isPaused()) {
            MosquitoGame.access.getPlatformServices().setNativeAdVisible(true);
        } else {
            MosquitoGame.access.getPlatformServices().setNativeAdVisible(false);
        }
    }
}
