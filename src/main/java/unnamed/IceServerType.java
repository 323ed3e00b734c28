package unnamed;

/** How a call reaches its relay or discovery server. */
public enum IceServerType {
    STUN,
    TURN_UDP,
    TURN_TCP,
    TURNS_TCP,
    TURNS_TLS
}
