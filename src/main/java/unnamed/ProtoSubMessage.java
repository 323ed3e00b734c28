package unnamed;

/** ProtoMessage2's sub-message field; nothing reads its fields. */
public final class ProtoSubMessage {
}
