package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The display rotation last seen and the listeners to tell when it changes. */
public final class RotationMonitor {
    /** Rotation in degrees, or -1 before the first reading. */
    public int rotation = -1;
    public final Object lock = new Object();
    /** Registered listeners by their key; read and changed under lock. */
    public final Map<Object, RotationListener> listeners = new LinkedHashMap<>();
}
