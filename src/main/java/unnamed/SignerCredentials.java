package unnamed;

/** Credentials that sign (the handshake proves possession of the key by a signature). */
public abstract class SignerCredentials extends Credentials {
}
