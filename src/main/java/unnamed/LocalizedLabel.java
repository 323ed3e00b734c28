/*
 * Pairs a normalized key with a value and gives the pair value equality. The key goes through
 * AtomTypeNames.normalize at construction, so labels built from keys that normalize alike compare
 * equal when their values match.
 */
package unnamed;

import java.util.Objects;

public final class LocalizedLabel {

    public static final String KEY_INDEX_0;
    public static final String KEY_INDEX_1;

    public final String key;

    public final String value;

    static {
        // Reading the field makes sure AtomTypeNames is initialized first.
        String unused = AtomTypeNames.DEFAULT_NAME;
        // Base 36 renders 0 and 1 as "0" and "1".
        KEY_INDEX_0 = Integer.toString(0, 36);
        KEY_INDEX_1 = Integer.toString(1, 36);
    }

    public LocalizedLabel(String str, String str2) {
        this.key = AtomTypeNames.normalize(str);
        this.value = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LocalizedLabel.class != obj.getClass()) {
            return false;
        }
        LocalizedLabel namedValue = (LocalizedLabel) obj;
        if (!Objects.equals(this.key, namedValue.key) || !Objects.equals(this.value, namedValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares: 31 times the value's hash plus the
        // key's hash, using 0 for a null key.
        int hashCode = this.value.hashCode() * 31;
        String str = this.key;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
