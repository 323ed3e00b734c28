package unnamed;

/**
 * What a TLS connection was set up with: the named groups it accepts (null: any).
 */
public final class TlsParameters {
    public int[] supportedGroups;
}
