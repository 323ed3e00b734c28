package unnamed;

/** Told of the steps of an image load; the memory-cache lookup reports none. */
public interface LoadEventListener {
}
