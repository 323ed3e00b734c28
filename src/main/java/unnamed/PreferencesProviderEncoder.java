package unnamed;

/**
 * Encoder registered for PreferencesProvider; that type has no fields, so nothing is written.
 */
public final class PreferencesProviderEncoder implements ProcessorMarker {
    public static final PreferencesProviderEncoder INSTANCE = new PreferencesProviderEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PreferencesProvider has no fields to write.
    }
}
