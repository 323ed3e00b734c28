package unnamed;

/**
 * The parser slot of a lite proto message (LiteProtoMessage.parser); it carries no state of its own.
 */
public final class MessageParser {
}
