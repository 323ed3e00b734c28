package unnamed;

/** Something that can be shut down when its owner ends. */
public interface Shutdownable {
    void shutdown();
}
