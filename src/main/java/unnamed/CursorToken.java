package unnamed;

/** The inference duration statistics an inference-stats record carries. */
public final class CursorToken {
}
