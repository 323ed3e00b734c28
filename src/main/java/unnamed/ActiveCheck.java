package unnamed;

/**
 * Answers whether the thing it stands for is active now.
 */
public interface ActiveCheck {
    boolean isActive();
}
