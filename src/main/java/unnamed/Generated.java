package unnamed;

import android.app.Notification;

/** Platform notification styles (Android 7.0+) made where the compat styles apply themselves. */
public final class Generated {

    private Generated() {
    }

    public static Notification.Style createStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
