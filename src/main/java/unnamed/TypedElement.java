package unnamed;

/** An element that names its type as a four-character code packed into an int. */
public interface TypedElement {
    int getType();
}
