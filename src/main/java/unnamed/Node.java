package unnamed;

/** An entry of a future's listener stack (see Timeline2), swapped in by compare-and-set. */
public abstract class Node {
}
