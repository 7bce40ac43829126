package net.valletec.mosquito.customize;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;

import kotlin.ranges.RangesKt;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.assets.PartyEffects;
import net.valletec.mosquito.dialog.GameWorld;

/**
 * Screen that builds the game UI and world. The effect manager is static, so Companion and
 * getParticleEffectManager can reach it without an instance.
 */
public final class GameScreen extends ScreenAdapter {
    public net.valletec.mosquito.dialog.GameScreen gameUi;
    public GameWorld gameWorld;
    public static PartyEffects particleEffectManager;

    @Override
    public void show() {
        super.show();

        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        MosquitoGame.access.getPlatformServices().setNativeAdVisible(false);

        // A new manager replaces any earlier one each time show runs, so the three effects below
        // must be added again here.
        particleEffectManager = new PartyEffects();

        particleEffectManager.addEffect(PartyEffects.companion.getTypeExplosion(), Assets.lookup.getExplosionParticle(), 1f);
        particleEffectManager.addEffect(PartyEffects.companion.getTypeElectric(), Assets.lookup.getElectricParticle(), 1f);
        particleEffectManager.addEffect(PartyEffects.companion.getTypeNoise(), Assets.lookup.getNoiseParticle(), 1f);

        // gameUi must exist before GameWorld is built, because the world takes it in its
        // constructor. The world is then handed back to the UI.
        gameUi = new net.valletec.mosquito.dialog.GameScreen();
        gameWorld = new GameWorld(gameUi);

        gameUi.setGameWorld(gameWorld);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        delta = RangesKt.coerceAtMost(1f / 60f, delta);

         gameUi.update(delta);

        gameWorld.update(delta);

        gameUi.draw();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        // The UI and the world always get the same size.
        gameUi.resize(width, height);
        gameWorld.onResize(width, height);
    }

    @Override
    public void pause() {
        super.pause();

        gameUi.pauseGame();
    }

    /**
     * Delegates to the static getter, so it returns null until some GameScreen has run show.
     */
    public static final class Companion {
        private Companion() {
        }

        public final PartyEffects getParticleEffectManager() {
            return GameScreen.getParticleEffectManager();
        }
    }

    /**
     * Null before the first show call, since the field is only assigned there.
     */
    public static final PartyEffects getParticleEffectManager() {
        return particleEffectManager;
    }

    public static final Companion companion = new Companion();
}
