package unnamed;

/** A repeating job; each run is one tick. */
public interface TickTask {
    void tick();
}
