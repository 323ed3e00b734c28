package unnamed;

/**
 * A request to set up a component once its service is ready.
 */
public final class EmojiInitRequest {
}
