package net.valletec.mosquito.customize;

import net.valletec.mosquito.MosquitoGame;

/**
 * Returns to a newly built MenuScreen, so its layout and listeners are set up again.
 */
public final class BackListener extends c.a.b.v.a.k.e_2 {

    BackListener() {
    }

    @Override
    public void clicked(c.a.b.v.a.f_2 event, float x, float y) {
        super.clicked(event, (float) x, (float) y);

        MosquitoGame.access.getGame().setScreen(new MenuScreen());
    }
}
