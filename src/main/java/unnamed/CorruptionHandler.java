package unnamed;

/** Kind 15: a corrupted preferences file is replaced by empty preferences. */
public final class CorruptionHandler {
    public final int kind;

    public CorruptionHandler(int kind) {
        this.kind = kind;
    }

    public EditablePreferences handleCorruption(PreferencesCorruptedException e) {
        return new EditablePreferences(true);
    }
}
