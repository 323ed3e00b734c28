package unnamed;

/** Something that owns running work and can shut it down. */
public interface Owner {
    /** Stops the owned work and waits until it has ended. */
    void shutdown();
}
