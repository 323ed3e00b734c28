/*
 * Local SQLite cache for chat data: messages, conversations and rooms become ContentValues rows
 * and are rebuilt from cursors. List and nested fields are stored as JSON text and booleans as 0/1
 * integers. fetchMessagesAsync, preload and saveBatchAsync each hand a task built with the
 * application context to one single-thread executor, so queued cache work runs one task at a time
 * in submission order. writableDb creates the database helper on first use and keeps it in a
 * static field for later calls.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChatCache {
    /**
     * A single worker thread, so submitted tasks never overlap and start in the order they were
     * queued.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first writableDb call creates the helper.
     */
    public static ChatCacheHelper database;

    public static void fetchMessagesAsync(Context context, String conversationId, ResultCallback9 onComplete) {
        Objects.requireNonNull(context, "context");
        // Only the application context goes into the task, so a queued task does not keep the
        // caller's context, such as an Activity, reachable.
        LoadMessagesTask task = new LoadMessagesTask(0, onComplete, context.getApplicationContext(), conversationId);
        executor.execute(task);
    }

    public static void preload(Context context) {
        Objects.requireNonNull(context, "context");
        // Runs on the same worker as every other cache task, after anything queued before it.
        BackgroundTask3 task = new BackgroundTask3(context.getApplicationContext(), 0);
        executor.execute(task);
    }

    public static void saveBatchAsync(Context context, String view, List dtos, int max, ResultCallback9 toRow) {
        Objects.requireNonNull(context, "context");
        Context appContext = context.getApplicationContext();
        // The limit, dto serialization and toRow mapping all run on the calling thread, and only
        // the finished (json, row) pairs reach the executor. Each element must be a JSONObject, or
        // the loop throws ClassCastException.
        Iterable taken = (Iterable) ListUtils.take((Iterable) dtos, max);
        ArrayList entries = new ArrayList<>(ListUtils.sizeHint(taken, 10));
        for (JSONObject dto : (Iterable<JSONObject>) taken) {
            String json = dto.toString();
            Object row = toRow.invoke(dto);
            entries.add(new Pair2(json, row));
        }
        CacheWriteTask task = new CacheWriteTask(appContext, view, entries, 1);
        executor.execute(task);
    }

    /**
     * Required columns go through getColumnIndexOrThrow, which throws IllegalArgumentException
     * when the cursor lacks them. Malformed text in any JSON column throws JSONException. A null
     * body or createdAt becomes an empty string, and a null status becomes "sent".
     */
    public static ChatMessage readMessage(Cursor cursor) throws JSONException {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        long senderId = cursor.getLong(cursor.getColumnIndexOrThrow("senderId"));
        String body = CursorUtils.getString(cursor, "body");
        body = body == null ? "" : body;
        String status = CursorUtils.getString(cursor, "status");
        status = status == null ? "sent" : status;
        String createdAt = CursorUtils.getString(cursor, "createdAt");
        createdAt = createdAt == null ? "" : createdAt;
        String buttonsJson = CursorUtils.getString(cursor, "buttonsJson");
        List buttons;
        // A NULL buttonsJson column yields a null list, while "[]" yields an empty list. This
        // matches messageValues, which writes NULL only when buttons is null.
        if (buttonsJson != null) {
            JSONArray buttonsArray = new JSONArray(buttonsJson);
            IntRange buttonIndices = MathUtils2.range(0, buttonsArray.length());
            ArrayList buttonList = new ArrayList<>();
            buttons = buttonList;
            Iterator buttonIterator = buttonIndices.iterator();
            while (true) {
                IntRangeIterator rangeIterator = (IntRangeIterator) buttonIterator;
                if (!rangeIterator.hasNext) {
                    break;
                }
                // Missing entries are skipped
                String button = buttonsArray.optString(rangeIterator.nextInt(), null);
                if (button != null) {
                    buttonList.add(button);
                }
            }
        } else {
            buttons = null;
        }
        String mediaUrl = CursorUtils.getString(cursor, "mediaUrl");
        String mediaType = CursorUtils.getString(cursor, "mediaType");
        String mediaName = CursorUtils.getString(cursor, "mediaName");
        Long mediaSize = CursorUtils.getLongOrNull(cursor, "mediaSize");
        Long mediaDurationMs = CursorUtils.getLongOrNull(cursor, "mediaDurationMs");
        String posterUrl = CursorUtils.getString(cursor, "posterUrl");
        // Booleans are stored as integers, and only the value 1 counts as true, so 0 or any other
        // number gives false.
        boolean videoNote = cursor.getInt(cursor.getColumnIndexOrThrow("videoNote")) == 1;
        String replyJson = CursorUtils.getString(cursor, "replyJson");
        ReplyInfo2 reply = replyJson != null ? ReplyInfoParser.parse(new JSONObject(replyJson)) : null;
        boolean forwarded = cursor.getInt(cursor.getColumnIndexOrThrow("forwarded")) == 1;
        boolean deletedForEveryone = cursor.getInt(cursor.getColumnIndexOrThrow("deletedForEveryone")) == 1;
        ChatLinkPreview linkPreview = null;
        String linkPreviewJson = CursorUtils.getString(cursor, "linkPreviewJson");
        if (linkPreviewJson != null) {
            // The url uses optString, so a missing key gives "" rather than null. The other four
            // fields go through JsonStrings.optStringOrNull.
            String json = linkPreviewJson;
            JSONObject jsJson = new JSONObject(json);
            linkPreview = new ChatLinkPreview(jsJson.optString("url"), JsonStrings.optStringOrNull("title", jsJson), JsonStrings.optStringOrNull("description", jsJson), JsonStrings.optStringOrNull("imageUrl", jsJson), JsonStrings.optStringOrNull("domain", jsJson));
        }

        String reactionsJson = CursorUtils.getString(cursor, "reactionsJson");
        List reactions;
        if (reactionsJson != null) {
            JSONArray reactionsArr = new JSONArray(reactionsJson);
            IntRange indices = MathUtils2.range(0, reactionsArr.length());
            ArrayList reactionList = new ArrayList<>(ListUtils.sizeHint(indices, 10));
            reactions = reactionList;
            Iterator reactionIterator = indices.iterator();
            while (true) {
                IntRangeIterator rangeIterator = (IntRangeIterator) reactionIterator;
                if (!rangeIterator.hasNext) {
                    break;
                }
                // Each reaction entry must be a JSON object, or getJSONObject throws. A missing
                // emoji reads as "", a missing count as 0 and a missing mine as false.
                JSONObject jsonObject = reactionsArr.getJSONObject(rangeIterator.nextInt());
                String emoji = jsonObject.optString("emoji");
                int count = jsonObject.optInt("count");
                boolean mine = jsonObject.optBoolean("mine");
                reactionList.add(new ChatReaction(count, emoji, mine));
            }
        } else {
            // A NULL reactionsJson gives an empty list rather than null, unlike buttons.
            reactions = EmptyList.INSTANCE;
        }

        // Fields the cache never stores are rebuilt as null or false here, so a message read back
        // loses whatever it held in them before caching.
        return new ChatMessage(id, senderId, body, status, createdAt, buttons, mediaUrl, mediaType, mediaName, mediaSize, mediaDurationMs, posterUrl, reply, forwarded, deletedForEveryone, linkPreview, reactions, (String) null, (List) null, (AnalyticsCard) null, (Integer) null, (StatusPreview) null, (Long) null, false, false, videoNote);
    }

    public static ChatConversation readConversation(Cursor cursor) {
        // A missing photo position falls back to "50% 50%". The view and position columns written
        // by conversationValues are not read back.
        String photoPos = CursorUtils.getString(cursor, "otherPhotoPos");
        return new ChatConversation(cursor.getLong(cursor.getColumnIndexOrThrow("id")), CursorUtils.getString(cursor, "otherHandle"), CursorUtils.getString(cursor, "otherName"), CursorUtils.getString(cursor, "otherPhotoThumbUrl"), photoPos == null ? "50% 50%" : photoPos, CursorUtils.getString(cursor, "lastBody"), CursorUtils.getLongOrNull(cursor, "lastSenderId"), CursorUtils.getString(cursor, "lastMediaType"), cursor.getInt(cursor.getColumnIndexOrThrow("unread")), CursorUtils.getString(cursor, "lastMessageAt"), false, false, false, false, 64512);
    }

    /**
     * Column names and encodings mirror readMessage, so a row written here can be rebuilt there.
     * conversationId is the only column that readMessage ignores.
     */
    public static ContentValues messageValues(long conversationId, ChatMessage message) throws JSONException {
        ContentValues cv = new ContentValues();
        cv.put("id", message.id);
        cv.put("conversationId", conversationId);
        cv.put("senderId", message.senderId);
        cv.put("body", message.body);
        cv.put("status", message.status);
        cv.put("createdAt", message.createdAt);
        List buttons = message.buttons;
        cv.put("buttonsJson", buttons != null ? new JSONArray((Collection) buttons).toString() : null);
        cv.put("mediaUrl", message.mediaUrl);
        cv.put("mediaType", message.mediaType);
        cv.put("mediaName", message.mediaName);
        cv.put("mediaSize", message.mediaSize);
        cv.put("mediaDurationMs", message.mediaDurationMs);
        cv.put("posterUrl", message.posterUrl);
        ReplyInfo2 replyInfo = message.reply;
        String replyJson = null;
        if (replyInfo != null) {
            // JSONObject.put with a null value removes the key, so a null reply body or mediaType
            // is left out of the JSON rather than stored as null.
            replyJson = (new JSONObject()).put("id", replyInfo.id).put("senderId", replyInfo.senderId).put("body", replyInfo.body).put("mediaType", replyInfo.mediaType).put("deleted", replyInfo.deleted).toString();
        }

        cv.put("replyJson", replyJson);
        cv.put("forwarded", message.forwarded ? 1 : 0);
        cv.put("deletedForEveryone", message.deletedForEveryone ? 1 : 0);
        ChatLinkPreview linkPreview = message.linkPreview;
        String linkPreviewJson = null;
        if (linkPreview != null) {
            // Under the same put rule a null url is left out, and readMessage then reads it back
            // as "" through optString.
            linkPreviewJson = (new JSONObject()).put("url", linkPreview.url).put("title", linkPreview.title).put("description", linkPreview.description).put("imageUrl", linkPreview.imageUrl).put("domain", linkPreview.domain).toString();
        }

        cv.put("linkPreviewJson", linkPreviewJson);
        Iterable reactionItems = (Iterable) message.reactions;
        ArrayList reactions = new ArrayList<>(ListUtils.sizeHint(reactionItems, 10));

        for (ChatReaction reaction : (Iterable<ChatReaction>) reactionItems) {
            JSONObject reactionObject = (new JSONObject()).put("emoji", reaction.emoji).put("count", reaction.count).put("mine", reaction.mine);
            reactions.add(reactionObject);
        }

        // Written even when there are no reactions, as "[]", so readMessage gets an empty list
        // back.
        cv.put("reactionsJson", (new JSONArray(reactions)).toString());
        cv.put("videoNote", message.videoNote ? 1 : 0);
        return cv;
    }

    /**
     * Stores the view name and the list position passed in alongside the conversation fields.
     */
    public static ContentValues conversationValues(ChatConversation conversation, String view, int position) {
        ContentValues cv = new ContentValues();
        cv.put("id", conversation.id);
        cv.put("view", view);
        cv.put("position", position);
        cv.put("otherHandle", conversation.otherHandle);
        cv.put("otherName", conversation.otherName);
        cv.put("otherPhotoThumbUrl", conversation.otherPhotoThumbUrl);
        cv.put("otherPhotoPos", conversation.otherPhotoPos);
        cv.put("lastBody", conversation.lastBody);
        cv.put("lastSenderId", conversation.lastSenderId);
        cv.put("lastMediaType", conversation.lastMediaType);
        cv.put("unread", conversation.unread);
        cv.put("lastMessageAt", conversation.lastMessageAt);
        return cv;
    }

    public static SQLiteDatabase writableDb(Context ctx) {
        SQLiteOpenHelper helper = database;
        if (helper == null) {
            // Only the first call builds the helper, from the application context. Later calls
            // reuse it, whatever ctx they pass.
            helper = database = new ChatCacheHelper(ctx.getApplicationContext(), "chat_cache.db", (SQLiteDatabase.CursorFactory) null, 6, 0);
        }

        return helper.getWritableDatabase();
    }

    public static RoomRow readRoom(Cursor c) {
        String roomNumber = CursorUtils.getString(c, "roomNumber");
        String otherName = CursorUtils.getString(c, "otherName");
        int memberCountIndex = c.getColumnIndex("memberCount");
        // getColumnIndex returns -1 for an absent column, so a cursor without memberCount, or with
        // a NULL value there, gives a member count of 0 instead of throwing.
        Integer memberCount = memberCountIndex >= 0 && !c.isNull(memberCountIndex) ? Integer.valueOf(c.getInt(memberCountIndex)) : null;
        // roomNumber and otherName default to "", and every room read here gets the fixed string
        // "member".
        return new RoomRow(c.getLong(c.getColumnIndexOrThrow("id")), roomNumber == null ? "" : roomNumber, otherName == null ? "" : otherName, CursorUtils.getString(c, "otherPhotoThumbUrl"), "member", memberCount != null ? memberCount.intValue() : 0, CursorUtils.getString(c, "lastBody"), CursorUtils.getLongOrNull(c, "lastSenderId"), CursorUtils.getString(c, "otherHandle"), c.getInt(c.getColumnIndexOrThrow("unread")), CursorUtils.getString(c, "lastMessageAt"), false);
    }

    public static ContentValues roomValues(RoomRow room, int position) {
        ContentValues cv = new ContentValues();
        // Room rows reuse the conversation column names and add type "ROOM", roomNumber and
        // memberCount. The view is always "rooms", and lastSenderName goes into otherHandle, which
        // readRoom passes back as its otherHandle argument.
        cv.put("id", room.id);
        cv.put("view", "rooms");
        cv.put("position", position);
        cv.put("type", "ROOM");
        cv.put("otherHandle", room.lastSenderName);
        cv.put("otherName", room.name);
        cv.put("otherPhotoThumbUrl", room.photoThumbUrl);
        cv.put("roomNumber", room.roomNumber);
        cv.put("memberCount", room.memberCount);
        cv.put("lastBody", room.lastBody);
        cv.put("lastSenderId", room.lastSenderId);
        cv.put("unread", room.unread);
        cv.put("lastMessageAt", room.lastMessageAt);
        return cv;
    }
}
