package unnamed;

/**
 * Base of the TLS handshake peers ({@link TlsHandshakeBase}); it holds no state of its own.
 */
public abstract class VideoCaptureCheck {
}
