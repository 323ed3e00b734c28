/*
 * A Runnable that stores a numeric task kind and one payload object, and whose run method switches
 * on the kind to do one of many small, unrelated jobs. These jobs include stepping spring
 * animations on each display frame, counting down a gate, stopping audio or capture, retrying a
 * recording restart during a call, handling call socket events, fetching chat presence and privacy
 * settings, rendering and saving a collage, and sending player events. Each case casts the payload
 * to the type it expects, so whoever creates the task must pair the kind with a matching object,
 * or run throws ClassCastException. Kinds 12 and 13 post each other through the call's main
 * handler to form a retry loop. Several cases do blocking work on the calling thread and hand
 * results back through runOnUiThread or postToMain.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;

import androidx.core.content.FileProvider;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.dranotix.dranotix.chat.ChatDocumentViewerActivity;
import com.dranotix.dranotix.compose.ComposePostActivity;
import com.dranotix.dranotix.editor.CollageActivity;
import com.dranotix.dranotix.feed.AspectRatioFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Both fields are final and set only by the constructors, so one instance always runs the same
 * job; the class is shared by many unrelated jobs and told apart only by taskId.
 */
public final class TaskRunnable9 implements Runnable {
    /**
     * Values 0 to 28 have their own cases; any other value falls to the default branch, which
     * treats the payload as a Player.
     */
    public final int taskId;
    /**
     * The object the chosen case casts and works on. It may be null only where the case never
     * dereferences it, as kind 12 does when kind 13 posts it with a null payload.
     */
    public final Object payload;

    /**
     * Builds a kind-13 recording-restart task around the media source; kind 12 creates these for
     * its delayed retries.
     */
    public TaskRunnable9(ImageLoaders loaders, MediaSourceInfo source) {
        this.taskId = 13;
        this.payload = source;
    }

    @Override
    public final void run() {
        int id = this.taskId;
        // Stays null and serves as the fallback id or role when there is no current call, so the
        // id and role comparisons below fail in that case.
        Object obj = null;
        Object runnable = this.payload;
        // taskId selects which of the bundled tasks below runs
        switch (id) {
            case 0:
                // The scheduler whose callback list is stepped is reached through the payload's
                // holder, not the payload itself.
                FrameScheduler frameScheduler = (FrameScheduler) ((FrameScheduler) runnable).holder.payload;
                // One timestamp is shared by every animation stepped in this frame, so all of them
                // advance by elapsed time measured from the same instant.
                long now = SystemClock.uptimeMillis();
                ArrayList arrayList = frameScheduler.callbacks;
                long frameTime = SystemClock.uptimeMillis();
                // The loop indexes by position because finished animations only null out their
                // slot during the pass; the nulls are compacted after the loop, so indices stay
                // valid while iterating.
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    PhysicsAnimation physicsAnimation = (PhysicsAnimation) arrayList.get(i2);
                    if (physicsAnimation != null) {
                        ConstructorCache constructorCache = frameScheduler.lastTimes;
                        Long l = (Long) constructorCache.get(physicsAnimation);
                        // An animation with a recorded time in lastTimes is skipped until that
                        // time is earlier than this frame's time. Once it is due, its entry is
                        // removed so later frames no longer check it.
                        if (l == null || l.longValue() < frameTime) {
                            if (l != null) {
                                constructorCache.remove(physicsAnimation);
                            }
                            long lastTime = physicsAnimation.lastFrameTime;
                            // A zero lastFrameTime marks the first frame after a start: the time
                            // is recorded and the current value is drawn with no physics step,
                            // because there is no elapsed interval yet.
                            if (lastTime == 0) {
                                physicsAnimation.lastFrameTime = now;
                                physicsAnimation.doAnimationFrame(physicsAnimation.inFlightValue);
                            } else {
                                physicsAnimation.lastFrameTime = now;
                                float scale = PhysicsAnimation.getHandler().durationScale;
                                // Elapsed time is stretched by the animator duration scale: 16 ms
                                // at scale 0.5 becomes 32 ms of spring time. A scale of 0
                                // (animations off) gives an Integer.MAX_VALUE step instead of
                                // dividing by zero.
                                long deltaTime = scale == 0.0f ? Integer.MAX_VALUE : (long) ((now - lastTime) / scale);
                                float noTarget = Float.MAX_VALUE;
                                boolean finished;
                                // In this branch the value jumps straight to the final position,
                                // after taking up any pending target first. Velocity is zeroed and
                                // the animation counts as finished on this frame.
                                if (physicsAnimation.pendingStart) {
                                    float target = physicsAnimation.pendingTarget;
                                    // Float.MAX_VALUE is the sentinel for "no pending target"
                                    // throughout this code.
                                    if (target != Float.MAX_VALUE) {
                                        physicsAnimation.springForce.finalPosition = target;
                                        physicsAnimation.pendingTarget = Float.MAX_VALUE;
                                    }
                                    physicsAnimation.inFlightValue = (float) physicsAnimation.springForce.finalPosition;
                                    physicsAnimation.inFlightVelocity = 0.0f;
                                    physicsAnimation.pendingStart = false;
                                    finished = true;
                                } else {
                                    float currentPosition = physicsAnimation.inFlightValue;
                                    float currentVelocity = physicsAnimation.inFlightVelocity;
                                    float pendingTarget = physicsAnimation.pendingTarget;
                                    // A target that changed mid-flight is handled by stepping half
                                    // the interval toward the old target, switching the final
                                    // position, then stepping the other half from the intermediate
                                    // state. With deltaTime 17 each half is 8 ms, because integer
                                    // division drops the odd millisecond.
                                    if (pendingTarget != noTarget) {
                                        long halfDelta = deltaTime / 2;
                                        SpringState state = physicsAnimation.springForce.updateValues(currentPosition, currentVelocity, halfDelta);
                                        physicsAnimation.springForce.finalPosition = physicsAnimation.pendingTarget;
                                        physicsAnimation.pendingTarget = noTarget;
                                        SpringState postspringState = physicsAnimation.springForce.updateValues(state.value, state.velocity, halfDelta);
                                        physicsAnimation.inFlightValue = postspringState.value;
                                        physicsAnimation.inFlightVelocity = postspringState.velocity;
                                    } else {
                                        SpringState springState = physicsAnimation.springForce.updateValues(currentPosition, currentVelocity, deltaTime);
                                        physicsAnimation.inFlightValue = springState.value;
                                        physicsAnimation.inFlightVelocity = springState.velocity;
                                    }
                                    // Clamped to the range [minValue, maxValue] before the rest
                                    // test, so the settle check sees the value that will be shown.
                                    physicsAnimation.inFlightValue = Math.max(physicsAnimation.inFlightValue, physicsAnimation.minValue);
                                    physicsAnimation.inFlightValue = Math.min(physicsAnimation.inFlightValue, physicsAnimation.maxValue);
                                    float velocity = physicsAnimation.inFlightVelocity;
                                    SpringConfig springModel = physicsAnimation.springForce;
                                    finished = false;
                                    // Settling needs both conditions: speed under
                                    // velocityThreshold and distance to the final position under
                                    // valueThreshold. The value then snaps exactly onto the target
                                    // with zero velocity.
                                    if (Math.abs(velocity) < springModel.velocityThreshold) {
                                        float value = physicsAnimation.inFlightValue;
                                        if (Math.abs(value - ((float) physicsAnimation.springForce.finalPosition)) < physicsAnimation.springForce.valueThreshold) {
                                            finished = true;
                                            physicsAnimation.inFlightValue = (float) physicsAnimation.springForce.finalPosition;
                                            physicsAnimation.inFlightVelocity = 0.0f;
                                        }
                                    }
                                }
                                // Clamped again so that the pendingStart branch, which skipped the
                                // earlier clamp, also stays within bounds before drawing.
                                physicsAnimation.inFlightValue = Math.min(physicsAnimation.inFlightValue, physicsAnimation.maxValue);
                                physicsAnimation.inFlightValue = Math.max(physicsAnimation.inFlightValue, physicsAnimation.minValue);
                                physicsAnimation.doAnimationFrame(physicsAnimation.inFlightValue);
                                // Ending the animation marks it stopped, removes its entry from
                                // lastTimes and nulls its callback slot. The dirty flag is set so
                                // the list is compacted after the loop, not while it is being
                                // walked.
                                if (finished) {
                                    ArrayList arrayList2 = physicsAnimation.endListeners;
                                    physicsAnimation.running = false;
                                    FrameScheduler frameScheduler2 = PhysicsAnimation.getHandler();
                                    frameScheduler2.lastTimes.remove(physicsAnimation);
                                    ArrayList arrayList3 = frameScheduler2.callbacks;
                                    int indexOf = arrayList3.indexOf(physicsAnimation);
                                    if (indexOf >= 0) {
                                        arrayList3.set(indexOf, null);
                                        frameScheduler2.dirty = true;
                                    }
                                    // lastFrameTime is reset to 0 so a later restart takes the
                                    // first-frame path above again.
                                    physicsAnimation.lastFrameTime = 0L;
                                    physicsAnimation.started = false;
                                    for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                                        if (arrayList2.get(i3) != null) {
                                            EndListener endListener = (EndListener) arrayList2.get(i3);
                                            float endValue = physicsAnimation.inFlightValue;
                                            if (endValue < 1.0f) {
                                                throw null;
                                            }
                                            throw null;
                                        }
                                    }
                                    // Null listener entries are removed back to front, so removing
                                    // one never shifts an entry not yet visited.
                                    for (int i4 = arrayList2.size() - 1; i4 >= 0; i4--) {
                                        if (arrayList2.get(i4) == null) {
                                            arrayList2.remove(i4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction also runs from the end for the same reason, and only when some slot
                // was nulled during this frame.
                if (frameScheduler.dirty) {
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        if (arrayList.get(size) == null) {
                            arrayList.remove(size);
                        }
                    }
                    // When no callbacks remain on API 33 or later, the duration-scale listener is
                    // unregistered and its holder is cleared.
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ChoreographerHolder choreographerHolder = frameScheduler.durationHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((ValueAnimator.DurationScaleChangeListener) choreographerHolder.value);
                        choreographerHolder.value = null;
                    }
                    frameScheduler.dirty = false;
                }
                // The frame callback is posted again only while animations remain; with an empty
                // list the per-frame loop stops until something schedules it again.
                if (arrayList.size() > 0) {
                    ChoreographerHolder choreographerHolder2 = frameScheduler.choreographerHolder;
                    TaskRunnable9 frameRunnable = frameScheduler.frameRunnable;
                    ((Choreographer) choreographerHolder2.value).postFrameCallback(new DelayedCallback(frameRunnable));
                    return;
                }
                return;
            case 1:
                // Each run decrements the count under the gate's lock and is ignored once the gate
                // is closed. With count 2, the first run leaves 1, the second reaches 0 and
                // completes the gate, and a third, unless complete closes the gate, goes to -1 and
                // records an IllegalStateException.
                CountdownGate gate = (CountdownGate) runnable;
                Object lock = gate.lock;
                synchronized (lock) {
                    if (!gate.closed) {
                        long remaining = gate.count - 1;
                        gate.count = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException error = new IllegalStateException();
                                synchronized (gate.lock) {
                                    gate.error = error;
                                }
                            } else {
                                gate.complete();
                            }
                        }
                    }
                }
                return;
            case 2:
                NowPlayingAnimator nowPlayingAnimator = (NowPlayingAnimator) runnable;
                ((Context) nowPlayingAnimator.context).unregisterReceiver((NoisyAudioReceiver) nowPlayingAnimator.receiver);
                return;
            case 3:
                NoisyAudioReceiver noisyAudioReceiver = (NoisyAudioReceiver) runnable;
                // Playback is paused only while the owner is active, so a receiver that fires late
                // does nothing once its owner is inactive.
                if (noisyAudioReceiver.owner.active) {
                    noisyAudioReceiver.audioPolicy.target.setPlayWhenReady(false);
                }
                return;
            case 4:
                ReleaseUtils.release(((Wrapper) runnable).target);
                return;
            case 5:
                AudioRecordingConfig audioSource = (AudioRecordingConfig) runnable;
                // The state is mapped to its ordinal. Ordinal 1 moves to state 1 and stops
                // capture, ordinal 2 is the released case that only logs a warning, and every
                // other state returns with no effect.
                int state = DrawableFactory.ordinal(audioSource.state);
                if (state == 1) {
                    audioSource.setState(1);
                    audioSource.stopCapture();
                    return;
                }
                if (state == 2) {
                    Logger.w("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                    return;
                }
                return;
            case 6:
                ((AudioCallbackExecutor) runnable).getClass();
                return;
            case 7:
                ((AudioTrackRelease) runnable).sendEvent(-1, new Logger2(20));
                return;
            case 8:
                TimelineRefresher timelineRefresher = (TimelineRefresher) runnable;
                Context context = (Context) timelineRefresher.payload;
                // Forces a NullPointerException here if the stored context is null, before the
                // project is saved.
                context.getClass();
                EditorUtils.saveProject(context, (Project) timelineRefresher.project);
                return;
            case 9:
                Encoder encoder = (Encoder) runnable;
                // Encodes frames one after another on this thread until running is cleared
                // elsewhere. An IllegalStateException hands recovery to a new thread named after
                // the tag plus " recovery" and ends this loop; any other exception propagates out
                // of run.
                while (encoder.running) {
                    try {
                        encoder.encodeFrame();
                    } catch (IllegalStateException e2) {
                        Log.i(encoder.tag, "Encoding error", e2);
                        new Thread(new CallActionTask(12, encoder, e2), encoder.tag.concat(" recovery")).start();
                        return;
                    }
                }
                return;
            case 10:
                RangeSlider actionEvent = (RangeSlider) runnable;
                // The slider library's own "clear the active thumb" step (no app caller creates
                // kind 10); setActiveThumbIndex is protected in BaseSlider, so only the redraw is
                // asked for here.
                actionEvent.invalidate();
                return;
            case 11:
                BrowseCardBinding browseCardBinding = ((BrowseCardHolder) runnable).binding;
                // The scrim gets 58% of the root's current height, for example 290 px for a 500 px
                // root. The root must already be laid out, or its height reads as 0.
                browseCardBinding.scrim.getLayoutParams().height = (int) (browseCardBinding.root.getHeight() * 0.58f);
                // Changing the layout params height alone does not re-measure the view;
                // requestLayout applies it.
                browseCardBinding.scrim.requestLayout();
                return;
            case 12:
                ImageLoaders imageLoaders = (ImageLoaders) runnable;
                MediaSourceInfo mediaSourceInfo = PhoneCall.playingSource;
                CallState callState = PhoneCall.state;
                // The retry only proceeds while a call is in progress and a source is playing;
                // otherwise nothing is scheduled and the loop stops.
                if (PhoneCall.isInCall() && mediaSourceInfo != null) {
                    // The retry count is not reset here, so backoff grows across failures: the
                    // restart is delayed 800 ms, then 1600 ms, up to 4800 ms on attempt 6. Attempt
                    // 7 ends the call instead.
                    int attempt = PhoneCall.retryCount + 1;
                    PhoneCall.retryCount = attempt;
                    if (attempt > 6) {
                        PhoneCall.endCall("Connection lost", true, true);
                        return;
                    } else {
                        PhoneCall.mainHandler.postDelayed(new TaskRunnable9(imageLoaders, mediaSourceInfo), attempt * 800L);
                        return;
                    }
                }
                return;
            case 13:
                MediaSourceInfo mediaSourceInfo2 = (MediaSourceInfo) runnable;
                CallState callState2 = PhoneCall.state;
                // Outside a call the restart is dropped with no retry.
                if (PhoneCall.isInCall()) {
                    try {
                        // The player field is read again before each call, since it may be cleared
                        // in between. A failure while stopping or starting is logged and the
                        // restart is tried again through task 12, which keeps the call running.
                        FileCacheStore iCachePolicy = PhoneCall.player;
                        if (iCachePolicy != null) {
                            iCachePolicy.stopRecording();
                        }
                        FileCacheStore iCachePolicy2 = PhoneCall.player;
                        if (iCachePolicy2 != null) {
                            iCachePolicy2.startRecording(mediaSourceInfo2.url + "/" + mediaSourceInfo2.name);
                        }
                        return;
                    } catch (Throwable error) {
                        Log.w("PppCall", "Recording restart failed", error);
                        PhoneCall.mainHandler.post(new TaskRunnable9(12, null));
                        return;
                    }
                }
                return;
            case 14:
                WebSocketSession webSocketSession = (WebSocketSession) runnable;
                // Only the current session's close is acted on; a close from a stale session that
                // has already been replaced is ignored.
                if (CallRegistry.session == webSocketSession) {
                    CallRegistry.session = null;
                    if (!CallRegistry.queue.isEmpty()) {
                        // Reconnect backoff grows by one second per attempt and is capped at 15 s:
                        // attempt 3 waits 3000 ms, and attempt 20 waits 15000 ms. A reconnect is
                        // scheduled only while queued items remain.
                        int attempt = CallRegistry.attempts + 1;
                        CallRegistry.attempts = attempt;
                        CallRegistry.handler.postDelayed(new TaskDispatcher2(3), Math.min(15000L, attempt * 1000L));
                        return;
                    }
                    return;
                }
                return;
            case 15:
                JSONObject jsonObject = (JSONObject) runnable;
                CallState callState3 = PhoneCall.state;
                // The default ended-call label, kept for the "cancelled" outcome and for a
                // callee's "missed" outcome.
                String str2 = "Missed call";
                String optString = jsonObject.optString("type");
                String str3 = jsonObject.optString("callId");
                // The call id is taken from the top-level callId, or else from the nested call
                // object's id; it is used only in the log line below.
                if (android.text.TextUtils.isEmpty(str3)) {
                    JSONObject callObject = jsonObject.optJSONObject("call");
                    if (callObject != null) {
                        str3 = callObject.optString("id");
                        if (str3 == null) {
                            str3 = "";
                        }
                    } else {
                        str3 = "";
                    }
                }
                CallState callState4 = PhoneCall.state;
                Log.i("PppCall", "socket event " + optString + " call=" + str3 + " state=" + callState4);
                // optString returns an empty string, not null, when "type" is missing, so such
                // events reach the default branch and are ignored.
                if (optString == null) {
                    return;
                }
                switch (optString) {
                    case "accepted": {
                        CallInfo callInfo = CallParser.parseCall(jsonObject.optJSONObject("call"));
                        if (callInfo == null) {
                            return;
                        }
                        CallInfo currentCall = PhoneCall.currentCall;
                        // Acceptance applies only to the current call and only while it is still
                        // outgoing, so a duplicate or late "accepted" event after the call becomes
                        // active has no effect.
                        if (callInfo.id.equals(currentCall == null ? obj : currentCall.id) && PhoneCall.state == CallState.OUTGOING) {
                            PhoneCall.currentCall = callInfo;
                            PhoneCall.stopRingtone();
                            JSONObject optJSONObject2 = jsonObject.optJSONObject("play");
                            String optString3 = optJSONObject2 != null ? optJSONObject2.optString("rtmp") : null;
                            // A missing or empty rtmp address is passed to play as null rather
                            // than as an empty string.
                            PhoneCall.play(optString3 != null && !android.text.TextUtils.isEmpty(optString3) ? optString3 : null);
                            // The state, connect time and audio route are all updated before
                            // listeners are notified, so they see the call as active with its
                            // start time already set.
                            PhoneCall.state = CallState.ACTIVE;
                            PhoneCall.connectTime = SystemClock.elapsedRealtime();
                            PhoneCall.updateAudioRoute();
                            PhoneCall.notifyListeners();
                            return;
                        }
                        return;
                    }
                    case "incoming": {
                        CallInfo callInfo2 = CallParser.parseCall(jsonObject.optJSONObject("call"));
                        if (callInfo2 != null) {
                            Context context4 = PhoneCall.appContext;
                            if (context4 != null) {
                                PhoneCall.onIncomingCall(context4, callInfo2);
                            }
                        }
                        return;
                    }
                    case "ended": {
                        String optString4 = jsonObject.optString("callId");
                        CallInfo currentCall2 = PhoneCall.currentCall;
                        // An end event counts only when its callId matches the current call and a
                        // call is in progress; ends for other calls are ignored.
                        if (Intrinsics.areEqual(optString4, currentCall2 == null ? obj : currentCall2.id) && PhoneCall.isInCall()) {
                            String optString5 = jsonObject.optString("outcome");
                            if (optString5 != null) {
                                switch (optString5) {
                                    case "missed": {
                                        CallInfo currentCall3 = PhoneCall.currentCall;
                                        // For a missed call the caller sees "No answer"; the
                                        // callee keeps "Missed call".
                                        if (Intrinsics.areEqual(currentCall3 == null ? obj : currentCall3.role, "caller")) {
                                            str2 = "No answer";
                                        }
                                        break;
                                    }
                                    case "lost":
                                        str2 = "Connection lost";
                                        break;
                                    case "cancelled":
                                        break;
                                    // Declined reads "Declined" to the caller and "Call ended" to
                                    // the callee.
                                    case "declined": {
                                        CallInfo currentCall4 = PhoneCall.currentCall;
                                        if (Intrinsics.areEqual(currentCall4 == null ? obj : currentCall4.role, "caller")) {
                                            str2 = "Declined";
                                        } else {
                                            str2 = "Call ended";
                                        }
                                        break;
                                    }
                                    default:
                                        str2 = "Call ended";
                                        break;
                                }
                            } else {
                                str2 = "Call ended";
                            }
                            PhoneCall.endCall(str2, false, false);
                            return;
                        }
                        return;
                    }
                    case "hello": {
                        // The "hello" event carries a call that is already ringing under "ringing"
                        // and is handled exactly like an incoming call. Without an application
                        // context it is dropped.
                        CallInfo callInfo3 = CallParser.parseCall(jsonObject.optJSONObject("ringing"));
                        if (callInfo3 != null) {
                            Context context5 = PhoneCall.appContext;
                            if (context5 != null) {
                                PhoneCall.onIncomingCall(context5, callInfo3);
                            }
                        }
                        return;
                    }
                    case "answered_elsewhere": {
                        String optString6 = jsonObject.optString("callId");
                        CallInfo currentCall5 = PhoneCall.currentCall;
                        // Only a call that is still ringing here is ended when it is answered on
                        // another device; an active or outgoing call with the same id is left
                        // alone.
                        if (Intrinsics.areEqual(optString6, currentCall5 == null ? obj : currentCall5.id) && PhoneCall.state == CallState.INCOMING) {
                            PhoneCall.endCall("Answered on another device", false, false);
                            return;
                        }
                        return;
                    }
                    default:
                        return;
                }
            case 16:
                ReleaseUtils.release(((SuspendTask) runnable).handle);
                return;
            case 17:
                Owner owner = (Owner) runnable;
                OwnerTask ownerTask = new OwnerTask(owner, null, 5);
                // Blocks the calling thread until the owner task completes.
                AsyncRunner2.runBlocking(EmptyContext.INSTANCE, ownerTask);
                return;
            case 18:
                ListComposable listComposable = (ListComposable) runnable;
                ProcessingRequest shutterViewModel2 = (ProcessingRequest) ((AudioEffectStore) listComposable.store).request;
                if (shutterViewModel2 != null) {
                    Logger.d("ProcessingRequest", "onCaptureStarted: request ID = " + shutterViewModel2.id);
                    CaptureState captureState2 = shutterViewModel2.captureState;
                    // The capture state must be changed on the main thread; checkMainThread
                    // enforces this before any flag is touched.
                    ThreadGuard.checkMainThread();
                    // The started flag is set at most once, and never for a request that is
                    // already cancelled.
                    if (!captureState2.cancelled && !captureState2.started) {
                        captureState2.started = true;
                        return;
                    }
                    return;
                }
                return;
            case 19:
                ((CarouselLayoutManager) runnable).notifyItemSizeChanged();
                return;
            case 20:
                RequestCallback callback = (RequestCallback) runnable;
                ChatApi chatApi = ChatApi.INSTANCE;
                // A blocking request made on the calling thread. A null response or a missing
                // "presence" object gives the callback null, while an empty presence object gives
                // it an empty map.
                JSONObject response = chatApi.getJson("/meetup/chat/presence");
                JSONObject object = response != null ? response.optJSONObject("presence") : null;
                if (object == null) {
                    chatApi.postToMain(callback, null);
                    return;
                }
                // Insertion order follows the response. Entries whose key does not parse as a
                // conversation id, or whose value is not an object, are skipped.
                LinkedHashMap linkedMap = new LinkedHashMap();
                Iterator<String> keys = object.keys();
                keys.getClass();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject entry = object.optJSONObject(key);
                    if (entry != null) {
                        key.getClass();
                        Long userId = LongParser.parse(key);
                        if (userId != null) {
                            // Flags missing from an entry default to false; the pair holds typing
                            // first, then recording.
                            boolean typing = entry.optBoolean("typing", false);
                            boolean recording = entry.optBoolean("recording", false);
                            linkedMap.put(userId, new Pair2(typing, recording));
                        }
                    }
                }
                chatApi.postToMain(callback, linkedMap);
                return;
            case 21:
                SettingsCallback callback2 = (SettingsCallback) runnable;
                ChatApi chatApi2 = ChatApi.INSTANCE;
                JSONObject response2 = chatApi2.getJson("/meetup/privacy/last-seen");
                // The callback gets null when there is no response or the key is absent, so
                // unknown stays distinct from false. A non-boolean value falls back to true.
                chatApi2.postToMain(callback2, (response2 == null || !response2.has("showLastSeen")) ? null : Boolean.valueOf(response2.optBoolean("showLastSeen", true)));
                return;
            case 22:
                ChatDocumentViewerActivity chatDocumentViewerActivity = (ChatDocumentViewerActivity) runnable;
                // Read only for its side effect; the value is not used in this case.
                int screenMode = ChatDocumentViewerActivity.DEFAULT_STATE;
                chatDocumentViewerActivity.showError("Couldn't download this file — check your connection.");
                return;
            case 23:
                ((MessageAdapter) runnable).readMessageIds.clear();
                return;
            case 24:
                CollageActivity collageActivity = (CollageActivity) runnable;
                int initialIndex = CollageActivity.INITIAL_INDEX;
                Object bitmap;
                try {
                    Paint tilePaint = CollageRenderer.tilePaint;
                    List list = collageActivity.layouts;
                    // A null spec makes throwUninitialized throw; the outer catch turns that into
                    // a null bitmap.
                    CollageSpec spec = collageActivity.collageSpec;
                    if (spec == null) {
                        Checks.throwUninitialized("spec");
                        throw null;
                    }
                    float ratio2 = spec.aspectRatio.value;
                    int targetH2 = 1600;
                    int targetW2;
                    // The longer side is fixed at 1600 px and the shorter side follows the aspect
                    // ratio: ratio 1.6 gives 1600 by 1000, and ratio 0.75 gives 1200 by 1600.
                    if (ratio2 >= 1.0f) {
                        targetW2 = 1600;
                        targetH2 = (int) (1600 / ratio2);
                    } else {
                        targetW2 = (int) (1600 * ratio2);
                    }
                    Bitmap created = Bitmap.createBitmap(targetW2, targetH2, Bitmap.Config.ARGB_8888);
                    CollageRenderer.drawTiles(new Canvas(created), new RectF(0.0f, 0.0f, targetW2, (float) targetH2), list, spec);
                    bitmap = created;
                } catch (Throwable th) {
                    bitmap = new Failure(th);
                }
                // Any rendering failure, including running out of memory, is reduced to a null
                // bitmap, and no file is written.
                Bitmap softBitmap = (Bitmap) (bitmap instanceof Failure ? null : bitmap);
                Uri resultUri = null;
                if (softBitmap != null) {
                    File dir2 = new File(collageActivity.getCacheDir(), "compose_crop");
                    dir2.mkdirs();
                    // Each save gets a new file named collage_ plus the current milliseconds plus
                    // .jpg under compose_crop in the app cache.
                    File file = new File(dir2, Registry.concat(System.currentTimeMillis(), "collage_", ".jpg"));
                    Object result;
                    try {
                        FileOutputStream stream = new FileOutputStream(file);
                        try {
                            softBitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream);
                        } catch (Throwable th2) {
                            // If compression throws, the stream is closed quietly with the error
                            // kept attached and then rethrown, so the outer catch still turns it
                            // into a null result.
                            CloseUtils.closeQuietly(stream, th2);
                            throw th2;
                        }
                        stream.close();
                        // The file is shared through a FileProvider whose authority is the package
                        // name plus ".fileprovider"; that provider must cover the cache directory.
                        result = FileProvider.getUriForFile(collageActivity, collageActivity.getPackageName() + ".fileprovider", file);
                    } catch (Throwable th3) {
                        result = new Failure(th3);
                    }
                    if (!(result instanceof Failure)) {
                        resultUri = (Uri) result;
                    }
                }
                // The outcome reaches the activity on the UI thread, with a null uri when
                // rendering or saving failed.
                collageActivity.runOnUiThread(new DispatchTask8(4, collageActivity, resultUri));
                return;
            case 25:
                DeferredAction deferred = (DeferredAction) runnable;
                Runnable pendingRunnable = deferred.pending;
                if (pendingRunnable != null) {
                    // The pending action runs at most once per deferral and is cleared only after
                    // it returns; if it throws, it stays pending.
                    pendingRunnable.run();
                    deferred.pending = null;
                    return;
                }
                return;
            case 26:
                Disposer.dispose((Disposer) runnable);
                return;
            case 27:
                ComposePostActivity composePostActivity = (ComposePostActivity) runnable;
                boolean active = ComposePostActivity.isOpen;
                Object list2;
                try {
                    // Runs the fetch on the calling thread; any failure turns into an empty list,
                    // so the UI is still given a result.
                    list2 = ChallengeRepository.fetchChallenges();
                } catch (Throwable th4) {
                    list2 = new Failure(th4);
                }
                List localList = (List) (list2 instanceof Failure ? EmptyList.INSTANCE : list2);
                // The list is handed back on the UI thread, because this case may run off it.
                composePostActivity.runOnUiThread(new ChallengesLoadedTask(composePostActivity, localList));
                return;
            case 28:
                ((TimelinePreviewView) runnable).renderPreview();
                return;
            default:
                Player collector = (Player) runnable;
                // The event is stamped with the player's current position, and the queue is
                // flushed right away so listeners get it immediately.
                collector.sendEvent(collector.getCurrentPosition(), 1028, new PlayerEvent(11));
                collector.eventQueue.flush();
                return;
        }
    }

    /**
     * General constructor for any kind; the payload must be the type that kind's case casts to.
     */
    public TaskRunnable9(int i, Object runnable) {
        this.taskId = i;
        this.payload = runnable;
    }

    /**
     * Builds a kind-6 task around the executor.
     */
    public TaskRunnable9(AudioCallbackExecutor audioCallbackExecutor, boolean z) {
        this.taskId = 6;
        this.payload = audioCallbackExecutor;
    }
}
