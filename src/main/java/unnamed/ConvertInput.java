package unnamed;

/** The value a Converter reads. */
public interface ConvertInput {
}
