package unnamed;

/**
 * The options an on-device event logger is made with. The transport logger (ImageLoaderNode)
 * reads none of them; it only passes them on to its child loggers.
 */
public final class FontSource {
}
