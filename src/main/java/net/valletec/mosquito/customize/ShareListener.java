package net.valletec.mosquito.customize;

import net.valletec.mosquito.MosquitoGame;

/**
 * On click, asks the platform to share.
 */
public final class ShareListener extends c.a.b.v.a.k.e_2 {

    ShareListener() {
    }

    @Override
    public void clicked(c.a.b.v.a.f_2 event, float x, float y) {
        super.clicked(event, (float) x, (float) y);

        MosquitoGame.access.getGpgsInterface().showAchievementsUi();
    }
}
