package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Values by {@link ValueKey}: single keys in {@code single}, repeating keys in {@code repeated};
 * a key is in one map only. A key put without a value yet holds EMPTY_SINGLE or EMPTY_REPEATED.
 */
public final class KeyedValues {
    public static final Object EMPTY_SINGLE = new Object();
    public static final List EMPTY_REPEATED = Collections.emptyList();

    public final HashMap single = new HashMap();
    public final HashMap repeated = new HashMap();
    /** Converts the entries when they are read out. */
    public EntryConverter entryConverter;
}
