package unnamed;

/** Owns the holder of the player that state changes are sent to. */
public final class PlayerStubOwner {
    /** Holds the player, a StateNotifier. */
    public static final class Holder {
        public Object player;
    }

    public final Holder holder = new Holder();
}
