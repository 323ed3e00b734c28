package unnamed;

/**
 * The Diffie-Hellman group a TLS handshake agreed on: a named group (groupId, with whether the
 * shared secret is padded) or, when groupId is -1, an explicit group (customGroup).
 */
public final class ParseResult {
    public final int groupId;
    public final boolean padded;
    public final KeyParameters customGroup;

    public ParseResult(int groupId, boolean padded) {
        this.groupId = groupId;
        this.padded = padded;
        this.customGroup = null;
    }

    public ParseResult(KeyParameters customGroup) {
        this.groupId = -1;
        this.padded = false;
        this.customGroup = customGroup;
    }
}
