/*
 * Robolectric shadow that makes AndroidGraphics.checkGL20 always answer true, so the libGDX
 * Android backend builds its GL view on the JVM.
 */
package net.valletec.mosquito;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host stand-in for the device's GL check: the GL view is built, and GameHost drives its surface. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowGLCheck {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
