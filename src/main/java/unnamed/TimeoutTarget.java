package unnamed;

/** What a TimeoutWatchdog calls when its latch is not counted down in time. */
public interface TimeoutTarget {
    void onTimeout();
}
