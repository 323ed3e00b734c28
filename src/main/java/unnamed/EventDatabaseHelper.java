/*
 * Creates and keeps the SQLite schema for queued events. onConfigure turns on foreign keys, so the
 * ON DELETE CASCADE clauses work: deleting a transport context removes its events, and deleting an
 * event removes its metadata and payload rows. Any version change, up or down, drops every table
 * and builds them again, so queued data does not survive it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database of queued analytics events: their transport contexts, events, payloads and drop counts. */
public final class EventDatabaseHelper extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 7;

    public EventDatabaseHelper(int version, Context context, String name) {
        // No cursor factory is passed; the version given here is compared with the stored one to
        // choose onCreate, onUpgrade or onDowngrade.
        super(context, name, null, version);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite keeps foreign keys off for each connection unless told otherwise, and onConfigure
        // runs on every open, before create or upgrade.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        // Keeps one context row per backend, priority and extras; a duplicate insert breaks the
        // constraint, though SQLite treats NULL extras as distinct.
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX events_backend_id on events(context_id)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
        // One payload may span several rows, ordered by sequence_num; the composite key allows
        // each sequence number once per event.
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE, PRIMARY KEY (sequence_num, event_id))");
        // One counter row per log source and reason.
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        // Seeds the single row with the current wall-clock time, so the last-upload time has a
        // value from the start.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{System.currentTimeMillis()});
    }

    /** Queued events are only a cache: a schema change starts them over. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables are dropped first because the CREATE TABLE statements have no IF NOT EXISTS and
        // would fail on existing tables.
        dropAll(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rebuilds here as well, because SQLiteOpenHelper's default onDowngrade throws.
        onUpgrade(db, oldVersion, newVersion);
    }

    private static void dropAll(SQLiteDatabase db) {
        // Children go before parents (payloads and metadata, then events, then contexts), so no
        // table is dropped while another still references it.
        for (String table : new String[]{"event_payloads", "event_metadata", "events", "transport_contexts", "log_event_dropped", "global_log_event_state"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }
}
