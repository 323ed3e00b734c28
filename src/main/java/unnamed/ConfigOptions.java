package unnamed;

/**
 * A set of config options picked by kind (for example {@link ProtoConstants#DEFAULT_OPTIONS}, kind
 * 3); {@link ConfigValues} carries one.
 */
public final class ConfigOptions {
    public final int kind;

    public ConfigOptions(int kind) {
        this.kind = kind;
    }
}
