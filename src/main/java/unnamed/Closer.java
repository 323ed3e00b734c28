package unnamed;

/** Something that can be put back to its starting state. */
public interface Closer {
    void reset();
}
