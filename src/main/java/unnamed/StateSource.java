package unnamed;

/** Where a StateHolder4 takes its state from. */
public final class StateSource {
    public Object value;
}
