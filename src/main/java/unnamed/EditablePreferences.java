/*
 * A mutable preference map that refuses writes once its frozen flag is set. Byte arrays are copied
 * on the way in and out, and sets are wrapped unmodifiable. Writes go through setUnchecked, which
 * checks the flag before touching the map. asMap returns a read-only snapshot. equals and hashCode
 * compare values by content, with byte arrays handled separately because arrays use identity
 * equality.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EditablePreferences extends PreferencesSnapshot {
    /**
     * An insertion-ordered backing map, shared by reference when it is passed to the first
     * constructor.
     */
    public final LinkedHashMap preferences;
    /**
     * throwIfFrozen reads its value as an AtomicBoolean; the constructor's flag is handed to
     * AudioPlayerHost.
     */
    public final AudioPlayerHost frozen;

    public EditablePreferences(LinkedHashMap preferences, boolean b) {
        this.preferences = preferences;
        this.frozen = new AudioPlayerHost(b);
    }

    public EditablePreferences(boolean b) {
        this(new LinkedHashMap(), b);
    }

    public final Map asMap() {
        Iterable entries = this.preferences.entrySet();
        // The size hint is turned into a map capacity and then raised to at least 16.
        int capacity = ListUtils.sizeHint(entries, 10);
        capacity = MapFactory.initialCapacity(capacity);
        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap copy = new LinkedHashMap(capacity);

        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            Object value = entry.getValue();
            Pair2 pair;
            // Byte arrays are cloned, so a caller that edits the returned array cannot change the
            // stored value; other values are shared.
            if (value instanceof byte[]) {
                pair = new Pair2(entry.getKey(), Arrays.copyOf((byte[]) value, ((byte[]) value).length));
            } else {
                pair = new Pair2(entry.getKey(), entry.getValue());
            }

            copy.put(pair.first, pair.second);
        }

        Map result = Collections.unmodifiableMap(copy);
        return result;
    }

    public final void throwIfFrozen() {
        if (((AtomicBoolean) this.frozen.value).get()) {
            DispatchingAdapter.fail("Do mutate preferences once returned to DataStore.");
        }
    }

    public final void set(Label key, Object value) {
        setUnchecked(key, value);
    }

    public final void setUnchecked(Label key, Object value) {
        throwIfFrozen();
        // A null value removes the key rather than storing null.
        if (value == null) {
            throwIfFrozen();
            this.preferences.remove(key);
        } else if (value instanceof Set) {
            Map map = this.preferences;
            Set copy = ListUtils.toSet((Set) value);
            Set unmodifiable = Collections.unmodifiableSet(copy);
            map.put(key, unmodifiable);
        } else if (value instanceof byte[]) {
            Map map = this.preferences;
            map.put(key, Arrays.copyOf((byte[]) value, ((byte[]) value).length));
        } else {
            this.preferences.put(key, value);
        }
    }

    @Override
    public final String toString() {
        return ListUtils.joinToString(this.preferences.entrySet(), ",\n", "{\n", "\n}", PreferenceFormatters.ENTRY, 24);
    }

    @Override
    public final int hashCode() {
        // Sums the value hashes only and ignores keys. Because addition does not depend on order,
        // entry order has no effect. Byte arrays hash by content.
        int sum = 0;

        for (Iterator it = this.preferences.entrySet().iterator(); it.hasNext();) {
            Object value = ((Map.Entry) it.next()).getValue();
            if (value instanceof byte[]) {
                sum += Arrays.hashCode((byte[]) value);
            } else {
                sum += value.hashCode();
            }
        }

        return sum;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EditablePreferences)) {
            return false;
        }
        LinkedHashMap theirs = ((EditablePreferences) other).preferences;
        LinkedHashMap mine = this.preferences;
        if (theirs == mine) {
            return true;
        }
        // Equal sizes, plus every key of the other map being found here, means both maps hold the
        // same keys. A null lookup counts as a missing key.
        if (theirs.size() != mine.size()) {
            return false;
        }
        for (Object o : theirs.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object mineValue = mine.get(entry.getKey());
            if (mineValue == null) {
                return false;
            }
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                // Byte arrays compare by content, and both sides must be byte arrays.
                if (!(mineValue instanceof byte[]) || !Arrays.equals((byte[]) value, (byte[]) mineValue)) {
                    return false;
                }
            } else if (!NullChecks.areEqual(value, mineValue)) {
                return false;
            }
        }
        return true;
    }
}
