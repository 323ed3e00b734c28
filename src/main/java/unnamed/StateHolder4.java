/*
 * Reads source.value once at construction and casts it to HeldState, which throws
 * ClassCastException on any other type.
 */
package unnamed;

public final class StateHolder4 {
    public final HeldState state;

    public StateHolder4(StateSource source) {
        this.state = (HeldState) source.value;
    }
}
