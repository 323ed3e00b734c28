package unnamed;

/**
 * The record MethodRegistrarTwo registers its field codes for; it has no fields of its own.
 */
public final class EncodedOption {
}
