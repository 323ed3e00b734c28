/*
 * A validated pair of a group number and key bytes.
 */
package unnamed;

public final class KeyShareEntry {
    public final int namedGroup;
    public final byte[] keyExchange;

    public KeyShareEntry(int namedGroup, byte[] keyExchange) {
        // namedGroup must fit in 16 bits.
        if (!TlsProtocolUtils.isUint16(namedGroup)) {
            ArgumentErrors.illegalArgument("'namedGroup' should be a uint16");
            throw null;
        }
        // keyExchange must be non-null with a length from 1 to 65535. Otherwise construction ends
        // in an exception before any field is set.
        if (keyExchange == null) {
            NullErrors.nullPointer("'keyExchange' cannot be null");
            throw null;
        }
        int length = keyExchange.length;
        if (length <= 0 || length >= 65536) {
            ArgumentErrors.illegalArgument("'keyExchange' must have length from 1 to (2^16 - 1)");
            throw null;
        }
        this.namedGroup = namedGroup;
        this.keyExchange = keyExchange;
    }
}
