/*
 * Read-only base for Map.Entry implementations: subclasses supply getKey and getValue, and kind
 * picks which equality helper compares entries and how toString joins them. hashCode uses the same
 * rule for every kind, the XOR of key and value hashes with null counted as 0.
 */
package unnamed;

import java.util.Map;

public abstract class EntryBase implements Map.Entry {

    /**
     * Selects behaviour in equals and toString: 0 uses ObjectEquality, 1 uses NullableEquality,
     * and any other value uses SafeEquality.
     */
    public final int kind;

    public EntryBase(int kind) {
        this.kind = kind;
    }

    /** An entry of kind 0 (plain equality helper). */
    public EntryBase() {
        this(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final boolean equals(Object other) {
        // Any Map.Entry can match, not only an EntryBase, so an entry can equal a standard map
        // entry with the same key and value; null and non-entries give false.
        switch (kind) {
            case 0:
                if (other instanceof Map.Entry that) {
                    if (ObjectEquality.areEqual(getKey(), that.getKey())
                            && ObjectEquality.areEqual(getValue(), that.getValue())) {
                        return true;
                    }
                }
                return false;
            case 1:
                if (other instanceof Map.Entry that) {
                    if (NullableEquality.areEqual(getKey(), that.getKey())
                            && NullableEquality.areEqual(getValue(), that.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                if (other instanceof Map.Entry that) {
                    if (SafeEquality.areEqual(getKey(), that.getKey())
                            && SafeEquality.areEqual(getValue(), that.getValue())) {
                        return true;
                    }
                }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                Object k = getKey();
                Object v = getValue();
                // For example, key hash 5 and value hash 3 give 5 ^ 3 = 6, and a null key with
                // value hash 3 gives 3.
                return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
            case 1:
                k = getKey();
                v = getValue();
                return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
            default:
                k = getKey();
                v = getValue();
                return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
        }
    }

    @Override
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return getKey() + "=" + getValue();
            case 1:
                return getKey() + "=" + getValue();
            default:
                // Kinds 0 and 1 use string concatenation and other kinds StringHelper.concat over
                // String.valueOf; both print a null key or value as "null".
                return StringHelper.concat(String.valueOf(getKey()), "=", String.valueOf(getValue()));
        }
    }

    /**
     * Builds an entry of the given kind; the flag plays no part in any behaviour here.
     */
    public EntryBase(boolean flag, int kind) {
        this.kind = kind;
    }
}
