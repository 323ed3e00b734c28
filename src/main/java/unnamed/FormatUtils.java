package unnamed;

import java.util.Locale;

/** Helpers of log message formatting: the fixed locale, safe text of any value, hex numbers. */
public final class FormatUtils {
    /** Formatting does not depend on the device's language. */
    public static final Locale LOCALE = Locale.ROOT;

    private FormatUtils() {
    }

    /** value's text; a value whose toString fails is described by its class and the failure. */
    public static String describe(Object value) {
        try {
            return String.valueOf(value);
        } catch (RuntimeException e) {
            return formatFallback(e.toString(), value);
        }
    }

    /** The text put in place of value when formatting it failed with message. */
    public static String formatFallback(String message, Object value) {
        return "{" + value.getClass().getName() + "@" + System.identityHashCode(value) + ": " + message + "}";
    }

    /** Appends value as unsigned hexadecimal, in upper case when upperCase. */
    public static void appendNumber(StringBuilder sb, long value, boolean upperCase) {
        String hex = Long.toHexString(value);
        sb.append(upperCase ? hex.toUpperCase(LOCALE) : hex);
    }
}
