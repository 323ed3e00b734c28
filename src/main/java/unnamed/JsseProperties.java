package unnamed;

/**
 * TLS settings read from system properties, with defaults.
 */
public final class JsseProperties {
    private JsseProperties() {
    }

    /**
     * The integer property name when it is set, parses and lies within min..max; otherwise
     * defaultValue.
     */
    public static int getIntProperty(int defaultValue, int min, int max, String name) {
        String value = System.getProperty(name);
        if (value != null) {
            try {
                int parsed = Integer.parseInt(value.trim());
                if (parsed >= min && parsed <= max) {
                    return parsed;
                }
            } catch (NumberFormatException ignored) {
                // falls back to the default
            }
        }
        return defaultValue;
    }

    /** The boolean property name ("true" or "false", any case), or defaultValue when unset or other. */
    public static boolean getBooleanProperty(String name, boolean defaultValue) {
        String value = System.getProperty(name);
        if (value != null) {
            if ("true".equalsIgnoreCase(value.trim())) {
                return true;
            }
            if ("false".equalsIgnoreCase(value.trim())) {
                return false;
            }
        }
        return defaultValue;
    }
}
