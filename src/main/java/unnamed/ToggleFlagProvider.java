package unnamed;

/** Gives ToggleFlag's one instance (in supplier). */
public final class ToggleFlagProvider {
    public static final ToggleFlagProvider INSTANCE = new ToggleFlagProvider();

    public final Holder supplier = new Holder(new ToggleFlag());
}
