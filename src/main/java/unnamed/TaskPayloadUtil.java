package unnamed;

/** Turns a state action into the payload its listeners are handed. */
public final class TaskPayloadUtil {
    private TaskPayloadUtil() {
    }

    /** The action's attributes, or null when the action is switched off. */
    public static Object toPayload(Action action) {
        return action.isEnabled() ? action.attributes() : null;
    }
}
