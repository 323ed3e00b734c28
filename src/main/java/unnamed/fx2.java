package unnamed;

/** Maps one value filed under a key. */
public interface fx2 {
    Object map(Object key, Object value);
}
