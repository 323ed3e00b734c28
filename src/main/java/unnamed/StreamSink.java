package unnamed;

import java.util.Set;

/**
 * A set of camera options and their values.
 */
public interface StreamSink {
    /** The options that have a value. */
    Set listOptions();

    /** The value of option, or null when it has none. */
    Object retrieveOption(CameraOption option);
}
