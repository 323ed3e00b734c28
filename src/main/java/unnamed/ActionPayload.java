package unnamed;

/** The payload of an action task; no members are read from it. */
public final class ActionPayload {
}
