package unnamed;

/**
 * The message held in ProtoMessage's metadata field; no members of it are used.
 */
public final class SubMessage {
}
