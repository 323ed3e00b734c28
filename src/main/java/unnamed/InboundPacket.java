/*
 * Value holder pairing a required Packet with a JPEG quality int; equality, hashing and the text
 * form all use both fields.
 */
package unnamed;

public final class InboundPacket {

    public final Packet packet;

    public final int jpegQuality;

    public InboundPacket(Packet packet, int jpegQuality) {
        // Rejecting null here lets equals and hashCode call packet methods without a null check.
        if (packet == null) {
            SwitchDispatcher.throwNullPointer("Null packet");
            throw null;
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof InboundPacket) {
            InboundPacket other = (InboundPacket) o;
            return packet.equals(other.packet) && jpegQuality == other.jpegQuality;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields by XOR followed by a multiply by the prime 1000003, so equal pairs give
        // equal hashes.
        int h = 1000003;
        h ^= packet.hashCode();
        h *= 1000003;
        h ^= jpegQuality;
        return h;
    }

    @Override
    public String toString() {
        return StringHelpers.appendIntAndString(new StringBuilder().append("In{packet=").append(packet).append(", jpegQuality="), jpegQuality, "}");
    }
}
