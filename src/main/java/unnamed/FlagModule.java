package unnamed;

/**
 * Hands out the one {@link FirstFlags}; supplier holds it.
 */
public final class FlagModule {
    public static final FlagModule INSTANCE = new FlagModule();
    public final Holder supplier = new Holder(new FirstFlags());
}
