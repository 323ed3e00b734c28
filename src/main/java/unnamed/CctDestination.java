package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Where transport events are uploaded: the endpoint (backendName) and the key sent with it
 * (extras, null for none), with the payload encodings the endpoint takes.
 */
public final class CctDestination {
    public static final Set<Transport> SUPPORTED_ENCODINGS = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(new Transport("proto"), new Transport("json"))));
    /** The app's own backend, with no key. */
    public static final CctDestination INSTANCE = new CctDestination(AppBackend.url(), null);

    public final String backendName;
    public final String extras;

    public CctDestination(String backendName, String extras) {
        this.backendName = backendName;
        this.extras = extras;
    }
}
