package unnamed;

/** A converted value as a converter's default kind hands it on. */
public interface Output {
}
