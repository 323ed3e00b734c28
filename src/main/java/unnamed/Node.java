package unnamed;

/** An entry of a future's listener stack (see AbstractFutureState), swapped in by compare-and-set. */
public abstract class Node {
}
