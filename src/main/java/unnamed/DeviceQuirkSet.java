package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The quirks of the device the app runs on (not of one camera: see QuirkSet). The app's copy
 * detects none, so the list starts empty.
 */
public final class DeviceQuirkSet {
    public static final DeviceQuirkSet instance = new DeviceQuirkSet(new ArrayList());

    public final List quirks;

    public DeviceQuirkSet(List quirks) {
        this.quirks = quirks;
    }

    /** The quirk of that class, or null when the device doesn't have it. */
    public Object get(Class quirkClass) {
        for (Object quirk : this.quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
