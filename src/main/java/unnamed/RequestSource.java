package unnamed;

/**
 * Gives the use-case config a builder made.
 */
public interface RequestSource {
    Request createConfigHolder();
}
