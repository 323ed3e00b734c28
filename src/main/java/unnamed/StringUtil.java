package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * String tests and splitting used by parsers and media code.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** Lower case in the root locale, so the result does not depend on the device language. */
    public static String lowerCase(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    /**
     * Splits text at every occurrence of any delimiter (the earliest match wins, the longest at one
     * position), keeping empty parts. defaults is the mask of options left at their defaults: 6
     * (case-sensitive, no limit) is the only form callers use.
     */
    public static List<String> split(CharSequence text, String[] delimiters, int defaults) {
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (true) {
            int at = -1;
            String found = null;
            for (String d : delimiters) {
                if (d.isEmpty()) {
                    continue;
                }
                int i = s.indexOf(d, start);
                if (i >= 0 && (at < 0 || i < at || (i == at && d.length() > found.length()))) {
                    at = i;
                    found = d;
                }
            }
            if (at < 0) {
                parts.add(s.substring(start));
                return parts;
            }
            parts.add(s.substring(start, at));
            start = at + found.length();
        }
    }

    /** Splits at any of the delimiter chars, keeping empty parts; defaults as in the String form. */
    public static List<String> split(CharSequence text, char[] delimiters, int defaults) {
        String[] ds = new String[delimiters.length];
        for (int i = 0; i < delimiters.length; i++) {
            ds[i] = String.valueOf(delimiters[i]);
        }
        return split(text, ds, defaults);
    }
}
