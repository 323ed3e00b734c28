package unnamed;

/** A synchronous step of a future chain: the result for input. */
public interface Transform {
    Object transform(Object input);
}
