package unnamed;

/** The log context of a disabled level: it records nothing. */
public final class NoOpLogApi implements LogApi {
}
