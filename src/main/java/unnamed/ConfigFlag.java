package unnamed;

import android.net.Uri;

/**
 * One boolean flag of a config source. No config provider exists on this device, so a flag
 * keeps its default until it is overridden (a test may set one).
 */
public final class ConfigFlag {
    public final Uri source;
    public final String name;
    public final boolean defaultValue;
    private volatile Boolean override;

    public ConfigFlag(Uri source, String name, boolean defaultValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value, boxed. */
    public Object get() {
        Boolean value = override;
        return value != null ? value : Boolean.valueOf(defaultValue);
    }

    /** Sets the value; null goes back to the default. */
    public void set(Boolean value) {
        override = value;
    }
}
