package unnamed;

/** A use-case config whose options are read from the options it wraps. */
public interface PriorityConfig {
    /** The options this config reads. */
    CaptureOptions getDelegate();

    /** How strongly the use case holds on to its surface. */
    int getPriority();

    /** The value stored for key, or null. */
    default Object readOption(Object key) {
        return getDelegate().get(key);
    }
}
