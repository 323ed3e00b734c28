package unnamed;

/**
 * Maps one object to a ListenableResult.
 */
public interface Transformer {
    ListenableResult apply(Object object);
}
