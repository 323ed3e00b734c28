package unnamed;

/** Where the one settings store is installed; set once, under the class lock. */
public final class StoreRegistry {
    public static SettingsStore instance;
}
