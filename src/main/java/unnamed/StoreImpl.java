package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * A preferences store over one file. The first read runs the migrations (each a CoroutineBlock of
 * kind 8 applying its list to the data); an update reads the current data, lets the transform edit
 * a copy and writes it back when it changed. Updates run one at a time.
 */
public final class StoreImpl {
    public final FileStorage storage;
    public final List migrations;
    public final CorruptionHandler corruptionHandler;
    public final DispatchContext scope;
    private EditablePreferences current;

    public StoreImpl(FileStorage storage, List migrations, CorruptionHandler corruptionHandler, DispatchContext scope) {
        this.storage = storage;
        this.migrations = migrations;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }

    /** The current data, read (and migrated) on first use. */
    public synchronized EditablePreferences getData() throws IOException {
        if (current == null) {
            EditablePreferences data;
            try {
                data = storage.read();
            } catch (PreferencesCorruptedException e) {
                data = corruptionHandler.handleCorruption(e);
                storage.write(data);
            }
            for (Object migration : migrations) {
                EditablePreferences migrated = ((CoroutineBlock) migration).migrate(data);
                if (migrated != data) {
                    data = migrated;
                    storage.write(data);
                }
            }
            current = data;
        }
        return current;
    }

    /** Applies transform (current data -> new data) and stores a changed result; returns the data now held. */
    public synchronized EditablePreferences updateData(ResultCallback9 transform) throws IOException {
        EditablePreferences before = getData();
        EditablePreferences after = (EditablePreferences) transform.invoke(before);
        if (!after.asMap().equals(before.asMap())) {
            storage.write(after);
        }
        current = after;
        return after;
    }
}
