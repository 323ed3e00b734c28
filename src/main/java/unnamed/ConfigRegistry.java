package unnamed;

/**
 * Registry of configuration entries; kind selects the table it keeps.
 */
public final class ConfigRegistry {
    public final int kind;

    public ConfigRegistry(int kind) {
        this.kind = kind;
    }
}
