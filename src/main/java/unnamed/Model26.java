package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ConverterRegistry2} as its encoder.
 */
public final class Model26 {
}
