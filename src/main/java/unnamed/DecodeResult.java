package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The metadata entries decoded from one buffer (or attached to a format), in stream order.
 */
public final class DecodeResult {
    public final DataHandler[] entries;

    public DecodeResult(DataHandler[] entries) {
        this.entries = entries;
    }

    public DecodeResult(List<? extends DataHandler> entries) {
        this.entries = entries.toArray(new DataHandler[0]);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof DecodeResult && Arrays.equals(entries, ((DecodeResult) other).entries));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries);
    }
}
