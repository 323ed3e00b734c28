package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ConverterStub} as its encoder.
 */
public final class Model87 {
}
