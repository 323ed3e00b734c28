package unnamed;

import java.util.Locale;

/** String helpers (blank tests, prefixes, substrings around a delimiter). */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNullOrBlank(String s) {
        return s == null || isBlank(s);
    }

    /** The first n characters of s (all of s when shorter). */
    public static String take(int n, String s) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return s.substring(0, Math.min(n, s.length()));
    }

    public static String prefix(int n, String s) {
        return take(n, s);
    }

    public static CharSequence trim(String s) {
        return s.trim();
    }

    public static String trimStart(String s, char c) {
        int i = 0;
        while (i < s.length() && s.charAt(i) == c) {
            i++;
        }
        return s.substring(i);
    }

    public static String removePrefix(String s, String prefix) {
        return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

    public static String removeSuffix(String s, String suffix) {
        return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }

    public static String substringBefore(String s, char c) {
        int i = s.indexOf(c);
        return i < 0 ? s : s.substring(0, i);
    }

    public static String substringBeforeLast(String s, char c) {
        int i = s.lastIndexOf(c);
        return i < 0 ? s : s.substring(0, i);
    }

    public static String beforeLast(String s, char c) {
        return substringBeforeLast(s, c);
    }

    public static String substringAfter(String s, char c) {
        int i = s.indexOf(c);
        return i < 0 ? s : s.substring(i + 1);
    }

    /** The text after the last c, or missing when s holds no c. */
    public static String substringAfterLast(String s, char c, String missing) {
        int i = s.lastIndexOf(c);
        return i < 0 ? missing : s.substring(i + 1);
    }

    /** Index of c in s from start, or -1 (case-sensitive; defaults is the caller's default-argument mask). */
    public static int indexOf(String s, char c, int start, int defaults) {
        return s.indexOf(c, start);
    }

    public static boolean contains(String s, String part, boolean ignoreCase) {
        if (ignoreCase) {
            return s.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
        }
        return s.contains(part);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String toLowerCase(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    /** A MIME type in canonical form: trimmed and lower case, or null for null. */
    public static String normalize(String mime) {
        return mime == null ? null : mime.trim().toLowerCase(Locale.ROOT);
    }

    public static String encoderStateName(Object state) {
        return state instanceof Enum ? ((Enum<?>) state).name() : String.valueOf(state);
    }
}
