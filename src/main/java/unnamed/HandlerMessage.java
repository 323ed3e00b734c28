package unnamed;

/** ProfileMessage's handler sub-message (field zzo); nothing reads its fields. */
public final class HandlerMessage {
}
