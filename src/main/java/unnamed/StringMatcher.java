package unnamed;

/** Text matching that may ignore case. */
public final class StringMatcher {
    /** Whether the text starts with the prefix. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Same as {@link #startsWith(String, String, boolean)}. */
    public static boolean r(String text, String prefix, boolean ignoreCase) {
        return startsWith(text, prefix, ignoreCase);
    }

    /** Whether the text ends with the suffix. */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** Same as {@link #endsWith(String, String, boolean)}. */
    public static boolean k(String text, String suffix, boolean ignoreCase) {
        return endsWith(text, suffix, ignoreCase);
    }

    /** Whether the text holds the part. */
    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return ignoreCase ? text.toString().toLowerCase().contains(part.toString().toLowerCase())
                : text.toString().contains(part);
    }

    /** Whether the two texts are equal. */
    public static boolean matches(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            return first == second;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    /** Whether the text holds the part at the offset. */
    public static boolean matchesAt(int offset, String text, String part, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, offset, part, 0, part.length());
    }

    /** The text with every old part replaced by the new one. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.replace(oldValue, newValue);
        }
        StringBuilder sb = new StringBuilder();
        int start = 0;
        String lower = text.toLowerCase();
        String lowerOld = oldValue.toLowerCase();
        int index;
        while (!oldValue.isEmpty() && (index = lower.indexOf(lowerOld, start)) >= 0) {
            sb.append(text, start, index).append(newValue);
            start = index + oldValue.length();
        }
        return sb.append(text.substring(start)).toString();
    }

    /** The text with every old part replaced by the new one. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** Whether the two texts are equal (case counts). */
    public static boolean matches(String first, String second) {
        return matches(first, second, false);
    }

}
