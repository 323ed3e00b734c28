package unnamed;

/**
 * Reads tuning values from system properties, with a default and allowed bounds.
 */
public final class SystemProps {
    private SystemProps() {
    }

    /**
     * The property as a long, or defaultValue when it is unset. A value that is not a number or
     * falls outside [min, max] is an error.
     */
    public static long getLong(long defaultValue, String name, long min, long max) {
        String value;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
