package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ConverterRegistry} as its encoder.
 */
public final class Model31 {
}
