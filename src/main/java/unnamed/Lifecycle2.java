package unnamed;

/** Something that can be shut down when its owner ends. */
public interface Lifecycle2 {
    void shutdown();
}
