/*
 * Runs one of many small deferred jobs picked by the integer action code, with task and target
 * holding the two operands that each case casts to its own types. The jobs cover camera and audio
 * shutdown, audio routing, media and capture callbacks, call requests to a server, listener
 * bookkeeping, and a cached room list kept in SQLite. Some cases schedule more instances: action 9
 * posts action 10 to a handler, and action 28 reads rows and then posts action 26 to deliver them.
 * run wraps every case so that any Throwable, checked or not, leaves through rethrowUnchecked.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Handler;
import android.util.Log;

import com.dranotix.dranotix.call.CallActionReceiver;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Instances never change after construction. The caller must pair each action with operands of the
 * types that case casts to, or run throws ClassCastException.
 */
public final class CallActionTask implements Runnable {
    /**
     * Picks the branch in run. Values 0 to 28 have their own cases, and every other value falls to
     * the default, which rewrites the room list.
     */
    public final int action;
    /**
     * The first and second operands. Their meaning depends only on action; for action 14, for
     * example, they are the pending broadcast result and the call id.
     */
    public final Object task;
    public final Object target;

    /**
     * Builds a hangup job with action 14: run sends the end-call request and then finishes the
     * broadcast result. Only the result and the call id are kept.
     */
    public CallActionTask(CallActionReceiver receiver, BroadcastReceiver.PendingResult result, String callId) {
        this.action = 14;
        this.task = result;
        this.target = callId;
    }

    /**
     * Tears down a camera presence source, stops its worker thread, then completes done. Because
     * of the getAndSet on released, the teardown block runs at most once per resources object. A
     * later call skips it but still reaches the thread shutdown and done.complete.
     */
    private void releaseSource() {
        ReleaseRequest request = (ReleaseRequest) this.task;
        DeferredHolder done = (DeferredHolder) this.target;
        CameraResources resources = request.resources;
        if (!((AtomicBoolean) resources.released).getAndSet(true)) {
            PresenceState presence = (PresenceState) resources.presence;
            presence.getClass();
            // Returns presence to its empty state: inactive, no current value, a count of zero and
            // no pending items. The three fields guarded by lock are cleared together while
            // holding it.
            presence.active = false;
            synchronized (presence.lock) {
                presence.current = null;
                presence.count = 0;
                presence.pending.clear();
            }
            AudioRouter router = (AudioRouter) resources.router;
            router.getClass();
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet lets only one caller stop the collection. The running job, if there is
            // one, is cancelled and its reference cleared.
            if (((AtomicBoolean) router.collecting).compareAndSet(true, false)) {
                Job2 job = (Job2) router.current;
                if (job != null) {
                    job.cancel(null);
                }
                router.current = null;
            }
            // Closes the cache entry only when the store reports it initialized. An entry that is
            // already closed fails the check with IllegalStateException, so each entry is closed
            // once.
            if (((CacheStore) resources.cache).isInitialized()) {
                CacheEntry entry = (CacheEntry) ((CacheStore) resources.cache).getValue();
                synchronized (entry.lock) {
                    if (entry.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((CacheBacking) entry.owner.backing.get()).close();
                    entry.closed = true;
                }
            }
        }
        // When a worker thread exists, a ManagedExecutor is shut down under its lock (skipped if
        // it is already shut down) before the thread is quit.
        if (request.thread != null) {
            Executor executor = request.executor;
            if (executor instanceof ManagedExecutor) {
                ManagedExecutor managed = (ManagedExecutor) executor;
                synchronized (managed.lock) {
                    if (!managed.delegate.isShutdown()) {
                        managed.delegate.shutdown();
                    }
                }
            }
            request.thread.quit();
        }
        // done is completed with null after all teardown, whether or not this call did the
        // release.
        done.complete(null);
    }

    public CallActionTask(int action, Object target, Object data) {
        this.action = action;
        this.task = target;
        this.target = data;
    }

    @Override
    public final void run() {
        // Any Throwable from a case is rethrown unchanged by rethrowUnchecked. This includes
        // checked ones, such as the JSON building in cases 14 and 16 or the URL encoding in case
        // 25.
        try {
            switch (this.action) {
                case 0: {
                    SessionState2 state = (SessionState2) this.task;
                    ImageCallback listener = (ImageCallback) this.target;
                    listener.onSessionState(state);
                    break;
                }
                case 1: {
                    CodecTaskHost host = (CodecTaskHost) this.task;
                    DispatchTask7 dispatchTask = (DispatchTask7) this.target;
                    ((CodecHandle) host.codec).start();
                    CodecStartLock lock = (CodecStartLock) host.guard;
                    synchronized (lock.monitor) {
                        lock.reset();
                        dispatchTask.run();
                    }
                    break;
                }
                case 2: {
                    Context ctx = (Context) this.task;
                    SynchronousResult result = (SynchronousResult) this.target;
                    // Stores the system AudioManager in a static field. result is opened only
                    // after the field is written, so anything released by the open can read it.
                    AudioState.audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                    result.open();
                    break;
                }
                case 3: {
                    SessionHolder3 holder = (SessionHolder3) this.task;
                    // Only acquires and releases the callbacks' monitor.
                    synchronized ((VideoSurfaceCallbacks) this.target) {}
                    PlaybackController controller = holder.callbacks.target.controller;
                    controller.dispatch(controller.stateFor((PlaybackSnapshot) controller.stateRef.value), 1013, new PlayerEvent(18));
                    break;
                }
                case 4: {
                    SessionHolder3 holder = (SessionHolder3) this.task;
                    SurfaceListener surfaceListener = (SurfaceListener) this.target;
                    DataSourceFactory2.register(holder.callbacks.target.surfaceListeners, surfaceListener);
                    break;
                }
                case 5: {
                    AudioRecordingConfig config = (AudioRecordingConfig) this.task;
                    FlowDataSource dataSource = (FlowDataSource) this.target;
                    // The state ordinal selects the behaviour. With 0 or 1 the data source becomes
                    // the callback, skipped if it already is. With 2 the call fails because the
                    // source is released. Any other value does nothing.
                    int recorderState = DrawableFactory.ordinal(config.state);
                    if (recorderState == 0 || recorderState == 1) {
                        if (config.callback != dataSource) {
                            config.setCallback(dataSource);
                        }
                    } else if (recorderState == 2) {
                        Checks.fail("AudioSource is released");
                    }
                    break;
                }
                case 6: {
                    AudioRecordingConfig config = (AudioRecordingConfig) this.task;
                    DeferredHolder done = (DeferredHolder) this.target;
                    config.getClass();
                    try {
                        // Work happens only in states 0 or 1. It clears the callback, marks the
                        // lifecycle released, queues a StopTask (the getAndSet limits this to one
                        // stop per stream), stops internally and moves to state 3. done completes
                        // in every state, and any exception goes to done.fail instead of escaping
                        // run.
                        int recorderState = DrawableFactory.ordinal(config.state);
                        if (recorderState == 0 || recorderState == 1) {
                            config.setCallback(null);
                            config.lifecycle.released.getAndSet(true);
                            AudioStreamHolder stream = config.stream;
                            if (!stream.stopped.getAndSet(true)) {
                                stream.executor.execute(new StopTask(stream, 3));
                            }
                            config.stopInternal();
                            config.setState(3);
                        }
                        done.complete(null);
                    } catch (Throwable th) {
                        done.fail(th);
                    }
                    break;
                }
                case 7: {
                    AudioRecordingConfig config = (AudioRecordingConfig) this.task;
                    AudioCallbackExecutor callbacks = (AudioCallbackExecutor) this.target;
                    // Copies the recorder config's current audio level into the recorder's
                    // currentLevel field.
                    double level = config.audioLevel;
                    ((VideoRecorder) callbacks.levelTarget).currentLevel = level;
                    break;
                }
                case 8: {
                    AudioCallbackExecutor callbacks = (AudioCallbackExecutor) this.task;
                    Throwable error = (Throwable) this.target;
                    callbacks.getClass();
                    DebugFlags.error("Recorder", "Error occurred after audio source started.", error);
                    // Every error is logged, but only AudioSourceException instances go on to the
                    // error sink.
                    if (error instanceof AudioSourceException) {
                        ((ActionDispatcher) callbacks.errorSink).accept(error);
                    }
                    break;
                }
                case 9: {
                    TimelineRefresher refresher = (TimelineRefresher) this.task;
                    // Reads the routed device here and hands it to action 10 on the refresher's
                    // handler. With no routed device, nothing is posted.
                    AudioDeviceInfo routedDevice = ((AudioRouting) this.target).getRoutedDevice();
                    if (routedDevice != null) {
                        ((Handler) refresher.handler).post(new CallActionTask(10, refresher, routedDevice));
                    }
                    break;
                }
                case 10: {
                    TimelineRefresher refresher = (TimelineRefresher) this.task;
                    AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.target;
                    // A new route is applied only when a route holder and router exist and the
                    // device differs from the one stored last. Storing the device before applying
                    // it makes a repeated post of the same device a no-op.
                    if ((RouteHolder) refresher.route != null) {
                        AudioRouter router = ((AudioSessionHolder) ((AudioSessionRef) refresher.session).holder).router;
                        if (router != null && !audioDeviceInfo.equals((AudioDeviceInfo) router.device)) {
                            router.device = audioDeviceInfo;
                            router.applyRoute(AudioRoute.fromDevice((Context) router.context, (RenderConfig) router.settings, audioDeviceInfo));
                        }
                    }
                    break;
                }
                case 11: {
                    FileStore2 store = (FileStore2) this.task;
                    Message3 update = (Message3) this.target;
                    // Replaces the store value with the update's result, then posts a callback
                    // carrying the new value, but only while the dispatcher's looper thread is
                    // alive. If that thread has died, the value still changes and no callback
                    // runs.
                    store.value = update.apply(store.value);
                    CountedCallbackRunnable callbackRunnable = new CountedCallbackRunnable(store, store.value, 1);
                    MessageFactory dispatcher = (MessageFactory) store.dispatcher;
                    if (dispatcher.handler.getLooper().getThread().isAlive()) {
                        dispatcher.post(callbackRunnable);
                    }
                    break;
                }
                case 12:
                    ((ErrorHandler) this.task).handleError((IllegalStateException) this.target);
                    break;
                case 13: {
                    ResultCarrier carrier = (ResultCarrier) this.task;
                    Exception exc = (Exception) this.target;
                    // Wraps the exception in a FrameError and reports it through the carrier's
                    // callback.
                    carrier.callback.onError(FrameError.of(-9223372036854775807L, exc));
                    break;
                }
                case 14: {
                    BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.task;
                    String str = (String) this.target;
                    // Any failure of the end request is ignored so that pendingResult.finish() is
                    // always reached, as the asynchronous broadcast API needs. For example, call
                    // id 42 posts to a path ending in /42/end.
                    try {
                        JSONObject jsonObject2 = new JSONObject().put("reason", "hangup");
                        LiveCallApi.sendRequest("/meetup/call/" + str + "/end", "POST", jsonObject2);
                    } catch (Throwable unused) {
                    }
                    pendingResult.finish();
                    break;
                }
                case 15: {
                    String str2 = (String) this.task;
                    DispatchFunction callback = (DispatchFunction) this.target;
                    Pair2 response = LiveCallApi.sendRequest(HashUtils.join("/meetup/call/", str2, "/accept"), "POST", new JSONObject());
                    int intValue = ((Number) response.first).intValue();
                    JSONObject jsonObject3 = (JSONObject) response.second;
                    // A body is parsed only for status 200 to 299. For example, 204 is parsed,
                    // while 404 gives null and takes the error path.
                    Object parseResponse = (200 <= intValue && intValue < 300) ? LiveCallApi.parseResponse(jsonObject3) : null;
                    // On failure the message is the server's error field if it is not blank,
                    // otherwise the fixed fallback. A null body also gets the fallback. optString
                    // returns an empty string for a missing key, and isBlank rejects it. The
                    // callback receives the Failure wrapped in an Outcome.
                    if (parseResponse == null) {
                        String string = null;
                        if (jsonObject3 != null) {
                            String optString4 = jsonObject3.optString("error");
                            if (optString4 != null) {
                                if (!Strings.isBlank(optString4)) {
                                    string = optString4;
                                }
                            }
                            if (string == null) {
                                string = "Couldn't answer the call.";
                            }
                        } else {
                            string = "Couldn't answer the call.";
                        }
                        parseResponse = new Failure(new Exception(string));
                    }
                    LiveCallApi.deliver(callback, new Outcome(parseResponse));
                    break;
                }
                case 16: {
                    String str3 = (String) this.task;
                    DispatchFunction callback = (DispatchFunction) this.target;
                    // Same flow as action 15, except it starts a call with the handle in the JSON
                    // body and uses its own fallback message.
                    Pair2 response = LiveCallApi.sendRequest("/meetup/call/start", "POST", new JSONObject().put("handle", str3));
                    int intValue2 = ((Number) response.first).intValue();
                    JSONObject jsonObject4 = (JSONObject) response.second;
                    Object parseResponse2 = (200 <= intValue2 && intValue2 < 300) ? LiveCallApi.parseResponse(jsonObject4) : null;
                    if (parseResponse2 == null) {
                        String string = null;
                        if (jsonObject4 != null) {
                            String optString5 = jsonObject4.optString("error");
                            if (optString5 != null) {
                                if (!Strings.isBlank(optString5)) {
                                    string = optString5;
                                }
                            }
                            if (string == null) {
                                string = "Couldn't start the call — check your connection.";
                            }
                        } else {
                            string = "Couldn't start the call — check your connection.";
                        }
                        parseResponse2 = new Failure(new Exception(string));
                    }
                    LiveCallApi.deliver(callback, new Outcome(parseResponse2));
                    break;
                }
                case 17: {
                    ExoPlayerHandle player = (ExoPlayerHandle) this.task;
                    String str4 = (String) this.target;
                    // Loads, prepares and plays the media only if a call is still active and this
                    // player is still the current one, so a task queued for an older player does
                    // nothing.
                    if (PhoneCall.isInCall() && PhoneCall.exoPlayer == player) {
                        player.setMediaItem(PhoneCall.buildMediaSource(str4));
                        player.prepare();
                        player.play();
                    }
                    break;
                }
                case 18: {
                    CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) this.task;
                    CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.target;
                    // Reports the capture sequence as aborted to the wrapped callback, passing -1
                    // as the sequence id.
                    adapter.callback.onCaptureSequenceAborted(cameraCaptureSession, -1);
                    break;
                }
                case 19: {
                    ListenerWrapper wrapper = (ListenerWrapper) this.task;
                    Set set = (Set) this.target;
                    BottomNavBinding registry = wrapper.listener;
                    ThreadGuard.enforce();
                    synchronized (registry.lock) {
                        for (Object item : set) {
                            ListenerKey removedKey = (ListenerKey) item;
                            Iterable iterableKeySet = registry.entries.keySet();
                            // Matching keys are gathered into a separate list and removed
                            // afterwards, because removing from keySet while iterating over it can
                            // throw ConcurrentModificationException. Keys match on their key
                            // field, so every entry that shares a removed key's key is dropped.
                            ArrayList arrayList = new ArrayList();
                            for (Object obj2 : iterableKeySet) {
                                if (((ListenerKey) obj2).key.equals(removedKey.key)) {
                                    arrayList.add(obj2);
                                }
                            }
                            for (Object obj3 : arrayList) {
                                ListenerKey staleKey = (ListenerKey) obj3;
                                registry.entries.remove(staleKey);
                            }
                        }
                    }
                    break;
                }
                case 20: {
                    CameraSession session = (CameraSession) this.task;
                    ConnectionRequest request = (ConnectionRequest) this.target;
                    session.getController().getCallbacks().addCallback(request);
                    break;
                }
                case 21: {
                    CameraDetails details = (CameraDetails) this.task;
                    CaptureListener listener = (CaptureListener) this.target;
                    details.getSensorInfo().register(listener);
                    break;
                }
                case 22: {
                    ListenerGroup group = (ListenerGroup) this.task;
                    CameraSession session = (CameraSession) this.target;
                    synchronized (group.lock) {
                        group.members.remove(session);
                        // When the last member leaves, the shared session is released and both
                        // session and owner are cleared. group.session.getClass() throws
                        // NullPointerException if session is already null.
                        if (group.members.isEmpty()) {
                            group.session.getClass();
                            group.session.release(null);
                            group.session = null;
                            group.owner = null;
                        }
                    }
                    break;
                }
                case 23: {
                    ResultConsumer consumer = (ResultConsumer) this.task;
                    consumer.accept((CameraStatus) this.target);
                    break;
                }
                case 24:
                    releaseSource();
                    break;
                case 25: {
                    String str5 = (String) this.task;
                    DeleteAccountCallback callback = (DeleteAccountCallback) this.target;
                    // The confirmation text is URL-encoded as UTF-8 into a form body; for example,
                    // "a b" becomes confirm=a+b.
                    JSONObject jsonObjectPostJson = ChatApi.postJson("/meetup/account/delete", "confirm=" + URLEncoder.encode(str5, "UTF-8"));
                    ChatStartResult jsonResponse;
                    if (jsonObjectPostJson != null) {
                        Object parsed;
                        try {
                            boolean ok = jsonObjectPostJson.optBoolean("ok", false);
                            String error = JsonStrings.optStringOrNull("error", jsonObjectPostJson);
                            // conversationId and messageId become null when the key is missing or
                            // holds JSON null, instead of optLong's default of 0.
                            Long conversationId = jsonObjectPostJson.has("conversationId") && !jsonObjectPostJson.isNull("conversationId")
                                    ? Long.valueOf(jsonObjectPostJson.optLong("conversationId")) : null;
                            Long messageId = jsonObjectPostJson.has("messageId") && !jsonObjectPostJson.isNull("messageId")
                                    ? Long.valueOf(jsonObjectPostJson.optLong("messageId")) : null;
                            parsed = new ChatStartResult(conversationId, messageId, error, ok);
                        } catch (Throwable th) {
                            parsed = new Failure(th);
                        }
                        // A parse failure and a null response both fall back to
                        // ChatStartResult.EMPTY, so the callback gets a result, posted to the main
                        // thread, whenever the request returns.
                        jsonResponse = (ChatStartResult) (!(parsed instanceof Failure) ? parsed : null);
                        if (jsonResponse == null) {
                            jsonResponse = ChatStartResult.EMPTY;
                        }
                    } else {
                        jsonResponse = ChatStartResult.EMPTY;
                    }
                    ChatApi.postToMain(callback, jsonResponse);
                    break;
                }
                case 26: {
                    RequestCallback feedCallback = (RequestCallback) this.task;
                    List list = (List) this.target;
                    feedCallback.invoke(list);
                    break;
                }
                case 27: {
                    ResultCallback9 cb = (ResultCallback9) this.task;
                    cb.invoke((ResultItem) this.target);
                    break;
                }
                case 28: {
                    Context ctx2 = (Context) this.task;
                    RequestCallback feedCallback = (RequestCallback) this.target;
                    Object loaded;
                    try {
                        ArrayList rooms = new ArrayList();
                        ctx2.getClass();
                        // Reads rows of the rooms view in ascending position order and converts
                        // each one with ChatCache.readRoom.
                        Cursor cursorRawQuery = ChatCache.writableDb(ctx2)
                                .rawQuery("SELECT * FROM conversations WHERE view = 'rooms' ORDER BY position ASC", null);
                        try {
                            while (cursorRawQuery.moveToNext()) {
                                rooms.add(ChatCache.readRoom(cursorRawQuery));
                            }
                        } catch (Throwable th5) {
                            // On a read error the cursor is closed with that error attached as
                            // suppressed, and the error is rethrown to the outer catch.
                            CloseUtils.closeSuppressed(cursorRawQuery, th5);
                            throw th5;
                        }
                        cursorRawQuery.close();
                        loaded = rooms;
                    } catch (Throwable th5) {
                        loaded = new Failure(th5);
                    }
                    // A failed read delivers EmptyList.INSTANCE rather than the error.
                    List list2 = (List) (loaded instanceof Failure ? EmptyList.INSTANCE : loaded);
                    // Delivers the list through action 26 on the main handler.
                    ChatCache.mainHandler.post(new CallActionTask(26, feedCallback, list2));
                    break;
                }
                default: {
                    // Replaces the whole rooms view. It deletes the view's rows, then inserts each
                    // item with its list index as the position, all inside one transaction so the
                    // delete and the inserts commit together or not at all.
                    Context ctx3 = (Context) this.task;
                    List list3 = (List) this.target;
                    try {
                        ctx3.getClass();
                        SQLiteDatabase database = ChatCache.writableDb(ctx3);
                        database.beginTransaction();
                        try {
                            database.delete("conversations", "view = ?", new String[]{"rooms"});
                            int index = 0;
                            for (Object next : list3) {
                                int nextIndex = index + 1;
                                // index is negative only after int overflow past Integer.MAX_VALUE
                                // items, and that case is handed to ListUtils.throwIndexOverflow.
                                if (index < 0) {
                                    ListUtils.throwIndexOverflow();
                                    throw null;
                                }
                                database.insert("conversations", null, ChatCache.roomValues((RoomRow) next, index));
                                index = nextIndex;
                            }
                            // If any insert throws, this mark is skipped and endTransaction rolls
                            // back the delete as well, leaving the old rooms in place.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } catch (Throwable th6) {
                    }
                    break;
                }
            }
        } catch (Throwable th7) {
            throw rethrowUnchecked(th7);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked ones included, is thrown as
     * is without a throws clause. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th7) throws T {
        throw (T) th7;
    }
}
