package unnamed;

/** The kind of an IPv4 destination: one host, a multicast group, or broadcast. */
public enum AddressType {
    UNICAST,
    MULTICAST,
    BROADCAST
}
