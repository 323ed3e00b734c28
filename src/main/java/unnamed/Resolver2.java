package unnamed;

/**
 * Single-method contract; resolve is handed the caller's continuation.
 */
public interface Resolver2 {
    Object resolve(Continuation cont);
}
