/*
 * Runs one of many small int-driven actions through a single Runnable: a constructor stores an
 * opcode, an int argument and a target object, and run() switches on the opcode, casts the target
 * to the type that case expects and hands it the argument. Some cases change state directly
 * (thread priority, buffer size, view width, progress widgets, a recorder's source state), while
 * others forward the argument to a listener or callback. Cases 11, 14, 18, 19 and 20 issue a
 * server request on the thread running the task and then post the outcome to a main-thread handler
 * as a new task object. A target whose type does not match the opcode makes the cast in that case
 * throw ClassCastException.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;

import java.lang.ref.Reference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * {@code Runnable} holding several small tasks; the opcode chooses which one runs on the stored
 * {@link #target} with the stored {@link #argument}.
 */
public final class DispatchTask4 implements Runnable {

    /**
     * Selects the case in run(); values 0 to 21 have their own cases, and every other value falls
     * to the default case, which treats the target as a TextView.
     */
    public final int opcode;
    /**
     * The single int each case consumes; its meaning depends on the opcode: a thread priority, a
     * byte count, a list position, a percentage or a server-side id.
     */
    public final int argument;
    /**
     * The object the chosen case casts and acts on; the opcode fixes its required type.
     */
    public final Object target;

    /**
     * Always builds an opcode 7 task, so op becomes the position into the holder's items; the
     * boolean parameter is not stored.
     */
    public DispatchTask4(VideoTrackHolder outer, int op, boolean ignored) {
        opcode = 7;
        target = outer;
        argument = op;
    }

    /**
     * Stores the same three fields as the other general constructor; the two differ only in
     * parameter order.
     */
    public DispatchTask4(int argument, Object target, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
        this.target = target;
    }

    public DispatchTask4(Object target, int argument, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs the task selected by the opcode.
     */
    @Override
    public final void run() {
        // Every case returns instead of breaking, so no code after the switch ever runs.
        switch (opcode) {
            case 0: {
                Runnable r = (Runnable) target;
                int priority = argument;
                // setThreadPriority changes the calling thread, so the wrapped runnable runs at
                // that priority, and the change persists on that thread after r.run() returns.
                android.os.Process.setThreadPriority(priority);
                r.run();
                return;
            }
            case 1: {
                // Passes the argument through unchanged as the audio focus change code.
                int op = argument;
                ((AudioFocusHandler) target).listener.onAudioFocusChange(op);
                return;
            }
            case 2: {
                int op = argument;
                PlayerHost host = ((SessionHolder3) target).host;
                String str = AtomTypeNames.MODEL_OPENGL;
                FileStore2 s = host.target.colorOverlay;
                Message3 cmd = new Message3(op, 3);
                // Must run on the handler's thread
                Checks.checkState(Looper.myLooper() == ((LooperHandler) s.eventHandler).handler.getLooper());
                s.counter++;
                s.enqueue(new CallActionTask(11, s, cmd));
                Integer previous = (Integer) s.lastValue;
                s.setValue(op);
                return;
            }
            case 3: {
                int sizeBytes = argument;
                AudioStreamHolder s = (AudioStreamHolder) target;
                int old = s.bufferSize;
                // The comparison uses the raw requested size, so a request that rounds down to the
                // current size still rewrites it and logs.
                if (old != sizeBytes) {
                    // Round down to a multiple of frameSize
                    int frameSize = s.frameSize;
                    // Integer division truncates before multiplying back: with sizeBytes 1001 and
                    // frameSize 6, 1001 / 6 = 166 and 166 * 6 = 996. A frameSize of 0 throws
                    // ArithmeticException.
                    s.bufferSize = sizeBytes / frameSize * frameSize;

                    String message = "Update buffer size from " + old + " to " + s.bufferSize;
                    DebugFlags.debug("BufferedAudioStream", message);
                }
                return;
            }
            case 4: {
                int value = argument;
                ((ValueSink) target).accept(value);
                return;
            }
            case 5: {
                int duration = argument;
                ListUtils l = (ListUtils) ((ListComposable) target).delegate;
                DeletableCallback d = (DeletableCallback) l.callback;
                // A missing callback makes this case do nothing.
                if (d != null) {
                    d.handle(duration);
                }
                return;
            }
            case 6: {
                int byteCount = argument;
                CodecInput t = (CodecInput) target;
                // Input that arrives after a reset is dropped with a warning and never queued.
                if (t.isReset) {
                    DebugFlags.warn(t.encoder.tag, "Receives input frame after codec is reset.");
                    return;
                }

                // Ordinals 0, 7 and 8 drop the input silently, 1 to 6 queue it, and any other
                // ordinal reports an error naming the state.
                int state = DrawableFactory.ordinal(t.encoder.state);
                switch (state) {
                    case 0: case 7: case 8:
                        return;
                    case 1: case 2: case 3: case 4: case 5: case 6: {
                        RecorderEncoder r = t.encoder;
                        // The byte count is queued before processInput() so that processing can
                        // see this frame.
                        r.inputQueue.offer(byteCount);
                        r.processInput();
                        return;
                    }
                    default: {
                        String stateName = Strings.encoderStateName(t.encoder.state);
                        DispatchingAdapter.reportError("Unknown state: ".concat(stateName));
                        return;
                    }
                }
            }
            case 7: {
                int position = argument;
                VideoTrackHolder v = (VideoTrackHolder) target;
                EventDispatcher p = v.analyticsCollector;
                // An out-of-range position throws ArrayIndexOutOfBoundsException before event 1033
                // is sent with the collector's current event time.
                int trackIndex = v.items[position].info.index;
                p.sendEvent(p.currentEventTime(), 1033, new PlayerEvent(0));
                return;
            }
            case 8: {
                int progress = argument;
                TimelineEditorActivity.updateProgress(
                        (TimelineEditorActivity) ((NowPlayingAnimator) target).activity, progress);
                return;
            }
            case 9: {
                int position = argument;
                ImmersivePostActivity a = (ImmersivePostActivity) target;
                String tag = ImmersivePostActivity.TAG;
                a.selectPosition(position);
                return;
            }
            case 10: {
                int itemId = argument;
                MediaListAdapter a = (MediaListAdapter) target;
                // The id leaves both the pending set and the row table before the emptiness check
                // below, so the last pending id to finish is the one that can trigger the delayed
                // post.
                a.pendingIds.remove(itemId);
                a.rows.delete(itemId);
                ThrottleState t = a.throttle;
                // A delayed task is posted 500 ms later only when a throttle exists, its level is
                // below 5 and no ids are still pending; otherwise nothing is scheduled.
                if (t != null
                        && t.state.level() < 5
                        && a.pendingIds.isEmpty()) {
                    a.handler.postDelayed(new PostDelayedTask(a, 1), 500L);
                    return;
                }
                return;
            }
            case 11: {
                int followerId = argument;
                FollowerCallback f = (FollowerCallback) target;
                ProfileApi a = ProfileApi.INSTANCE;
                String url = "/meetup/followers/" + followerId + "/remove";
                JSONObject jsonObject = ProfileApi.postForm(url, "");
                Integer followers = null;
                // followers stays null unless the reply has ok set to true; a true reply without a
                // count yields 0, so null tells the posted callback that the removal failed.
                if (jsonObject != null && jsonObject.optBoolean("ok"))
                    followers = jsonObject.optInt("count", 0);
                // The result is posted to the main handler as an opcode 5 DispatchTask so that the
                // follower callback runs on the main thread.
                ProfileApi.MAIN_HANDLER.post(
                        new DispatchTask(5, f, followers));
                return;
            }
            case 12: {
                int progress = argument;
                ProgressDialog pd = (ProgressDialog) target;
                int flag = NleDraftsActivity.DEFAULT_FLAG;
                pd.setProgress(progress);
                return;
            }
            case 13: {
                int percent = argument;
                TimelineRefresher a = (TimelineRefresher) target;
                int parentW = a.container.getWidth();
                View v = (View) a.target;
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                // The multiplication comes before the division to keep precision: a 1080 px
                // container at 25 gives 1080 * 25 / 100 = 270 px. Values above 100 make the view
                // wider than its container.
                lp.width = parentW * percent / 100;
                v.setLayoutParams(lp);
                return;
            }
            case 14: {
                int commentId = argument;
                Function2 callback = (Function2) target;
                ExecutorService e = ApiClient.EXECUTOR;
                String likePath = "/meetup/posts/comments/" + commentId + "/like";
                JSONObject json = ApiClient.postJson(likePath, new JSONObject());
                // ok is false both when there is no response and when the reply lacks a true ok
                // field; the raw json is still forwarded alongside it.
                boolean ok = json != null && json.optBoolean("ok");
                ApiClient.MAIN_HANDLER.post(
                        new DeleteResult(callback, json, ok));
                return;
            }
            case 15: {
                int videoState = argument;
                VideoRecorder l = (VideoRecorder) target;
                int oldState = l.sourceState;
                // The new state is stored before comparing, so the logs below read the new value.
                l.sourceState = videoState;

                if (oldState != videoState) {
                    String name = Registry.stateName(l.sourceState);
                    DebugFlags.debug("Recorder",
                            "Video source has transitioned to state: ".concat(name));
                    // State 3 with no output cancels any pending timed task and reports the source
                    // inactive; with an output, it flags the stop and finishes the current
                    // presenter with code 4.
                    if (l.sourceState == 3) {
                        if (l.output == null) {
                            TimedTask a = l.pendingTask;
                            if (a != null) {
                                // The cancelled flag makes a second cancellation of the same task
                                // a no-op, but the task reference is still cleared below.
                                if (!a.cancelled) {
                                    a.cancelled = true;
                                    Future f = a.pendingFuture;
                                    if (f != null) {
                                        // cancel(false) does not interrupt work that is already
                                        // running; the future reference is then dropped.
                                        f.cancel(false);
                                        a.pendingFuture = null;
                                    }
                                }
                                l.pendingTask = null;
                            }
                            l.onSourceInactive(false);
                        } else {
                            l.stopRequested = true;
                            Presenter p = l.currentPresenter;
                            if (p != null) {
                                l.finish(p, 4, null);
                            }
                        }
                    } else if (l.sourceState == 2) {
                        Future scheduled = l.scheduledFuture;
                        // cancel(false) returns false when the future already completed or was
                        // cancelled, so the encoder is released only when this call actually
                        // stopped the scheduled work.
                        if (scheduled != null && scheduled.cancel(false)) {
                            RecorderEncoder e = l.registry;
                            if (e != null) {
                                VideoRecorder.release(e);
                            }
                        }
                    }
                } else {
                    String name = Registry.stateName(l.sourceState);
                    DebugFlags.debug("Recorder",
                            "Video source transitions to the same state: ".concat(name));
                }
                return;
            }
            case 16: {
                int i = argument;
                ((TypefaceLoadCallback) target).onFailure(i);
                return;
            }
            case 17: {
                int state = argument;
                SideSheetBehavior s = (SideSheetBehavior) target;
                // The behavior settles its sheet view to the state; with no view yet it only
                // records the state.
                s.setState(state);
                return;
            }
            case 18: {
                int statusId = argument;
                UiCallbackDispatcher t = (UiCallbackDispatcher) target;
                StatusApi a = StatusApi.INSTANCE;
                String url = "/meetup/status/" + statusId + "/reshare";
                JSONObject jsonObject = ProfileApi.postForm(url, "");
                // Computes ok the same way as the other network cases, then posts a
                // BackgroundTask4 with opcode 8 carrying both the flag and the raw reply.
                boolean ok = jsonObject != null && jsonObject.optBoolean("ok");
                StatusApi.MAIN_HANDLER.post(
                        new BackgroundTask4(t, ok, jsonObject, 8));
                return;
            }
            case 19: {
                int statusId = argument;
                SwitchingConsumer callback = (SwitchingConsumer) target;
                StatusApi a = StatusApi.INSTANCE;
                String path = "/meetup/status/" + statusId + "/react";
                Object r;
                try {
                    // The request goes to the backend base URL plus the react path as a DELETE,
                    // with 15-second connect and read timeouts, redirects disabled, the stored
                    // cookie when present, and a JSON Accept header.
                    URL url = new URL(AppBackend.url() + path);
                    URLConnection conn = url.openConnection();
                    HttpURLConnection c = (HttpURLConnection) conn;
                    c.setRequestMethod("DELETE");
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(15000);
                    c.setInstanceFollowRedirects(false);
                    String cookie = StatusApi.getCookie2();
                    if (cookie != null) {
                        c.setRequestProperty("Cookie", cookie);
                    }
                    c.setRequestProperty("Accept", "application/json");
                    r = ProfileApi.readJson(c);
                } catch (Throwable e) {
                    r = new Failure(e);
                }

                Throwable e = Outcome.exceptionOrNull(r);
                if (e != null) {
                    Log.e("StatusApi", "DELETE " + path + " failed", e);
                }
                // A Failure maps to a null reply, so ok ends up false without a second try.
                JSONObject jsonObject = (JSONObject) (r instanceof Failure ? null : r);
                boolean ok = jsonObject != null && jsonObject.optBoolean("ok");
                StatusApi.MAIN_HANDLER.post(
                        new ActivityUiTask(11, callback, ok));
                return;
            }
            case 20: {
                int statusId = argument;
                StatusCallback callback = (StatusCallback) target;
                StatusApi a = StatusApi.INSTANCE;
                Object r;
                try {
                    URL url = new URL(
                            AppBackend.url() + "/meetup/status/" + statusId);
                    URLConnection conn = url.openConnection();
                    HttpURLConnection c = (HttpURLConnection) conn;
                    c.setRequestMethod("DELETE");
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(15000);
                    c.setInstanceFollowRedirects(false);
                    String cookie = StatusApi.getCookie2();
                    if (cookie != null) {
                        c.setRequestProperty("Cookie", cookie);
                    }
                    c.setRequestProperty("Accept", "application/json");
                    JSONObject jsonObject = ProfileApi.readJson(c);
                    // On success r holds a Boolean rather than the reply, which is why the
                    // unboxing below is valid.
                    r = jsonObject != null && jsonObject.optBoolean("ok");
                } catch (Throwable e) {
                    r = new Failure(e);
                }

                Throwable e = Outcome.exceptionOrNull(r);
                if (e != null) {
                    Log.e("StatusApi",
                            "DELETE /meetup/status/" + statusId + " failed", e);
                }
                // A Failure maps to false, so the callback always receives a definite result
                // whether or not the request threw.
                boolean ok = (Boolean) (r instanceof Failure ? Boolean.FALSE : r);
                StatusApi.MAIN_HANDLER.post(
                        new ActivityUiTask(14, callback, ok));
                return;
            }
            // Forwards the argument unchanged to the dispatcher.
            case 21: {
                ((TaskDispatcher) target).invoke(argument);
                return;
            }
            default: {
                int pct = argument;
                TextView t = (TextView) target;
                int pickRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // A pct of 42 shows "Downloading…  42%"; no clamping is applied, so any int is
                // shown as given.
                t.setText("Downloading\u2026  " + pct + "%");
                return;
            }
        }
    }
}
