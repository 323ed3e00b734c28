package unnamed;

/**
 * An SSL socket of the alternative TLS provider (see {@link TlsSupport}): its settings are read
 * and written as a whole {@link SslConfig}, and it reports the ALPN protocol agreed.
 */
public interface KeyChooser {
    /** The protocol agreed by ALPN, "" or null when none was. */
    String getApplicationProtocol();

    SslConfig getParameters();

    void setParameters(SslConfig parameters);
}
