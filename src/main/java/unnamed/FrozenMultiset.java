package unnamed;

import java.util.Set;

/**
 * An immutable collection that may hold an element several times.
 */
public interface FrozenMultiset {
    /** The distinct elements. */
    Set elementSet();
}
