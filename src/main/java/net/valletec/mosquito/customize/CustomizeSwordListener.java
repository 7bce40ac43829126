package net.valletec.mosquito.customize;

import net.valletec.mosquito.MosquitoGame;

/**
 * On click, switches to a newly built CustomizeSwordScreen.
 */
public final class CustomizeSwordListener extends c.a.b.v.a.k.e_2 {

    CustomizeSwordListener() {
    }

    @Override
    public void clicked(c.a.b.v.a.f_2 event, float x, float y) {
        super.clicked(event, (float) x, (float) y);

        MosquitoGame.access.getGame().setScreen(new CustomizeSwordScreen());
    }
}
