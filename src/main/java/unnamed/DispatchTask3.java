/*
 * Runs one of several jobs chosen by kind, with three untyped slots and an int whose meaning
 * depends on that kind. Kind 1 handles one encoded output buffer from a MediaCodec. It moves the
 * timestamp onto the chosen timebase, drops buffers that are out of order, outside the start-stop
 * range, paused or not yet a key frame, and subtracts the accumulated pause time. It then either
 * hands the buffer to the sender or releases it, and handles end of stream. State for kind 1 lives
 * in the CodecInput and its RecorderEncoder and carries over from one run to the next. The other
 * kinds report an encoder error, forward session results, refresh notification state, add media
 * items, fetch suggestions, call HTTP endpoints whose results are posted to the main thread, or
 * run a connectivity-gated dispatch with retry.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.Range;
import android.util.Rational;
import android.util.SparseBooleanArray;

import androidx.camera.video.internal.compat.quirk.AudioEncoderIgnoresInputTimestampQuirk;
import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk;
import androidx.camera.video.internal.compat.quirk.PrematureEndOfStreamVideoQuirk;
import androidx.camera.video.internal.compat.quirk.VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk;

import java.net.URLEncoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

// Runnable that performs one of several tasks, selected by kind.
public final class DispatchTask3 implements Runnable {
    /**
     * Main payload whose type depends on kind, for example the BufferInfo for kind 1, the error
     * message for kind 0, or the filter text for kind 7.
     */
    public final Object primary;
    /**
     * Object the job acts on, such as the CodecInput, session or controller; for kinds 7 and 8 it
     * holds a string instead.
     */
    public final Object owner;
    /**
     * Integer argument whose role depends on kind: error code (0), codec buffer index (1),
     * generation (4), insert position (5), limit in the request path (7), post id (8), or the
     * counter passed to dispatch (default).
     */
    public final int index;
    /**
     * Secondary argument, such as the MediaCodec for kind 1, the controller for kinds 2, 3 and 5,
     * or the result callback for kinds 7 and 8.
     */
    public final Object extra;
    /**
     * Selects the branch in run; kinds 0 to 8 have their own cases and any other value runs the
     * default branch.
     */
    public final int kind;

    @Override public void run() {
        try {
            switch (kind) {
                case 0:
                    ((RecorderEncoder) owner).reportError(index, (String) primary, (Throwable) extra);
                    return;
                case 1: {
                    CodecInput codecInput = (CodecInput) owner;
                    MediaCodec.BufferInfo bufferInfo = (MediaCodec.BufferInfo) primary;
                    MediaCodec codec = (MediaCodec) extra;
                    int bufferIndex = index;
                    // Once the input is reset, late frames are only logged, and the method returns
                    // before any pause, range or end-of-stream state is touched.
                    if (codecInput.isReset) {
                        DebugFlags.warn(codecInput.encoder.tag, "Receives frame after codec is reset.");
                        return;
                    }
                    // Frames are processed only when the state's ordinal is 1 to 6. Ordinals 0, 7
                    // and 8 return quietly, and any other ordinal raises an unknown-state error.
                    switch (DrawableFactory.ordinal(codecInput.encoder.state)) {
                        case 1: case 2: case 3: case 4: case 5: case 6: {
                            EncoderListener callback;
                            Executor executor;
                            RecorderEncoder registry2;
                            // The callback and its executor are read together under the encoder
                            // lock, so this buffer uses a matching pair even if another thread
                            // replaces them.
                            synchronized (codecInput.encoder.lock) {
                                registry2 = codecInput.encoder;
                                callback = registry2.reporter;
                                executor = registry2.executor;
                            }
                            // Below API R, a video encoder rescales timestamps unless the ratio
                            // exists and has equal numerator and denominator. A 30/30 ratio leaves
                            // times untouched, while a null ratio still rescales.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && registry2.isVideoEncoder) {
                                Rational rational = registry2.frameRateRatio;
                                boolean isUnitRatio = (rational == null || rational.getDenominator() != rational.getNumerator()) ? false : true;
                                if (!isUnitRatio) {
                                    bufferInfo.presentationTimeUs = codecInput.encoder.rescaleTimestamp(bufferInfo.presentationTimeUs);
                                }
                            }
                            // The start notification is posted only once per input. The flag is
                            // set before posting, so a rejected post is logged and never retried.
                            if (!codecInput.startNotified) {
                                codecInput.startNotified = true;
                                try {
                                    Objects.requireNonNull(callback);
                                    executor.execute(new DelayedRunner(callback, 0));
                                } catch (RejectedExecutionException e) {
                                    DebugFlags.errorWithCause(codecInput.encoder.tag, "Unable to post to the supplied executor.", e);
                                }
                            }
                            // A buffer handed on to the sender is not released here.
                            boolean sent = false;
                            // The checks run in order: after end of stream, then a non-positive
                            // size, then the codec-config flag (value 2). Every dropped buffer
                            // falls through to the release below.
                            if (codecInput.reachedEndOfStream) {
                                DebugFlags.debug(codecInput.encoder.tag, "Drop buffer by already reach end of stream.");
                            } else if (bufferInfo.size <= 0) {
                                DebugFlags.debug(codecInput.encoder.tag, "Drop buffer by invalid buffer size.");
                            } else if ((bufferInfo.flags & 2) != 0) {
                                DebugFlags.debug(codecInput.encoder.tag, "Drop buffer by codec config.");
                            } else {
                                // Without a converter the codec timestamp is used as-is.
                                TimebaseConverter timebaseConverter = codecInput.timebaseConverter;
                                if (timebaseConverter != null) {
                                    long j = bufferInfo.presentationTimeUs;
                                    TimebaseSource a = timebaseConverter.kind;
                                    // The converter caches the resolved timebase in its extra
                                    // slot, so detection runs only on the first buffer and later
                                    // buffers reuse the result.
                                    if (((TaskListener) timebaseConverter.extra) == null) {
                                        // Starts from the timebase reported by the camera, kept in
                                        // the converter's index slot.
                                        TaskListener da = (TaskListener) timebaseConverter.index;
                                        boolean needsDetection = true;
                                        boolean reportsMismatch = false;
                                        // With the quirk present, detection always runs but a
                                        // mismatch is never reported. Without it, detection runs
                                        // only when realtime exceeds uptime by more than 3,000,000
                                        // µs (3 s); otherwise the reported timebase is kept.
                                        if (((CameraUseInconsistentTimebaseQuirk) timebaseConverter.owner) != null) {
                                            DebugFlags.warn("VideoTimebaseConverter", "CameraUseInconsistentTimebaseQuirk is enabled");
                                        } else {
                                            long b = a.getRealtimeUs();
                                            if (b - a.getUptimeUs() > 3000000L) {
                                                reportsMismatch = true;
                                            } else {
                                                needsDetection = false;
                                            }
                                        }
                                        if (needsDetection) {
                                            long b = a.getRealtimeUs();
                                            TaskListener detected;
                                            // The frame is assigned to whichever clock it is
                                            // nearer to. For example, frame 5000 with realtime
                                            // 5200 and uptime 1200 gives distances 200 and 3800,
                                            // so it is realtime.
                                            if (Math.abs(j - b) < Math.abs(j - a.getUptimeUs())) {
                                                detected = TaskListener.REALTIME;
                                            } else {
                                                detected = TaskListener.UPTIME;
                                            }
                                            // A mismatch is logged as an error only when the
                                            // clocks differed by more than 3 s and the quirk is
                                            // absent. In every detection case the detected
                                            // timebase replaces the reported one.
                                            if (reportsMismatch && detected != da) {
                                                String socInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? String.format(", SOC: %s", Build.SOC_MODEL) : "";
                                                DebugFlags.error("VideoTimebaseConverter", String.format("Detected camera timebase inconsistent. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, Hardware: %s, API Level: %d%s].\nCamera timebase is inconsistent. The timebase reported by the camera is %s, but the actual timebase contained in the frame is detected as %s.", Build.MANUFACTURER, Build.MODEL, Build.HARDWARE, Integer.valueOf(Build.VERSION.SDK_INT), socInfo, (TaskListener) timebaseConverter.index, detected));
                                            } else {
                                                DebugFlags.debug("VideoTimebaseConverter", "Detect input timebase = " + detected);
                                            }
                                            da = detected;
                                        }
                                        timebaseConverter.extra = da;
                                    }
                                    // Ordinal 0 leaves the timestamp unchanged. Ordinal 1
                                    // subtracts the realtime-minus-uptime offset, moving the value
                                    // onto the uptime clock. Any other ordinal fails.
                                    switch (((TaskListener) timebaseConverter.extra).ordinal()) {
                                        case 0:
                                            break;
                                        case 1:
                                            // The value -1 marks an offset not yet measured.
                                            // Because the stored offset is clamped to zero or
                                            // more, it is measured only once per converter.
                                            if (timebaseConverter.target == -1L) {
                                                long j2 = Long.MAX_VALUE;
                                                long j3 = 0L;
                                                // Takes three samples of realtime, uptime, realtime
                                                // and keeps the one with the narrowest realtime
                                                // window. Offset is the window midpoint minus
                                                // uptime, e.g. realtime 5000 and 5010 with uptime
                                                // 1005 gives 5005 - 1005 = 4000.
                                                for (int i = 0; i < 3; i++) {
                                                    long realtimeUs = a.getRealtimeUs();
                                                    long uptimeUs = a.getUptimeUs();
                                                    long realtimeUs_2 = a.getRealtimeUs();
                                                    long j4 = realtimeUs_2 - realtimeUs;
                                                    // The first sample is always taken, so j3 is set
                                                    // even if all windows are equal.
                                                    if (i == 0 || j4 < j2) {
                                                        j3 = ((realtimeUs + realtimeUs_2) >> 1) - uptimeUs;
                                                        j2 = j4;
                                                    }
                                                }
                                                timebaseConverter.target = Math.max(0L, j3);
                                                DebugFlags.debug("VideoTimebaseConverter", "mUptimeToRealtimeOffsetUs = " + timebaseConverter.target);
                                            }
                                            // With offset 4000, a frame stamped 9000 becomes 5000.
                                            j -= timebaseConverter.target;
                                            break;
                                        default:
                                            throw new AssertionError("Unknown timebase: " + ((TaskListener) timebaseConverter.extra));
                                    }
                                    bufferInfo.presentationTimeUs = j;
                                }
                                long presentationTimeUs = bufferInfo.presentationTimeUs;
                                // Timestamps must strictly increase, so a repeated timestamp is
                                // dropped as well.
                                if (presentationTimeUs <= codecInput.lastPresentationTimeUs) {
                                    DebugFlags.debug(codecInput.encoder.tag, "Drop buffer by out of order buffer from MediaCodec.");
                                } else {
                                    // The last timestamp advances before the range and pause
                                    // checks, so buffers dropped later still raise the bar for the
                                    // next one.
                                    codecInput.lastPresentationTimeUs = presentationTimeUs;
                                    RecorderEncoder encoder = codecInput.encoder;
                                    if (encoder.range.contains(Long.valueOf(presentationTimeUs))) {
                                        // Pause ranges that ended before this buffer are added to the paused total.
                                        ArrayDeque pausedRanges = encoder.pausedRanges;
                                        while (!pausedRanges.isEmpty()) {
                                            Range first = (Range) pausedRanges.getFirst();
                                            // Draining stops at the first range whose upper bound
                                            // is at or past this buffer, so the deque must be in
                                            // ascending order. For example, range [1000, 3000]
                                            // with buffer 4000 is removed and adds 2000 to the
                                            // total.
                                            if (bufferInfo.presentationTimeUs <= (Long) first.getUpper()) {
                                                break;
                                            }
                                            pausedRanges.removeFirst();
                                            encoder.totalPausedDurationUs = (Long) first.getUpper() - (Long) first.getLower() + encoder.totalPausedDurationUs;
                                            DebugFlags.debug(encoder.tag, "Total paused duration = ".concat(DurationFormat.formatMicros(encoder.totalPausedDurationUs)));
                                        }
                                        long currentTimeUs = bufferInfo.presentationTimeUs;
                                        boolean inPauseRange = false;
                                        // Searches the remaining ranges for one holding this
                                        // timestamp. The scan stops early once a range starts
                                        // after the buffer, which also relies on ascending order.
                                        Iterator rangeIterator = codecInput.encoder.pausedRanges.iterator();
                                        while (rangeIterator.hasNext()) {
                                            Range range = (Range) rangeIterator.next();
                                            if (range.contains(Long.valueOf(currentTimeUs))) {
                                                inPauseRange = true;
                                                break;
                                            }
                                            if (currentTimeUs < (Long) range.getLower()) {
                                                break;
                                            }
                                        }
                                        boolean z3 = codecInput.isPaused;
                                        // On entering pause, the listener is told, the codec may
                                        // be suspended, and the last data timestamp is recorded.
                                        if (!z3 && inPauseRange) {
                                            DebugFlags.debug(codecInput.encoder.tag, "Switch to pause state");
                                            codecInput.isPaused = true;
                                            Executor executor2;
                                            EncoderListener pauseCallback;
                                            synchronized (codecInput.encoder.lock) {
                                                executor2 = codecInput.encoder.executor;
                                                pauseCallback = codecInput.encoder.reporter;
                                            }
                                            Objects.requireNonNull(pauseCallback);
                                            executor2.execute(new DelayedRunner(pauseCallback, 0));
                                            // The codec is suspended only when the state equals 3
                                            // and the quirk for this encoder type is absent. A
                                            // FlowDataSource backend is deactivated first.
                                            if (codecInput.encoder.state == 3
                                                    && (codecInput.encoder.isVideoEncoder || QuirkRegistry.instance.get(AudioEncoderIgnoresInputTimestampQuirk.class) == null)
                                                    && (!codecInput.encoder.isVideoEncoder || QuirkRegistry.instance.get(VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk.class) == null)) {
                                                Object sinkType = codecInput.encoder.backend;
                                                if (sinkType instanceof FlowDataSource) {
                                                    ((FlowDataSource) sinkType).setActive(false);
                                                }
                                                codecInput.encoder.setCodecSuspended(true);
                                            }
                                            codecInput.encoder.lastDataStopTimestampUs = bufferInfo.presentationTimeUs;
                                            // A stop that was waiting for data completes as soon
                                            // as pause begins. The pending stop task is cancelled
                                            // with interruption allowed, then commitStop runs and
                                            // the flag is cleared.
                                            if (codecInput.encoder.stopPending) {
                                                Future x = codecInput.encoder.stopTask;
                                                if (x != null) {
                                                    x.cancel(true);
                                                }
                                                codecInput.encoder.commitStop();
                                                codecInput.encoder.stopPending = false;
                                            }
                                        } else if (z3 && !inPauseRange) {
                                            DebugFlags.debug(codecInput.encoder.tag, "Switch to resume state");
                                            codecInput.isPaused = false;
                                            if (codecInput.encoder.isVideoEncoder && (bufferInfo.flags & 1) == 0) {
                                                codecInput.waitingKeyFrame = true;
                                            }
                                        }
                                        // Buffers that arrive while paused are dropped, which
                                        // leads to their release below.
                                        if (codecInput.isPaused) {
                                            DebugFlags.debug(codecInput.encoder.tag, "Drop buffer by pause.");
                                        } else {
                                            long totalPausedUs = codecInput.encoder.totalPausedDurationUs;
                                            // For example, time 10,000,000 with 2,000,000 µs
                                            // paused gives 8,000,000, which must exceed the last
                                            // sent adjusted time.
                                            long adjustedTimeUs = totalPausedUs > 0L ? bufferInfo.presentationTimeUs - totalPausedUs : bufferInfo.presentationTimeUs;
                                            if (adjustedTimeUs > codecInput.lastSentAdjustedTimeUs) {
                                                boolean hasSentData = codecInput.hasSentData;
                                                // The first data a video encoder sends must be a key
                                                // frame.
                                                if (!hasSentData && !codecInput.waitingKeyFrame && codecInput.encoder.isVideoEncoder) {
                                                    codecInput.waitingKeyFrame = true;
                                                }
                                                // Each non-key frame dropped while waiting asks the
                                                // encoder for a key frame again, until one arrives
                                                // (flag bit 1).
                                                if (codecInput.waitingKeyFrame && (bufferInfo.flags & 1) == 0) {
                                                    DebugFlags.debug(codecInput.encoder.tag, "Drop buffer by not a key frame.");
                                                    codecInput.encoder.requestKeyFrame();
                                                } else {
                                                    codecInput.waitingKeyFrame = false;
                                                    if (!hasSentData) {
                                                        codecInput.hasSentData = true;
                                                        DebugFlags.debug(codecInput.encoder.tag, "data timestampUs = " + bufferInfo.presentationTimeUs + ", data timebase = " + codecInput.encoder.inputTimebase + ", current system uptimeMs = " + SystemClock.uptimeMillis() + ", current system realtimeMs = " + SystemClock.elapsedRealtime());
                                                    }
                                                    long totalPausedUs2 = codecInput.encoder.totalPausedDurationUs;
                                                    // Yields the same value as adjustedTimeUs, since the
                                                    // paused total has not changed in between.
                                                    long k2 = totalPausedUs2 > 0L ? bufferInfo.presentationTimeUs - totalPausedUs2 : bufferInfo.presentationTimeUs;
                                                    MediaCodec.BufferInfo info;
                                                    // With no pause offset the codec's own BufferInfo is
                                                    // passed on. Otherwise a copy carries the shifted
                                                    // timestamp, and the original keeps the raw value.
                                                    if (bufferInfo.presentationTimeUs == k2) {
                                                        info = bufferInfo;
                                                    } else {
                                                        Preconditions5.checkState(null, k2 > codecInput.lastSentAdjustedTimeUs);
                                                        info = new MediaCodec.BufferInfo();
                                                        info.set(bufferInfo.offset, bufferInfo.size, k2, bufferInfo.flags);
                                                    }
                                                    // Updated before sending, so a send that throws
                                                    // still advances the last sent time.
                                                    codecInput.lastSentAdjustedTimeUs = info.presentationTimeUs;
                                                    try {
                                                        // The buffer index goes to the sender inside the
                                                        // EncodedFrame, and setting sent skips the release
                                                        // below.
                                                        codecInput.sendEncodedFrame(new EncodedFrame(codec, bufferIndex, info), callback, executor);
                                                        sent = true;
                                                    } catch (MediaCodec.CodecException e2) {
                                                        // On a codec error, error code 1 is reported and the
                                                        // method returns, skipping both release and
                                                        // end-of-stream handling.
                                                        codecInput.encoder.reportError(1, e2.getMessage(), e2);
                                                        return;
                                                    }
                                                }
                                            } else {
                                                DebugFlags.debug(codecInput.encoder.tag, "Drop buffer by adjusted time is less than the last sent time.");
                                                // A key frame dropped here leaves video waiting for
                                                // the next key frame.
                                                if (codecInput.encoder.isVideoEncoder && (bufferInfo.flags & 1) != 0) {
                                                    codecInput.waitingKeyFrame = true;
                                                }
                                            }
                                        }
                                    } else {
                                        DebugFlags.debug(encoder.tag, "Drop buffer by not in start-stop range.");
                                        // A pending stop completes once a buffer reaches or passes
                                        // the range's upper bound, and that buffer's timestamp is
                                        // recorded as the last data time.
                                        if (codecInput.encoder.stopPending && bufferInfo.presentationTimeUs >= codecInput.encoder.range.getUpper().longValue()) {
                                            Future z4 = codecInput.encoder.stopTask;
                                            if (z4 != null) {
                                                z4.cancel(true);
                                            }
                                            codecInput.encoder.lastDataStopTimestampUs = bufferInfo.presentationTimeUs;
                                            codecInput.encoder.commitStop();
                                            codecInput.encoder.stopPending = false;
                                        }
                                    }
                                }
                            }
                            // Every buffer not handed to the sender is returned to the codec
                            // without rendering.
                            if (!sent) {
                                try {
                                    codecInput.encoder.mediaCodec.releaseOutputBuffer(bufferIndex, false);
                                } catch (MediaCodec.CodecException e3) {
                                    codecInput.encoder.reportError(1, e3.getMessage(), e3);
                                    return;
                                }
                            }
                            if (!codecInput.reachedEndOfStream) {
                                // The end-of-stream flag (bit 4) ends the stream unless the
                                // one-time ignore is set and the premature-EOS quirk is present.
                                // The stream also ends once a stop is awaited with
                                // endOfStreamOnStop and the buffer is past the upper bound.
                                if ((bufferInfo.flags & 4) == 0 || (codecInput.ignoreEndOfStreamOnce && QuirkRegistry.instance.get(PrematureEndOfStreamVideoQuirk.class) != null)) {
                                    if (codecInput.awaitingStop && codecInput.encoder.endOfStreamOnStop && bufferInfo.presentationTimeUs > (codecInput.encoder.range.getUpper()).longValue()) {
                                        codecInput.signalEndOfStream();
                                    }
                                } else {
                                    codecInput.signalEndOfStream();
                                }
                            }
                            // The one-time ignore covers only the first buffer that gets this far,
                            // whether or not it carried the flag.
                            if (codecInput.ignoreEndOfStreamOnce) {
                                codecInput.ignoreEndOfStreamOnce = false;
                            }
                            return;
                        }
                        case 0: case 7: case 8:
                            return;
                        default:
                            DispatchingAdapter.throwIllegalStateMessage("Unknown state: " + StringHelpers.recorderStateName(codecInput.encoder.state));
                            return;
                    }
                }
                case 2: {
                    MediaSessionImpl request = (MediaSessionImpl) owner;
                    ListenableFuture listenableResult = (ListenableFuture) primary;
                    ControllerInfo controllerInfo = (ControllerInfo) extra;
                    int i2 = index;
                    // Only a non-null result from getDoneOrNull is sent to the controller and
                    // posted with the index; otherwise nothing happens.
                    Object result = MediaSessionImpl.getDoneOrNull(listenableResult);
                    if (result != null) {
                        request.sendResult(controllerInfo, (MessageEnvelope) result);
                        MediaSessionImpl.postResult(i2, (MessageEnvelope) result);
                        return;
                    }
                    return;
                }
                case 3: {
                    MediaSessionImpl request2 = (MediaSessionImpl) owner;
                    ImmediateFuture immediateFuture = (ImmediateFuture) primary;
                    ControllerInfo controllerInfo2 = (ControllerInfo) extra;
                    int i3 = index;
                    // Behaves the same as kind 2, but reads an ImmediateFuture.
                    Object result2 = MediaSessionImpl.getDoneOrNull(immediateFuture);
                    if (result2 != null) {
                        request2.sendResult(controllerInfo2, (MessageEnvelope) result2);
                        MediaSessionImpl.postResult(i3, (MessageEnvelope) result2);
                        return;
                    }
                    return;
                }
                case 4: {
                    MediaNotificationManager sessionHolder2 = (MediaNotificationManager) owner;
                    int i4 = index;
                    MediaSession2 mediaSession2 = (MediaSession2) primary;
                    BindingRef bindingRef = (BindingRef) extra;
                    // A generation that no longer matches means a newer update superseded this
                    // one, so this job does nothing.
                    if (i4 == sessionHolder2.generation) {
                        sessionHolder2.applyState(mediaSession2, bindingRef, sessionHolder2.buildState(false));
                        return;
                    }
                    return;
                }
                case 5: {
                    ComplexColor complexColor = (ComplexColor) owner;
                    int i5 = index;
                    List<MessageEnvelope> list = (List) primary;
                    ControllerInfo controllerInfo3 = (ControllerInfo) extra;
                    MediaSessionImpl g = ((MediaSessionCore) complexColor.sessionImpl).requestHandler;
                    // Index -1 appends to the end; any other value inserts at that position.
                    if (i5 == -1) {
                        g.playerWrapper.appendItems(list);
                    } else {
                        g.playerWrapper.insertItems(i5, list);
                    }
                    new SparseBooleanArray().append(20, true);
                    Object emptyCommands = CommandSet.EMPTY;
                    // The controller is notified after the items are added.
                    g.notifyController(controllerInfo3);
                    return;
                }
                case 6: {
                    SearchSuggestionsController searchSuggestionsController = (SearchSuggestionsController) owner;
                    String str = (String) primary;
                    int i6 = index;
                    List<String> list2 = (List) extra;
                    // Fetches with the query text, and the TimelineTask receives the controller,
                    // index and list to handle the answer.
                    ChatApi.fetchLive(str, new TimelineTask(searchSuggestionsController, i6, list2, 1));
                    return;
                }
                case 7: {
                    String filter = (String) primary;
                    String before = (String) owner;
                    int limit = index;
                    ResultCallback9 resultCallback9 = (ResultCallback9) extra;
                    StatusApi statusApi = StatusApi.INSTANCE;
                    // The filter and the optional before cursor are URL-encoded as UTF-8 before
                    // being added to the path, which carries the limit.
                    JSONObject json = ProfileApi.getJson("/meetup/status/" + limit + "/viewers" + HashUtils.concat("?filter=", URLEncoder.encode(filter, "UTF-8"), before != null ? StringHelpers.concat("&before=", URLEncoder.encode(before, "UTF-8")) : ""));
                    StatusViewersPage reportResult = null;
                    if (json != null) {
                        // A response without ok set to true is treated like no response, and a
                        // null page is posted.
                        if (!json.optBoolean("ok")) {
                            json = null;
                        }
                        if (json != null) {
                            JSONArray optJSONArray = json.optJSONArray("viewers");
                            // A missing viewers array gives an empty list, while the counts are
                            // still read and default to 0.
                            if (optJSONArray == null) {
                                optJSONArray = new JSONArray();
                            }
                            int optInt = json.optInt("count");
                            int optInt2 = json.optInt("views");
                            int optInt3 = json.optInt("reactions");
                            int optInt4 = json.optInt("replies");
                            IntRange indices = MathUtils2.range(0, optJSONArray.length());
                            ArrayList arrayList2 = new ArrayList(ListUtils.sizeHint(indices, 10));
                            IntRangeIterator it = (IntRangeIterator) indices.iterator();
                            while (it.hasNext) {
                                JSONObject jSONObject = optJSONArray.getJSONObject(it.nextInt());
                                int optInt5 = jSONObject.optInt("userId");
                                String a = JsonStrings.optStringOrNull("handle", jSONObject);
                                String a2 = JsonStrings.optStringOrNull("name", jSONObject);
                                String a3 = JsonStrings.optStringOrNull("avatarUrl", jSONObject);
                                String a4 = JsonStrings.optStringOrNull("avatarPos", jSONObject);
                                String optString = jSONObject.optString("viewedAt");
                                // A missing viewCount counts as one view.
                                int optInt6 = jSONObject.optInt("viewCount", 1);
                                boolean optBoolean = jSONObject.optBoolean("completed");
                                String a5 = JsonStrings.optStringOrNull("reaction", jSONObject);
                                boolean optBoolean2 = jSONObject.optBoolean("replied");
                                String a6 = JsonStrings.optStringOrNull("replyPreview", jSONObject);
                                // conversationId is null when the key is missing or holds JSON
                                // null.
                                arrayList2.add(new StatusViewerItem(optInt5, a, a2, a3, a4, optString, optInt6, optBoolean, a5, optBoolean2, a6, (!jSONObject.has("conversationId") || jSONObject.isNull("conversationId")) ? null : Long.valueOf(jSONObject.optLong("conversationId"))));
                            }
                            reportResult = new StatusViewersPage(optInt, optInt2, optInt3, optInt4, arrayList2, JsonStrings.optStringOrNull("nextBefore", json));
                        }
                    }
                    // The page, or null on failure, is delivered to the callback on the main
                    // handler.
                    StatusApi.MAIN_HANDLER.post(new ApiRequest(28, resultCallback9, reportResult));
                    return;
                }
                case 8: {
                    String giftId = (String) primary;
                    String key = (String) owner;
                    GiftStatusUpdater giftStatusUpdater = (GiftStatusUpdater) extra;
                    int postId = index;
                    // URLEncoder turns spaces into plus signs, so giftId "a b" and key "k" give
                    // giftId=a+b&qty=1&key=k.
                    String body = "giftId=" + URLEncoder.encode(giftId, "UTF-8") + "&qty=1&key="
                            + URLEncoder.encode(key, "UTF-8");
                    // The form response is parsed into a GiftResult and handed to the updater on
                    // the main thread.
                    MeetupApi.postResultToMain(giftStatusUpdater, GiftResult.fromJson(ProfileApi.postForm("/meetup/posts/" + postId + "/gift", body)));
                    return;
                }
                default:
                    AudioPreview g2 = (AudioPreview) owner;
                    EventBuilder bVar = (EventBuilder) primary;
                    int c = index;
                    Runnable runnable = (Runnable) extra;
                    Dispatcher f = (Dispatcher) g2.sixth;
                    try {
                        Runnable wrapped = (Runnable) g2.third;
                        Objects.requireNonNull(wrapped);
                        // The owner's wrapped task is submitted to the dispatcher first, before
                        // connectivity is checked.
                        f.execute(new TaskWrapper(wrapped, 1));
                        // "connectivity" is the connectivity service key. A null network info
                        // counts as offline.
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) g2.first).getSystemService("connectivity")).getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            // When offline, the event is queued as a PendingTask with the same
                            // counter instead of being sent.
                            f.execute(new PendingTask(g2, bVar, c, 7));
                        } else {
                            g2.dispatch(bVar, c);
                        }
                        return;
                    } catch (DispatchException e4) {
                        ((RequestMetadataBuilder) g2.fourth).schedule(bVar, c + 1, false);
                        return;
                    } finally {
                        // The extra runnable runs on every path out of this branch, including the
                        // retry and exceptions that are not caught here.
                        runnable.run();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the rule that run must
            // end here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The parameter order here is owner, primary, extra, index and kind, and the other
     * constructors differ only in order, so a caller must match the order run expects when it
     * casts.
     */
    public DispatchTask3(Object obj, Object obj2, Object obj3, int index, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.primary = obj2;
        this.extra = obj3;
        this.index = index;
    }

    /**
     * Takes index before extra, but fills the same fields.
     */
    public DispatchTask3(Object obj, Object obj2, int index, Object obj3, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.primary = obj2;
        this.index = index;
        this.extra = obj3;
    }

    /**
     * Fixes kind 7: the limit, the result callback, the filter in primary and the optional before
     * cursor in owner.
     */
    public DispatchTask3(int index, ResultCallback9 resultCallback9, String str, String str2) {
        this.kind = 7;
        this.primary = str;
        this.owner = str2;
        this.index = index;
        this.extra = resultCallback9;
    }

    /**
     * Takes index second, then primary and extra.
     */
    public DispatchTask3(Object obj, int index, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.index = index;
        this.primary = obj2;
        this.extra = obj3;
    }

    /**
     * Fixes kind 8: giftId in primary, key in owner, the updater in extra and the post id in
     * index.
     */
    public DispatchTask3(String str, String str2, GiftStatusUpdater giftStatusUpdater, int index) {
        this.kind = 8;
        this.primary = str;
        this.owner = str2;
        this.extra = giftStatusUpdater;
        this.index = index;
    }

    // Rethrows checked exceptions (such as those from URLEncoder) unchanged from run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
