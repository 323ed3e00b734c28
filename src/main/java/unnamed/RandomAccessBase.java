/*
 * Abstract mutable list base tagged RandomAccess, so generic algorithms may treat indexed access
 * as fast.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessBase extends AbstractMutableList implements RandomAccess {
}
