package unnamed;

/** Names of TLS server name types (RFC 6066): 0 is host_name. */
public final class NameTypes {
    public static final short HOST_NAME = 0;

    private NameTypes() {
    }

    public static String toName(short type) {
        return (type == HOST_NAME ? "host_name" : "UNKNOWN") + "(" + type + ")";
    }
}
