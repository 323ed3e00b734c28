package unnamed;

/** Builds messages around a value. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** A builder holding prefix, value and suffix, for more text to be appended. */
    public static StringBuilder wrap(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
