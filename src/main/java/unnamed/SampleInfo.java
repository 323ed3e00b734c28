package unnamed;

/** The size, time and flags of the sample being written. */
public final class SampleInfo {
}
