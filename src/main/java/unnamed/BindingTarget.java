package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What a camera use case binds its session to: the entries bound to it, in order and by key.
 */
public class BindingTarget {
    public final Entries bindings = new Entries();
    /** The capture session setup of the bound use case: its tags and capture callbacks. */
    public final CaptureSessionConfig session = new CaptureSessionConfig();
    public final Map<Object, Object> lookup = new HashMap<>();

    /** The bound entries in binding order. */
    public static final class Entries {
        public final ArrayList<Object> items = new ArrayList<>();
    }
}
