package unnamed;

/**
 * A log record type, registered with its encoder (TextEscaperEncoder) in the log encoder registry; the
 * registration uses no members of it.
 */
public final class TextEscaper {
}
