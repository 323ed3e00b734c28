package unnamed;

/** The value a Converter produces. */
public interface ConvertOutput {
}
