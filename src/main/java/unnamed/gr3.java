package unnamed;

/** A listener told of one value. */
public interface gr3 {
    void G(Object value);
}
