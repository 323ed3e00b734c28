/*
 * Keeps the whole byte array while giving the parent only its first 25 bytes, zero-padded if the
 * array is shorter.
 */
package unnamed;

import java.util.Arrays;

public final class ParcelablePayload extends SoundResource {
    public final byte[] payload;

    public ParcelablePayload(byte[] data) {
        super(Arrays.copyOfRange(data, 0, 25));
        this.payload = data;
    }

    @Override
    public final byte[] getPayload() {
        return payload;
    }
}
