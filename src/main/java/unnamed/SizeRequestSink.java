package unnamed;

/** Told the size (in pixels) a size request resolved to. */
public interface SizeRequestSink {
    void handle(SizeRequest request, int width, int height);
}
