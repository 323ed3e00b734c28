package unnamed;

import java.util.HashMap;

/** Builds the device quirks from the current settings. */
public final class SchedulerFactory {
    public final int kind;

    public SchedulerFactory(int kind) {
        this.kind = kind;
    }

    /** The quirks this device has, keyed by quirk class; no device here has any. */
    public SchedulerConfig create(Settings settings) {
        return new SchedulerConfig(System::nanoTime, new HashMap());
    }
}
