package unnamed;

/**
 * Parses decimal numbers, giving null instead of throwing for text that is not one (or does
 * not fit).
 */
public final class LongParser {
    private LongParser() {
    }

    public static Long toLongOrNull(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer toIntOrNull(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long parse(String s) {
        return toLongOrNull(s);
    }

    public static Long parseLongOrNull(String s) {
        return toLongOrNull(s);
    }

    public static Integer parseInt(String s) {
        return toIntOrNull(s);
    }
}
