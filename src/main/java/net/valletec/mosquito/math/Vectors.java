package net.valletec.mosquito.math;

import com.badlogic.gdx.math.Vector2;

public final class Vectors {

    public static final Vectors INSTANCE = new Vectors();

    private Vectors() {
        // private
    }

    /**
     * @param vector value to be processed
     * @return the angle of the vector in radians, counterclockwise from the positive y axis
     */
    public final float angleOf(final Vector2 vector) {
        // Measured from +y counterclockwise: (0,1) gives 0, (-1,0) gives π/2 and (1,0) gives -π/2.
        return (float)Math.atan2(-vector.x, vector.y);
    }
}
