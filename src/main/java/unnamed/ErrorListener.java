package unnamed;

/** Hears that a still-capture request failed. */
public interface ErrorListener {
}
