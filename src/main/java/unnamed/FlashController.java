package unnamed;

/**
 * Flash mode of a use-case graph.
 */
public final class FlashController {
}
