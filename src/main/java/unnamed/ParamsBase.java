package unnamed;

import java.util.HashMap;

/**
 * Socket options shared by every kind of socket: buffer sizes (zero or less keeps the system
 * default) and any extra options by key.
 */
public class ParamsBase {
    public final HashMap customOptions;
    public int receiveBufferSize = -1;
    public int sendBufferSize = -1;

    public ParamsBase(HashMap customOptions) {
        this.customOptions = customOptions;
    }

    /** Copies the shared options of other into this. */
    public void copyFrom(ParamsBase other) {
        this.receiveBufferSize = other.receiveBufferSize;
        this.sendBufferSize = other.sendBufferSize;
        this.customOptions.putAll(other.customOptions);
    }
}
