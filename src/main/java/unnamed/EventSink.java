package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The local event store of the upload side, a SQLite database in the app's files.
 */
public final class EventSink {
    public final MeasurementService service;
    /** The analytics hub (ChatActivity). */
    public final Object owner;
    private SQLiteDatabase database;
    private boolean initialized;

    public EventSink(MeasurementService service) {
        this.service = service;
        this.owner = service.owner;
    }

    public void init() {
        service.initCount++;
        initialized = true;
    }

    /** Opens the database and creates its tables when missing. */
    public void prepare() {
        SQLiteDatabase db = getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
    }

    public void ensureInitialized() {
        initialized = true;
    }

    public void ensureReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Whether the trigger_uris table exists. */
    public boolean hasTable() {
        try (Cursor cursor = getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"trigger_uris"})) {
            return cursor.moveToFirst();
        }
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            Context context = ((ChatActivity) owner).context;
            database = context.openOrCreateDatabase("measurement_local.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }
}
