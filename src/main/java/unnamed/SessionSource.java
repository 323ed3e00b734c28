package unnamed;

/**
 * The model source a frame segmenter runs on; shared by segmenters with the same options.
 */
public final class SessionSource {
}
