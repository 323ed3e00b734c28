package unnamed;

/** The settings of one output of a camera stream processor; compared by value. */
public interface OutConfig {
}
