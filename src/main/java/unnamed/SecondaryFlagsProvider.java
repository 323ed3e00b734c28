/*
 * Hands out one SecondaryFlags, created when this class loads; get() returns the value of the
 * holder it sits in.
 */
package unnamed;

/**
 * Supplies the shared {@link SecondaryFlags}.
 */
public final class SecondaryFlagsProvider implements ValueSupplier {
    public static final SecondaryFlagsProvider INSTANCE = new SecondaryFlagsProvider();
    public final Holder provider = new Holder(new SecondaryFlags());

    @Override
    public final SecondaryFlags get() {
        return (SecondaryFlags) this.provider.value;
    }
}
