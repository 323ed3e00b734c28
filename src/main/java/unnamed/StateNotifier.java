package unnamed;

/** Told the player state after a change, with the reason code and the sequence number. */
public interface StateNotifier {
    void notifyState(Integer reason, PlayerState state, int seq);
}
