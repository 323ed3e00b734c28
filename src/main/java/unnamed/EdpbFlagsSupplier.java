package unnamed;

/**
 * Holds the one EdpbFlags instance the measurement code reads its EDPB flag through.
 */
public final class EdpbFlagsSupplier {
    public static final EdpbFlagsSupplier INSTANCE = new EdpbFlagsSupplier();
    public final ValueHolder holder = new ValueHolder(new EdpbFlags());
}
