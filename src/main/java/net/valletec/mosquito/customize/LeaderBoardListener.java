package net.valletec.mosquito.customize;

import net.valletec.mosquito.MosquitoGame;

/**
 * On click, asks the platform to show the leaderboard.
 */
public final class LeaderBoardListener extends c.a.b.v.a.k.e_2 {

    LeaderBoardListener() {
    }

    @Override
    public void clicked(c.a.b.v.a.f_2 event, float x, float y) {
        super.clicked(event, (float) x, (float) y);

        MosquitoGame.access.getGpgsInterface().signIn();
    }
}
