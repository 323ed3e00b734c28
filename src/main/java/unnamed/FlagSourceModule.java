package unnamed;

/**
 * Hands out the one {@link SecondFlags}.
 */
public final class FlagSourceModule implements ValueSupplier {
    public static final FlagSourceModule INSTANCE = new FlagSourceModule();
    private final SecondFlags flags = new SecondFlags();

    @Override
    public SecondFlags get() {
        return flags;
    }
}
