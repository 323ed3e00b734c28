package unnamed;

import java.util.LinkedHashSet;

/** The keys a shared-preferences migration moves: this empty set means every key. */
public final class KeySet {
    public static final LinkedHashSet items = new LinkedHashSet();

    private KeySet() {
    }
}
