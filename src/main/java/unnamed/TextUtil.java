package unnamed;

/**
 * Small text builders for messages and toString().
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix, n, suffix in that order, e.g. join(3, "Forward ", " messages to"). */
    public static String join(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    /** All parts one after another. */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** e.g. concatTwoInts(5, 3, "Index:", ", Size:") gives "Index:5, Size:3". */
    public static String concatTwoInts(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndFinish(StringBuilder sb, long value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** True for a non-null, non-empty string. */
    public static boolean hasText(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean contains(CharSequence text, String part, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.toString().contains(part);
        }
        String s = text.toString();
        for (int i = 0; i + part.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, part, 0, part.length())) {
                return true;
            }
        }
        return false;
    }
}
