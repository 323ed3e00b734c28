package unnamed;

/** Maps one value filed under a key. */
public interface KeyValueMapper {
    Object map(Object key, Object value);
}
