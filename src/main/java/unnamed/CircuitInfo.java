package unnamed;

/** A circuit a CircuitRepository load works on, kept by its continuation across a suspension. */
public final class CircuitInfo {
}
