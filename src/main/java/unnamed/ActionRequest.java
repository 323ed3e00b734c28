package unnamed;

/** A request handed to an action dispatcher; the dispatcher's kind says what it carries. */
public final class ActionRequest {
}
