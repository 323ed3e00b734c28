package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat cache database: inbox and room rows per list view (conversations), the messages of
 * each conversation, and cached people lists. It only mirrors server data, so a version change
 * drops and rebuilds the tables.
 */
public final class ChatCacheHelper extends SQLiteOpenHelper {
    /** Reserved for variants of the cache; 0 is the chat cache. */
    public final int kind;

    public ChatCacheHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE conversations (id INTEGER NOT NULL, view TEXT NOT NULL, position INTEGER NOT NULL,"
                + " type TEXT, otherHandle TEXT, otherName TEXT, otherPhotoThumbUrl TEXT, otherPhotoPos TEXT,"
                + " roomNumber TEXT, memberCount INTEGER, lastBody TEXT, lastSenderId INTEGER, lastMediaType TEXT,"
                + " unread INTEGER NOT NULL DEFAULT 0, lastMessageAt TEXT, PRIMARY KEY (view, id))");
        db.execSQL("CREATE TABLE messages (id INTEGER NOT NULL, conversationId INTEGER NOT NULL, senderId INTEGER NOT NULL,"
                + " body TEXT, status TEXT, createdAt TEXT, buttonsJson TEXT, mediaUrl TEXT, mediaType TEXT, mediaName TEXT,"
                + " mediaSize INTEGER, mediaDurationMs INTEGER, posterUrl TEXT, videoNote INTEGER NOT NULL DEFAULT 0,"
                + " replyJson TEXT, forwarded INTEGER NOT NULL DEFAULT 0, deletedForEveryone INTEGER NOT NULL DEFAULT 0,"
                + " linkPreviewJson TEXT, reactionsJson TEXT, PRIMARY KEY (conversationId, id))");
        db.execSQL("CREATE TABLE people (list TEXT NOT NULL, key TEXT NOT NULL, position INTEGER NOT NULL, json TEXT NOT NULL,"
                + " fetchedAt INTEGER NOT NULL, PRIMARY KEY (list, key))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS conversations");
        db.execSQL("DROP TABLE IF EXISTS messages");
        db.execSQL("DROP TABLE IF EXISTS people");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
