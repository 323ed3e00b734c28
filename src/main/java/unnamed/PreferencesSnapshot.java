package unnamed;

/** A state of a preferences store: the preferences as one map. */
public abstract class PreferencesSnapshot {
}
