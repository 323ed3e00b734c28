package unnamed;

/** The encoder a suspended image load writes its result to the cache with. */
public interface BitmapEncoder {
}
