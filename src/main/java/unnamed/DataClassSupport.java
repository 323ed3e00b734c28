package unnamed;

/**
 * Steps of value-class hashCode and toString: each hash step adds a field's hash to the running
 * hash and multiplies by the factor (31); a null field hashes to 0.
 */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** (hash + value's hash) * factor. */
    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int intHash(int value, int hash, int factor) {
        return hashInt(value, hash, factor);
    }

    /** (hash + s's hash) * factor. */
    public static int hashString(int hash, String s, int factor) {
        return (hash + (s == null ? 0 : s.hashCode())) * factor;
    }

    public static int mixHash(int hash, String s, int factor) {
        return hashString(hash, s, factor);
    }

    /** (hash + o's hash) * factor. */
    public static int hashObject(int hash, int factor, Object o) {
        return (hash + (o == null ? 0 : o.hashCode())) * factor;
    }

    /** A builder holding the five parts in order (the class name and the first fields). */
    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static StringBuilder toStringBuilder(String a, Object b, String c, Object d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String finishToString(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
