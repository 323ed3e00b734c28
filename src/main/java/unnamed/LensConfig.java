package unnamed;

/** The camera (lens) configuration a camera component is made for. */
public final class LensConfig {
}
