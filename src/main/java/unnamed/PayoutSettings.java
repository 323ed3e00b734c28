package unnamed;

/** Takes two values of one key (TaskRunnable12 kind 5 hands it its key twice). */
public interface PayoutSettings {
    void apply(long first, long second);
}
