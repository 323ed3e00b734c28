/*
 * Pairs a byte payload with a sequence number and orders instances by sequence alone.
 */
package unnamed;

public final class SequencedPayload implements Comparable<SequencedPayload> {

    public final long sequence;

    public final byte[] payload;

    public SequencedPayload(long sequence, byte[] payload) {
        this.sequence = sequence;
        this.payload = payload;
    }

    @Override
    public final int compareTo(SequencedPayload other) {
        // Long.compare cannot overflow the way subtraction could; equal sequences compare as 0
        // whatever the payloads hold.
        return Long.compare(this.sequence, other.sequence);
    }

}
