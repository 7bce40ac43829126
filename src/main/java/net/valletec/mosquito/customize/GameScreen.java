package net.valletec.mosquito.customize;

import c.a.b.g;
import c.a.b.p;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.assets.PartyEffects;
import net.valletec.mosquito.dialog.GameWorld;

/**
 * Screen that builds the game UI and world. The effect manager is static, so Companion and
 * getParticleEffectManager can reach it without an instance.
 */
public final class GameScreen extends p {
    public net.valletec.mosquito.dialog.GameScreen gameUi;
    public GameWorld gameWorld;
    public static PartyEffects particleEffectManager;

    @Override
    public void a1() {
        super.a1();

        // key code 4 is the back key
        g.d.e(4, true);

        MosquitoGame.access.getGpgsInterface().setSoundEnabled(false);

        // A new manager replaces any earlier one each time a1 runs, so the three effects below
        // must be added again here.
        particleEffectManager = new PartyEffects();

        particleEffectManager.addEffect(PartyEffects.companion.getTypeNone(), Assets.lookup.getExplosionParticle(), 1f);
        particleEffectManager.addEffect(PartyEffects.companion.getTypeSlow(), Assets.lookup.getElectricParticle(), 1f);
        particleEffectManager.addEffect(PartyEffects.companion.getTypeFast(), Assets.lookup.getNoiseParticle(), 1f);

        // gameUi must exist before GameWorld is built, because the world takes it in its
        // constructor. The world is then handed back to the UI.
        gameUi = new net.valletec.mosquito.dialog.GameScreen();
        gameWorld = new GameWorld(gameUi);

        gameUi.setGameWorld(gameWorld);
    }

    @Override
    public void b1(float delta) {
        super.b1(delta);

        delta = kotlin.h0.d_2.c(1f / 60f, delta);

         gameUi.render(delta);

        gameWorld.update(delta);

        gameUi.dispose();
    }

    @Override
    public void i(int width, int height) {
        super.i(width, height);

        // The UI and the world always get the same size.
        gameUi.resize(width, height);
        gameWorld.onResize(width, height);
    }

    @Override
    public void e() {
        super.e();

        gameUi.pauseGame();
    }

    /**
     * Delegates to the static getter, so it returns null until some GameScreen has run a1.
     */
    public static final class Companion {
        private Companion() {
        }

        public final PartyEffects getParticleEffectManager() {
            return GameScreen.getParticleEffectManager();
        }
    }

    /**
     * Null before the first a1 call, since the field is only assigned there.
     */
    public static final PartyEffects getParticleEffectManager() {
        return particleEffectManager;
    }

    public static final Companion companion = new Companion();
}
