/*
 * Pairs a payload with its address, and construction rejects any payload over 65535 bytes.
 */
package unnamed;

public final class UdpDatagram {
    public final AddressProvider address;
    public final CoroutineDelegate buffer;

    public UdpDatagram(CoroutineDelegate coroutineDelegate, AddressProvider addressProvider) {
        this.buffer = coroutineDelegate;
        this.address = addressProvider;
        // Exactly 65535 is accepted; 65536 fails.
        if (coroutineDelegate.size > 65535L) {
            ArgumentErrors.illegalArgument("Datagram size limit exceeded: " + coroutineDelegate.size + " of possible 65535");
            throw null;
        }
    }
}
