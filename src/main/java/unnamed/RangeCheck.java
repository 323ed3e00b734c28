package unnamed;

/**
 * Tests five int values together.
 */
public interface RangeCheck {
    boolean test(int a, int b, int c, int d, int e);
}
