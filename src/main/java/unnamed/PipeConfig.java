package unnamed;

/** Settings a camera pipe's graphs are built with. */
public final class PipeConfig {
}
