package unnamed;

/** A sample write a SampleWriter has under way, kept while it is suspended. */
public final class WriteRequest {
}
