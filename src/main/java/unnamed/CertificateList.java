package unnamed;

/**
 * A certificate chain a TLS peer presented.
 */
public final class CertificateList {
}
