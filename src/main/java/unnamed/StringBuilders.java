package unnamed;

/** Small StringBuilder steps the string templates use. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding first then second, for example ("a", "b") holds "ab". */
    public static StringBuilder startWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Appends value and then suffix to sb and returns the whole text. */
    public static String appendToString(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
