package unnamed;

/** An animation made for a page's entry or exit. */
public interface AnimatedValue {
}
