package unnamed;

/** A codec that can be started. */
public interface CodecHandle {
    void start();
}
