/*
 * Pairs a packet's byte size and nanosecond timestamp, which alone define equality, hash and text
 * form. It also has mutable chunk fields that are set after construction. The no-argument
 * constructor starts both values at zero.
 */
package unnamed;

public final class PacketInfo {
    public final int sizeInBytes;
    public final long timestampNs;

    /** Chunk role: the header a message goes out with, and the message's format and length. */
    public ChunkHeader header;
    public MessageType format;
    public int length;

    public PacketInfo() {
        this(0L, 0);
    }

    public PacketInfo(long timestampNs, int sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
        this.timestampNs = timestampNs;
    }

    /**
     * Only size and timestamp are compared. Two instances that differ only in header, format or
     * length are still equal.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PacketInfo)) {
            return false;
        }
        PacketInfo packetInfo = (PacketInfo) o;
        if (this.sizeInBytes != packetInfo.sizeInBytes || this.timestampNs != packetInfo.timestampNs) {
            return false;
        }
        return true;
    }

    /**
     * The long timestamp is folded to an int by XORing its high 32 bits into its low 32 bits.
     */
    public final int hashCode() {
        int i = this.sizeInBytes;
        int i2 = (i ^ 1000003) * 1000003;
        long j = this.timestampNs;
        return i2 ^ ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        return TextUtil.appendAndFinish(new StringBuilder("PacketInfo{sizeInBytes=").append(this.sizeInBytes).append(", timestampNs="), this.timestampNs, "}");
    }
}
