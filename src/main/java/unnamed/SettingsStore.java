package unnamed;

/** The app's one settings store, installed once in StoreRegistry (StoreHolder.store). */
public final class SettingsStore {
}
