package unnamed;

/** The value a tree walk combines from a node's children. */
public class TreeValue {
}
