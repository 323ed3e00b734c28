/*
 * Writes a list into a SQLite cache as one atomic replace. Type 0 stores conversation objects
 * under a view key in the conversations table; any other type stores pairs of JSON and key under a
 * list key in the people table. Each write deletes the key's old rows and inserts the new ones in
 * list order with a zero-based position, all inside one transaction, so readers see either the old
 * list or the new one. The people branch also stamps every row with one fetch time and trims old
 * search lists.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class CacheWriteTask implements Runnable {

    public final int taskType;
    public final Context context;
    public final String key;
    /**
     * Untyped list: elements must be ChatConversation for type 0 and Pair2 of JSON string and
     * person key otherwise. A wrong element type throws ClassCastException, which rolls back the
     * transaction and is then swallowed by the catch.
     */
    public final ArrayList list;

    public CacheWriteTask(Context context, String key, ArrayList list, int taskType) {
        this.taskType = taskType;
        this.context = context;
        this.key = key;
        this.list = list;
    }

    // Replaces the cached rows for the key; type 0 stores conversations, any other type people. Failures are ignored.
    @Override
    public final void run() {
        int type = this.taskType;
        ArrayList list = this.list;
        String key = this.key;
        Context context = this.context;
        switch (type) {
            case 0: {
                ExecutorService executor = ChatCache.executor;
                try {
                    int position = 0;
                    SQLiteDatabase database = ChatCache.writableDb(context);
                    database.beginTransaction();
                    try {
                        // Removing the old rows first makes the stored list exactly the new one,
                        // so an empty list leaves the key with no rows.
                        database.delete("conversations", "view = ?", new String[]{key});
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextPosition = position + 1;
                            // Position only goes negative if the counter wraps past
                            // Integer.MAX_VALUE, so this guard never trips for realistic list
                            // sizes.
                            if (position < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            // Positions are zero-based list indexes, so the third conversation is
                            // stored with position 2.
                            database.insert("conversations", null, ChatCache.conversationValues((ChatConversation) next, key, position));
                            position = nextPosition;
                        }
                        // Reached only after every insert has run. If anything throws first,
                        // endTransaction rolls the delete back and the old rows remain.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (Throwable ignored) {
                }
                return;
            }
            default: {
                ExecutorService executor = ChatCache.executor;
                try {
                    SQLiteDatabase database = ChatCache.writableDb(context);
                    // Read once so all rows of this write share one fetchedAt, which the trimming
                    // query compares through MAX(fetchedAt).
                    long fetchedAt = System.currentTimeMillis();
                    database.beginTransaction();
                    try {
                        database.delete("people", "list = ?", new String[]{key});
                        Iterator iterator = list.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextPosition = position + 1;
                            if (position < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            Pair2 pair = (Pair2) next;
                            String json = (String) pair.first;
                            String personKey = (String) pair.second;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("list", key);
                            contentValues.put("key", personKey);
                            contentValues.put("position", Integer.valueOf(position));
                            contentValues.put("json", json);
                            contentValues.put("fetchedAt", Long.valueOf(fetchedAt));
                            // Conflict code 5 is CONFLICT_REPLACE, so a row that clashes with a
                            // unique constraint replaces the existing row instead of failing the
                            // write.
                            database.insertWithOnConflict("people", null, contentValues, 5);
                            position = nextPosition;
                        }
                        // Search result lists ("q:" keys) keep only the 20 most recently fetched.
                        if (StringMatcher.startsWith(key, "q:", false)) {
                            // Runs after the inserts in the same transaction, so the list just
                            // written has the newest fetchedAt and survives. With 21 search lists,
                            // the one whose latest fetch is oldest is deleted.
                            database.execSQL("DELETE FROM people WHERE list LIKE 'q:%' AND list NOT IN (\n                                SELECT list FROM people WHERE list LIKE 'q:%'\n                                GROUP BY list ORDER BY MAX(fetchedAt) DESC LIMIT 20\n                            )");
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (Throwable ignored) {
                }
                return;
            }
        }
    }
}
