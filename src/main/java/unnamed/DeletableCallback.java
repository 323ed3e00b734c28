package unnamed;

/** Told a duration (ms) when its item is removed. */
public interface DeletableCallback {
    void handle(int duration);
}
