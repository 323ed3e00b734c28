package unnamed;

/** Marks a node that holds no value and only keeps a place. */
public interface Placeholder {
}
