package unnamed;

/**
 * The default configuration record of one kind (3: the shared defaults); no other members are
 * used.
 */
public final class OptionalModuleSupplier {
    public final int kind;

    public OptionalModuleSupplier(int kind) {
        this.kind = kind;
    }
}
