package unnamed;

import java.util.TimeZone;

/**
 * DEFAULT_OFFSET is always zero, and the GMT lookup result is discarded.
 */
public abstract class TimeZoneDefaults {
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
        // Looks up the GMT zone once when the class is initialized.
        TimeZone.getTimeZone("GMT");
    }
}
