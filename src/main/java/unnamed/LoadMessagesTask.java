package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Reads the chat cache on ChatCache's executor and posts the rows to the callback on the main
 * thread: kind 0 the people list key (ChatCache.fetchMessagesAsync; the JSON rows saved by
 * saveBatchAsync, in list order, as CachedEntries), kind 1 the conversations cached for inbox view
 * key (in list order). A cache that can't be read posts an empty list.
 */
public final class LoadMessagesTask implements Runnable {
    public final int kind;
    public final ResultCallback9 callback;
    public final Context context;
    public final String key;

    public LoadMessagesTask(int kind, ResultCallback9 callback, Context context, String key) {
        this.kind = kind;
        this.callback = callback;
        this.context = context;
        this.key = key;
    }

    @Override
    public void run() {
        if (kind == 0) {
            List entries = new ArrayList();
            long fetchedAt = 0L;
            try {
                SQLiteDatabase db = ChatCache.writableDb(context);
                try (Cursor cursor = db.query("people", new String[]{"json", "fetchedAt"}, "list = ?", new String[]{key}, null, null, "position ASC")) {
                    while (cursor.moveToNext()) {
                        entries.add(new JSONObject(cursor.getString(0)));
                        fetchedAt = Math.max(fetchedAt, cursor.getLong(1));
                    }
                }
            } catch (Throwable e) {
                entries = new ArrayList();
                fetchedAt = 0L;
            }
            CachedEntries cached = new CachedEntries(entries, fetchedAt);
            ChatCache.mainHandler.post(() -> callback.invoke(cached));
            return;
        }
        List rows = new ArrayList();
        try {
            SQLiteDatabase db = ChatCache.writableDb(context);
            {
                try (Cursor cursor = db.query("conversations", null, "view = ?", new String[]{key}, null, null, "position ASC")) {
                    while (cursor.moveToNext()) {
                        rows.add(ChatCache.readConversation(cursor));
                    }
                }
            }
        } catch (Throwable e) {
            rows = new ArrayList();
        }
        List result = rows;
        ChatCache.mainHandler.post(() -> callback.invoke(result));
    }
}
