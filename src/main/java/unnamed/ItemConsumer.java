package unnamed;

/**
 * Scores an item; a higher score is preferred.
 */
public interface ItemConsumer {
    int rank(Object item);
}
