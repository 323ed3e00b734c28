/*
 * Holds a set of integer command ids in a SparseBoolSet and converts it to and from a Bundle that
 * holds one integer list under FIELD_COMMANDS. A Bundle without that list reads back as the shared
 * EMPTY set. equals compares the SparseBoolSets, and hashCode hashes their keys.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

public final class CommandSet {
    public static final CommandSet EMPTY;
    public static final String FIELD_COMMANDS;
    public final SparseBoolSet flags;

    static {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        Checks.checkState(!false);
        EMPTY = new CommandSet(new SparseBoolSet(sparseBooleanArray));
        String description = AtomTypeNames.DEVICE_INFO;
        // The Bundle key is 0 written in base 36, which is "0".
        FIELD_COMMANDS = Integer.toString(0, 36);
    }

    public CommandSet(SparseBoolSet sparseBoolSet) {
        this.flags = sparseBoolSet;
    }

    public static CommandSet fromBundle(Bundle bundle) {
        // A missing key gives EMPTY, while an empty list gives a new set with no ids.
        ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(FIELD_COMMANDS);
        if (integerArrayList == null) {
            return EMPTY;
        }
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int i = 0; i < integerArrayList.size(); i++) {
            int intValue = integerArrayList.get(i).intValue();
            Checks.checkState(!false);
            // Each id is stored as a key set to true, so a duplicate id in the list ends up as one
            // key.
            sparseBooleanArray.append(intValue, true);
        }
        Checks.checkState(!false);
        return new CommandSet(new SparseBoolSet(sparseBooleanArray));
    }

    public final boolean contains(int i) {
        // Answers by looking the id up in the set's keys.
        return this.flags.keys.get(i);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Integer> arrayList = new ArrayList<>();
        // Copies each stored key, by position, into the list written to the Bundle.
        int i = 0;
        while (true) {
            SparseBoolSet sparseBoolSet = this.flags;
            if (i < sparseBoolSet.keys.size()) {
                arrayList.add(Integer.valueOf(sparseBoolSet.getKeyAt(i)));
                i++;
            } else {
                bundle.putIntegerArrayList(FIELD_COMMANDS, arrayList);
                return bundle;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CommandSet) && this.flags.equals(((CommandSet) obj).flags);
    }

    @Override
    public final int hashCode() {
        return this.flags.keys.hashCode();
    }
}
