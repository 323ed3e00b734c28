/*
 * Runs one of several unrelated background jobs chosen by kind, reading its inputs from the shared
 * payload, extra and conversationId fields. Kinds 1 to 3 write or read the messages table of the
 * ChatCache database, kinds 8 to 10 post forms to the room and TV endpoints, and the rest forward
 * values to camera, player, frame or timeline listeners. Each kind casts payload and extra to the
 * types it expects, so the constructor arguments must match the kind. Kinds 1, 2 and 3 catch their
 * own failures; any other exception leaves run() unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraCaptureSession;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackgroundTask2 implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 10 have their own cases and every other value,
     * negatives included, takes the default branch.
     */
    public final int kind;
    /**
     * Used as a conversation id only by kinds 1 to 3; other kinds pass it on as a plain long
     * argument, for example the creative id in kind 9.
     */
    public final long conversationId;
    /**
     * First input, whose type depends on kind: a Context for kinds 1 to 3, a String for kinds 8 to
     * 10, and a listener holder otherwise.
     */
    public final Object payload;
    /**
     * Second input, whose type also depends on kind, such as the message list in kinds 1 and 3 or
     * the result callback in kinds 2, 8 and 10.
     */
    public final Object extra;

    /**
     * Stores value as payload and callback as extra, the String-then-callback layout that kinds 8
     * and 10 read.
     */
    public BackgroundTask2(int kind, long id, ResultCallback9 callback, String value) {
        this.kind = kind;
        this.conversationId = id;
        this.payload = value;
        this.extra = callback;
    }

    @Override
    public final void run() {
        try {
            Object result;
            int i = this.kind;
            int start = 0;
            long id = this.conversationId;
            Object extra = this.extra;
            Object payload = this.payload;
            switch (i) {
                case 0:
                    ((CaptureCallbackAdapter) payload).callback.onCaptureSequenceCompleted((CameraCaptureSession) extra, -1, id);
                    return;


                case 1:
                    Context context = (Context) payload;
                    ArrayList messages = (ArrayList) extra;
                    ExecutorService executorService = ChatCache.executor;
                    try {
                        SQLiteDatabase database = ChatCache.writableDb(context);
                        database.beginTransaction();
                        try {
                            int size = messages.size();
                            for (int i2 = start; i2 < size; i2++) {
                                // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a message
                                // whose key already exists overwrites the stored row instead of
                                // failing the batch.
                                database.insertWithOnConflict("messages", null, ChatCache.messageValues(id, (ChatMessage) messages.get(i2)), 5);
                            }
                            // Marking success before endTransaction is what commits; if any insert
                            // throws, endTransaction rolls back every insert of this batch.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } catch (Throwable unused) {
                    }
                    // Any failure, including opening the database, is dropped here, so the caller
                    // gets no signal that the batch was not saved.
                    return;
                case 2:
                    Context c2 = (Context) payload;
                    ResultCallback9 callback = (ResultCallback9) extra;
                    ExecutorService executorService2 = ChatCache.executor;
                    try {
                        ArrayList arrayList = new ArrayList();
                        SQLiteDatabase database2 = ChatCache.writableDb(c2);
                        // Rows come back in ascending id order, and the id is bound as a query
                        // argument rather than concatenated into the SQL.
                        Cursor cursor = database2.rawQuery("SELECT * FROM messages WHERE conversationId = ? ORDER BY id ASC", new String[]{String.valueOf(id)});
                        try {
                            while (cursor.moveToNext()) {
                                arrayList.add(ChatCache.readMessage(cursor));
                            }
                        } catch (Throwable error) {
                            // Closes the cursor with the error attached and rethrows, so the outer
                            // catch turns it into a Failure; on success the cursor is closed after
                            // the loop instead.
                            CloseUtils.closeSuppressed(cursor, error);
                            throw error;
                        }
                        cursor.close();
                        result = arrayList;
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    // On any failure the callback gets EmptyList.INSTANCE instead of the list.
                    List list = (List) (result instanceof Failure ? EmptyList.INSTANCE : result);
                    // The callback runs later on the main handler's thread, not on this background
                    // thread.
                    ChatCache.mainHandler.post(new OnlineStatusTask(1, callback, list));
                    return;
                case 3:
                    Context c3 = (Context) payload;
                    List list2 = (List) extra;
                    ExecutorService executorService3 = ChatCache.executor;
                    try {
                        SQLiteDatabase database3 = ChatCache.writableDb(c3);
                        database3.beginTransaction();
                        try {
                            // Deleting and then inserting inside one transaction makes the swap
                            // all-or-nothing: if any insert throws, the rollback restores the old
                            // rows.
                            database3.delete("messages", "conversationId = ?", new String[]{String.valueOf(id)});
                            Iterator it = list2.iterator();
                            while (it.hasNext()) {
                                // Plain insert with no conflict mode; a duplicate key makes insert
                                // return -1 rather than throw, so that row is skipped while the
                                // rest commit.
                                database3.insert("messages", null, ChatCache.messageValues(id, (ChatMessage) it.next()));
                            }
                            database3.setTransactionSuccessful();
                        } finally {
                            database3.endTransaction();
                        }
                    } catch (Throwable unused2) {
                    }
                    return;
                case 4:
                    ((EventListener2) payload).onPositionDiscontinuity((Action) extra, id);
                    return;
                case 5:
                    ((ResultSink) payload).callback.onResult(FrameError.of(id, (Exception) extra));
                    return;
                case 6:
                    ((TimelineActions) payload).invoke((File) extra, id <= 0 ? 2000000L : id);
                    return;
                case 7:
                    ((ResultSink) payload).callback.onResult(FrameError.of(id, (Exception) extra));
                    return;
                case 8:
                    String handle = (String) payload;
                    EditorActionCallback callback2 = (EditorActionCallback) extra;
                    RoomApi roomApi = RoomApi.INSTANCE;
                    // The handle is URL-encoded as UTF-8, so a b&c is sent as handle=a+b%26c; this
                    // encoding call is where a checked exception can arise.
                    JSONObject response = RoomApi.postForm(Registry.concat(id, "/meetup/rooms/", "/invite"), "handle=" + URLEncoder.encode(handle, "UTF-8"));
                    ChatStartResult sendMediaResponse = null;
                    if (response != null) {
                        Object result2;
                        try {
                            // A parse failure is captured as a Failure instead of propagating, so
                            // a malformed reply still reaches the callback.
                            result2 = JsonParser.parse(response);
                        } catch (Throwable th2) {
                            result2 = new Failure(th2);
                        }
                        sendMediaResponse = (ChatStartResult) (result2 instanceof Failure ? null : result2);
                    }
                    // A null response and a parse failure both fall back to
                    // ChatStartResult.EMPTY, so the callback never receives null.
                    if (sendMediaResponse == null) {
                        sendMediaResponse = ChatStartResult.EMPTY;
                    }
                    RoomApi.postToMain(callback2, sendMediaResponse);
                    return;
                case 9:
                    String sessionId = (String) payload;
                    String event = (String) extra;
                    ExecutorService executorService4 = TvApi.backgroundExecutor;
                    // The response is ignored. With sessionId s1, id 42 and event view, the body
                    // is platform=android&sessionId=s1&creativeId=42&event=view.
                    TvApi.postForm("/meetup/tv/ads/event", "platform=android&sessionId=" + URLEncoder.encode(sessionId, "UTF-8") + "&creativeId=" + id + "&event=" + URLEncoder.encode(event, "UTF-8"));
                    return;
                case 10:
                    String selectedEmoji = (String) payload;
                    ResultCallback9 callback3 = (ResultCallback9) extra;
                    ExecutorService executorService5 = TvApi.backgroundExecutor;
                    JSONObject reactionResponse = TvApi.postFormLongRead(Registry.concat(id, "/meetup/tv/comments/", "/react"), "emoji=" + URLEncoder.encode(selectedEmoji, "UTF-8"));
                    // Stays null unless the reply has ok set to true, so the callback gets null
                    // for a missing or refused reply but an empty list when ok is true and
                    // reactions is absent.
                    List reactionList = null;
                    if (reactionResponse != null && reactionResponse.optBoolean("ok")) {
                        JSONArray reactions = reactionResponse.optJSONArray("reactions");
                        reactionList = new ArrayList();
                        if (reactions != null) {
                            int length = reactions.length();
                            for (int i3 = 0; i3 < length; i3++) {
                                // Entries that are not objects come back null from optJSONObject
                                // and are skipped.
                                JSONObject item = reactions.optJSONObject(i3);
                                if (item != null) {
                                    String emoji = item.optString("emoji");
                                    emoji.getClass();
                                    // Missing fields fall back: count to 1 and mine to false,
                                    // while optString yields an empty emoji.
                                    int count = item.optInt("count", 1);
                                    boolean mine = item.optBoolean("mine", false);
                                    reactionList.add(new ChatReaction(count, emoji, mine));
                                }
                            }
                        }
                    }
                    TvApi.postOnMainThread(callback3, reactionList);
                    return;
                default:
                    VideoSurfaceCallbacks videoSurfaceCallbacks = ((SessionHolder3) payload).callbacks;
                    String tag = AtomTypeNames.tag;
                    ExoPlayerHandle target = videoSurfaceCallbacks.target;
                    MetricsCollector collector = target.metricsCollector;
                    ValueOwner eventInfo = collector.currentEventTime();
                    // Event 26 is recorded on every call, but listeners are notified only when
                    // extra is the same object as currentOutput, compared by reference.
                    collector.sendEvent(eventInfo, 26, new ConstantHolder(eventInfo, extra, id));
                    if (target.currentOutput == extra) {
                        target.listeners.dispatch(26, new MultiTaskHandler(10));
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only marks the path as ending, and the
            // original throwable, checked or not, propagates as is.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the same fields as the next constructor; the two differ only in whether id or extra
     * comes second, so callers select one by argument types.
     */
    public BackgroundTask2(Object payload, long id, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.conversationId = id;
        this.extra = extra;
    }

    public BackgroundTask2(Object payload, Object extra, long id, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.conversationId = id;
    }

    // Rethrows checked exceptions (such as those from URLEncoder) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // the throwable is thrown without wrapping.
        throw (T) thrown;
    }
}
