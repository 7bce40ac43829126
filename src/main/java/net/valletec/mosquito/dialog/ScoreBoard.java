/*
 * Shows a kill count and a score beside an icon, drawing the three parts itself since they belong
 * to no Group. addKill raises both totals, refreshes the labels and passes the new score to the
 * platform's submitScore and achievement calls. reset zeroes both totals and labels without
 * contacting the platform. setSize must come before setPosition, because the layout reads the
 * parts' sizes.
 */
package net.valletec.mosquito.dialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;

public final class ScoreBoard extends Actor {

    private long killCount;
    private long score;

    private Image icon;
    private final Label killCountLabel;
    private final Label scoreLabel;

    public ScoreBoard() {
        super();
        Assets.AssetLookup lookup = Assets.lookup;
        icon = new Image(lookup.getMosquitoPointTexture());
        killCountLabel = new Label("0", lookup.getSkin());
        killCountLabel.setAlignment(Align.left);
        scoreLabel = new Label("0", lookup.getSkin());
        scoreLabel.setAlignment(Align.left);

    }

    /**
     * Submits every score, then unlocks each tier the score strictly exceeds. A score of 1500
     * unlocks the 100 and 1000 achievements, and a score of exactly 100 unlocks none. These calls
     * repeat on every kill, so the platform receives each reached tier's unlock request again.
     */
    private void checkMilestones(long i) {
        final MosquitoGame.GameAccess access = MosquitoGame.access;
        access.getPlatformServices().submitScore(i);
        if (i > 100) {
            access.getPlatformServices().unlockScore100Achievement();
        }
        if (i > 1000) {
            access.getPlatformServices().unlockScore1000Achievement();
        }
        if (i > 10000) {
            access.getPlatformServices().unlockScore10000Achievement();
        }
        if (i > 100000) {
            access.getPlatformServices().unlockScore100000Achievement();
        }
        if (i > 1000000) {
            access.getPlatformServices().unlockScore1000000Achievement();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        icon.act(delta);
        killCountLabel.act(delta);
        scoreLabel.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // No visibility test is made here, so all three parts always draw.
        icon.draw(batch, parentAlpha);
        killCountLabel.draw(batch, parentAlpha);
        scoreLabel.draw(batch, parentAlpha);
    }

    /**
     * The kill count always rises by one, whatever points adds, including zero or negative points.
     * Milestones are checked after both labels are updated.
     */
    public final void addKill(long points) {
        killCount++;
        score += points;
        killCountLabel.setText(String.valueOf(killCount));
        scoreLabel.setText(String.valueOf(score));
        checkMilestones(score);
    }

    public final long getKillCount() {
        return killCount;
    }

    public final long getScore() {
        return score;
    }

    public final void reset() {
        killCount = 0;
        score = 0;
        // Milestones are not checked on reset, so a zero score is never submitted from here.
        killCountLabel.setText(String.valueOf(killCount));
        scoreLabel.setText(String.valueOf(score));
    }


    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        icon.setPosition(x, y);
        // Both labels sit 20 units right of the icon. The kill count label is top-aligned with the icon
        // and the score label sits at its bottom. Sizes must be set first, because these positions
        // read the current widths and heights.
        killCountLabel.setPosition(x + icon.getWidth() + 20, y + icon.getHeight() - killCountLabel.getHeight());
        scoreLabel.setPosition(x + icon.getWidth() + 20, y);
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        // Width 200 and height 80 give a 100 by 80 icon and two labels of 100 by 40.
        // setPosition(0, 0) then puts the kill label at (120, 40) and the score label at (120, 0).
        icon.setSize(width/2, height);
        killCountLabel.setSize(width/2, height/2);
        scoreLabel.setSize(width/2, height/2);
    }
}
