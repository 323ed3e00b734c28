package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The store of logged transport events: its database (made by an EventDatabaseHelper), the clock
 * its time stamps come from, and work run in one transaction.
 */
public final class LogStore {
    /** Gives the time now in ms. */
    public interface Clock {
        long getTime();
    }

    public final EventDatabaseHelper helper;
    public final Clock clock;

    public LogStore(EventDatabaseHelper helper, Clock clock) {
        this.helper = helper;
        this.clock = clock;
    }

    public SQLiteDatabase getDatabase() {
        return this.helper.getWritableDatabase();
    }

    /** Runs work on the database in one transaction and gives its result; a throw rolls it back. */
    public Object inTransaction(ValueMapper work) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = work.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
