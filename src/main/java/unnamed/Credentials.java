package unnamed;

/** The credentials one side of a TLS connection authenticates with. */
public abstract class Credentials {
}
