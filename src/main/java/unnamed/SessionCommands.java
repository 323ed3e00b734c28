/*
 * Immutable set of command descriptors for a session, read from a Bundle under KEY_COMMANDS.
 * fromBundle turns each bundled entry into a CustomCommandDescriptor, gathers them in a HashSet
 * and copies that into an ImmutableItemSet. If the list is missing, it logs a warning and returns
 * the shared EMPTY instance. Equality and hashing depend only on that set.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public final class SessionCommands {
    public static final String KEY_COMMANDS;
    public static final SessionCommands EMPTY;
    public final ImmutableItemSet commands;

    public SessionCommands(HashSet commands) {
        this.commands = ImmutableItemSet.copyOf(commands);
    }

    public static SessionCommands fromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(KEY_COMMANDS);
        if (parcelableArrayList == null) {
            LogUtil.warn("SessionCommands", "Missing commands. Creating an empty SessionCommands");
            return EMPTY;
        }
        // The HashSet merges descriptors that are equal, so duplicates in the bundle collapse into
        // one.
        HashSet set = new HashSet();
        for (int i = 0; i < parcelableArrayList.size(); i++) {
            CustomCommandDescriptor fromBundle = CustomCommandDescriptor.fromBundle((Bundle) parcelableArrayList.get(i));
            set.add(fromBundle);
        }
        return new SessionCommands(set);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SessionCommands)) {
            return false;
        }
        SessionCommands sessionCommands = (SessionCommands)object;
        return this.commands.equals(sessionCommands.commands);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.commands);
    }

    static {
        EMPTY = new SessionCommands(new HashSet());
        String atomName = AtomTypeNames.NAME;
        // 0 written in base 36, so the key is "0".
        KEY_COMMANDS = Integer.toString(0, 36);
    }
}
