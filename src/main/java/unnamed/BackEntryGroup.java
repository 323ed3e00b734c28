package unnamed;

import java.util.LinkedHashSet;

/**
 * The back-callback entries one owner registered with a dispatcher, in order of registration.
 */
public final class BackEntryGroup {
    public final LinkedHashSet members = new LinkedHashSet();
    public final BackEntryDispatcher owner;

    public BackEntryGroup(BackEntryDispatcher owner) {
        this.owner = owner;
    }
}
