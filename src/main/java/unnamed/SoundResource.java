package unnamed;

import java.util.Arrays;

/**
 * A block of bytes identified by its payload; the hash comes from the first bytes (the header)
 * given at construction, so it is cheap, and equality compares the whole payload.
 */
public abstract class SoundResource {
    public final int headerHash;

    public SoundResource(byte[] header) {
        this.headerHash = Arrays.hashCode(header);
    }

    public abstract byte[] getPayload();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SoundResource)) return false;
        SoundResource that = (SoundResource) other;
        return this.headerHash == that.headerHash && Arrays.equals(getPayload(), that.getPayload());
    }

    @Override
    public int hashCode() {
        return this.headerHash;
    }
}
