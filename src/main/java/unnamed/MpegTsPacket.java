/*
 * Value holder for one MPEG-TS packet: its byte buffer, elementary stream type and key-frame flag.
 * buffer must be non-null because the constructor dereferences it.
 */
package unnamed;

import java.util.Arrays;

public final class MpegTsPacket {

    public final byte[] buffer;

    public final ElementaryStreamType type;

    public final boolean isKey;

    public MpegTsPacket(byte[] buffer, ElementaryStreamType type, boolean isKey) {
        buffer.getClass();
        this.buffer = buffer;
        this.type = type;
        this.isKey = isKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MpegTsPacket)) {
            return false;
        }
        MpegTsPacket mpegTsPacket = (MpegTsPacket) obj;
        return Intrinsics.areEqual(this.buffer, mpegTsPacket.buffer) && this.type == mpegTsPacket.type && this.isKey == mpegTsPacket.isKey;
    }

    @Override
    public final int hashCode() {
        // The fixed PacketPosition.SINGLE is folded in, so it adds the same amount to every hash;
        // Arrays.hashCode makes the buffer count by its content.
        return Boolean.hashCode(this.isKey) + ((PacketPosition.SINGLE.hashCode() + ((this.type.hashCode() + (Arrays.hashCode(this.buffer) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // packetPosition is always reported as SINGLE, since no field stores it.
        return "MpegTsPacket(buffer=" + Arrays.toString(this.buffer) + ", type=" + this.type + ", packetPosition=" + PacketPosition.SINGLE + ", isKey=" + this.isKey + ")";
    }
}
