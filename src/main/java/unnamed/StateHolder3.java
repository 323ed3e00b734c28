package unnamed;

/** A coroutine's saved local state between suspension points. */
public final class StateHolder3 {
    public Object value;
}
