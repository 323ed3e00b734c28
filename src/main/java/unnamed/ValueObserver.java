package unnamed;

/** A listener told of one value. */
public interface ValueObserver {
    void onValue(Object value);
}
