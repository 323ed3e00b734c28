package unnamed;

/** The effect state a packet is handled with, held by its continuation while it waits. */
public final class FxState {
}
