/*
 * A single Runnable that switches on an integer type to one of many small deferred actions,
 * reading its inputs from target and payload cast to the classes that type expects. Callers post
 * instances to executors or handlers so that encoder callbacks, playback updates, GIF network
 * requests, UI state changes and result deliveries run on the chosen thread. The CodecInput
 * constructor stores the codec input as payload. Any Throwable, checked or not, leaves run
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.profile.FollowersActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 have their own cases, and every other value takes
     * the default branch.
     */
    public final int type;
    public final Object target;
    /**
     * The classes of target and payload depend on type; a mismatched pair fails with
     * ClassCastException inside run.
     */
    public final Object payload;

    public RunnableTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stores the codec input as payload and the other object as target, the reverse of the
     * argument order in the general constructor.
     */
    public RunnableTask(CodecInput codecInput, Object target, int type) {
        this.type = type;
        this.payload = codecInput;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            Object fallback = null;
            // z, j and i are read only by case 9: a flag passed to updatePlaybackInfo, a position
            // starting at Long.MIN_VALUE + 1, and a window index starting at -1.
            boolean z = true;
            long j = -9223372036854775807L;
            int i = -1;
            switch (this.type) {
                // Posts an EndActionListener of kind 14 for the codec input onto the given
                // executor; requireNonNull fails before posting if the input is null.
                case 0:
                    Executor executor = (Executor) this.target;
                    CodecInput codecInput = (CodecInput) this.payload;
                    Objects.requireNonNull(codecInput);
                    executor.execute(new EndActionListener(14, codecInput));
                    return;
                case 1:
                    ((RecorderEncoder) this.target).bufferRequests.remove(this.payload);
                    return;
                // Sends the active state to the observer stored as the key of the map entry.
                case 2:
                    ((Observer) ((Map.Entry) this.target).getKey()).onNext((ActiveState) this.payload);
                    return;
                case 3:
                    ((FlowDataSource) this.target).listeners.remove((Observer) this.payload);
                    return;
                case 4:
                    ((Observer) this.target).onNext((ActiveState) this.payload);
                    return;
                // Codec error: encoder states at ordinals 0, 7 and 8 ignore it, ordinals 1 to 6
                // report it with code 1 and the exception's message, and any other ordinal raises
                // an unknown-state error.
                case 5:
                    CodecInput codecInput2 = (CodecInput) this.payload;
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) this.target;
                    RecorderEncoder codec = codecInput2.encoder;
                    int i2 = codec.state;
                    switch (DrawableFactory.ordinal(i2)) {
                        case 0:
                        case 7:
                        case 8:
                            return;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            codec.reportError(1, codecException.getMessage(), codecException);
                            return;
                        default:
                            DispatchingAdapter.throwIllegalStateMessage("Unknown state: ".concat(StringHelpers.recorderStateName(i2)));
                            return;
                    }
                // Output format change: if the codec input was already reset it is only logged as
                // a warning. Otherwise, for the same ordinals 1 to 6, it is forwarded to the
                // encoder's reporter as a type 7 task.
                case 6:
                    CodecInput codecInput3 = (CodecInput) this.payload;
                    MediaFormat mediaFormat = (MediaFormat) this.target;
                    if (codecInput3.isReset) {
                        DebugFlags.warn(codecInput3.encoder.tag, "Receives onOutputFormatChanged after codec is reset.");
                        return;
                    }
                    RecorderEncoder codec2 = codecInput3.encoder;
                    int i3 = codec2.state;
                    switch (DrawableFactory.ordinal(i3)) {
                        case 0:
                        case 7:
                        case 8:
                            return;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            EncoderListener errorReporter3;
                            Executor reporterExecutor;
                            // The reporter and its executor are read together under the encoder
                            // lock so they form a matching pair; the post itself happens after the
                            // lock is released.
                            synchronized (codecInput3.encoder.lock) {
                                errorReporter3 = codecInput3.encoder.reporter;
                                reporterExecutor = codecInput3.encoder.executor;
                            }
                            try {
                                reporterExecutor.execute(new RunnableTask(7, errorReporter3, mediaFormat));
                                return;
                            } catch (RejectedExecutionException e2) {
                                DebugFlags.error(codecInput3.encoder.tag, "Unable to post to the supplied executor.", e2);
                                return;
                            }
                        default:
                            DispatchingAdapter.throwIllegalStateMessage("Unknown state: ".concat(StringHelpers.recorderStateName(codecInput3.encoder.state)));
                            return;
                    }
                // Target of the case 6 post: wraps the new format in a SampleQueue2 of kind 14 and
                // reports it to the listener.
                case 7:
                    ((EncoderListener) this.target).report(new SampleQueue2(14, (MediaFormat) this.payload));
                    return;
                case 8:
                    ((EncoderListener) this.target).handle((EncoderException) this.payload);
                    return;
                // Playback update: subtracts the batch's operation count from pendingOperations
                // and records any position update. The rest runs only when the count reaches zero.
                // For example, 3 pending minus a batch of 3 leaves 0 and the update is applied,
                // while a batch of 2 leaves 1 and the method returns.
                case 9:
                    PlayerHolder playerHolder = (PlayerHolder) this.target;
                    NalUnitBuffer nalUnitBuffer = (NalUnitBuffer) this.payload;
                    // pendingOperations is updated in place, and its new value is kept for the
                    // zero check below.
                    int remainingOperations = playerHolder.pendingOperations -= nalUnitBuffer.count;
                    if (nalUnitBuffer.isPositionUpdate) {
                        playerHolder.pendingPosition = nalUnitBuffer.position;
                        playerHolder.hasPendingPosition = true;
                    }
                    if (remainingOperations == 0) {
                        Timeline timeline = ((UpdateResult) nalUnitBuffer.result).timeline;
                        // Going from a non-empty timeline to an empty one resets the window index
                        // to -1 and the position to 0.
                        if (!playerHolder.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                            playerHolder.currentWindowIndex = -1;
                            playerHolder.currentPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            // The new timeline is a concatenation whose parts map one to one onto
                            // the holder's states; checkState fails if the counts differ.
                            List asList = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
                            Assertions.checkState(asList.size() == playerHolder.states.size());
                            for (int i4 = 0; i4 < asList.size(); i4++) {
                                ((TimelineHolder) playerHolder.states.get(i4)).state = (Timeline) asList.get(i4);
                            }
                        }
                        // A pending position counts as a change unless both timelines are empty,
                        // or the period id and the position both equal the current playback info.
                        if (playerHolder.hasPendingPosition) {
                            boolean bothEmpty = ((UpdateResult) nalUnitBuffer.result).timeline.isEmpty() && playerHolder.playbackInfo.timeline.isEmpty();
                            boolean equals = ((UpdateResult) nalUnitBuffer.result).mediaPeriodId.equals(playerHolder.playbackInfo.mediaPeriodId);
                            boolean z2 = ((UpdateResult) nalUnitBuffer.result).position == playerHolder.playbackInfo.lastPosition;
                            if (bothEmpty || equals && z2) {
                                z = false;
                            }
                            if (z) {
                                i = playerHolder.getCurrentWindowIndex();
                                // For a non-ad period the window position is the period position
                                // plus the period's offset in its window, e.g. 2000 + 500 = 2500;
                                // ads and empty timelines use the raw position.
                                if (!timeline.isEmpty() && !((UpdateResult) nalUnitBuffer.result).mediaPeriodId.isAd()) {
                                    UpdateResult updateResult = (UpdateResult) nalUnitBuffer.result;
                                    Period period = playerHolder.period;
                                    timeline.getPeriodByUid(updateResult.mediaPeriodId.periodUid, period);
                                    j = updateResult.position + period.positionInWindow;
                                } else {
                                    j = ((UpdateResult) nalUnitBuffer.result).position;
                                }
                            }
                        } else {
                            // With no pending position, the flag is false and the index and
                            // position return to their unset values.
                            i = -1;
                            j = -9223372036854775807L;
                            z = false;
                        }
                        // The pending flag is cleared before the update so the next batch starts
                        // without a stale position.
                        playerHolder.hasPendingPosition = false;
                        playerHolder.updatePlaybackInfo((UpdateResult) nalUnitBuffer.result, 1, z, playerHolder.pendingPosition, j, i, false);
                        return;
                    }
                    return;
                // Posts the session and job, wrapped together, to the session owner with code -1.
                case 10:
                    ExportSession exportSession = (ExportSession) this.target;
                    ExportJob exportJob = (ExportJob) this.payload;
                    ((AudioTrackRelease) exportSession.owner).post(-1, new SampleQueue2(exportSession, exportJob));
                    return;
                case 11:
                    ((IntentReceiver) this.target).onIntent((Intent) this.payload);
                    return;
                // Interruptions and error infos become FrameError results with the unset time
                // Long.MIN_VALUE + 1 before they reach the callback.
                case 12:
                    ((ResultSink) this.target).callback.onResult(FrameError.of(-9223372036854775807L, (InterruptedException) this.payload));
                    return;
                case 13:
                    ((ResultSink) this.target).callback.onResult(FrameError.of(-9223372036854775807L, (ErrorInfo) this.payload));
                    return;
                case 14:
                    ((ResultSink) this.target).callback.onResult((FrameError) this.payload);
                    return;
                case 15:
                    Dimensions dimensions = (Dimensions) this.payload;
                    ((ResultSink) this.target).callback.onSize(dimensions.width, dimensions.height);
                    return;
                // Fetches the messaging value and passes it to the consumer; an exception from the
                // fetch or from accept itself goes to reject.
                case 16:
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                    TokenConsumer tokenConsumer = (TokenConsumer) this.payload;
                    try {
                        tokenConsumer.accept(firebaseMessaging.a());
                        return;
                    } catch (Exception e3) {
                        tokenConsumer.reject(e3);
                        return;
                    }
                // Reloads the followers only when the query text changed, so repeating the same
                // query does nothing.
                case 17:
                    String str = (String) this.target;
                    FollowersActivity followersActivity = (FollowersActivity) this.payload;
                    if (!str.equals(followersActivity.query)) {
                        followersActivity.query = str;
                        followersActivity.load(true);
                        return;
                    }
                    return;
                // Export finished: sets progress to 100, clears the keyframe panel, releases the
                // progress owner and hides the progress UI. It then logs an export event with the
                // length in milliseconds (lengthUs / 1000, e.g. 5,000,000 µs gives 5000).
                case 18:
                    NowPlayingAnimator nowPlayingAnimator = (NowPlayingAnimator) this.target;
                    File file = (File) this.payload;
                    TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) nowPlayingAnimator.activity;
                    TimelineEditorActivity.updateProgress(timelineEditorActivity, 100);
                    timelineEditorActivity.keyframePanel = null;
                    ((CountedCallbackOwner) nowPlayingAnimator.progress).release();
                    timelineEditorActivity.showProgress("Rendering your video", false);
                    Project project = timelineEditorActivity.project;
                    // project is a late-initialized property; reading it before it is set throws
                    // instead of returning null.
                    if (project == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    BackgroundTasks.trackEvent(timelineEditorActivity, "export", project.id, ((ExportRequest) nowPlayingAnimator.request).lengthUs / 1000L);
                    // When sharing, the file is offered through a chooser as an image/gif stream,
                    // with read permission granted on its content URI. Otherwise MediaExportTask
                    // kind 1 runs on a new thread.
                    if (nowPlayingAnimator.shareResult) {
                        // The FileProvider authority is the package name plus ".fileprovider".
                        Uri shareUri = FileProvider.getUriForFile(timelineEditorActivity, timelineEditorActivity.getPackageName() + ".fileprovider", file);
                        timelineEditorActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("image/gif").putExtra("android.intent.extra.STREAM", shareUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), "Share GIF"));
                        return;
                    }
                    new Thread(new MediaExportTask(timelineEditorActivity, file, 1)).start();
                    return;
                // Export failed: the same cleanup as case 18, then a long toast showing the error
                // message, or a default text when the message is null.
                case 19:
                    NowPlayingAnimator nowPlayingAnimator2 = (NowPlayingAnimator) this.target;
                    Throwable th = (Throwable) this.payload;
                    String message = th.getMessage();
                    if (message == null) {
                        message = "Could not build that GIF.";
                    }
                    String str2 = message;
                    TimelineEditorActivity timelineEditorActivity2 = (TimelineEditorActivity) nowPlayingAnimator2.activity;
                    timelineEditorActivity2.keyframePanel = null;
                    ((CountedCallbackOwner) nowPlayingAnimator2.progress).release();
                    timelineEditorActivity2.showProgress("Rendering your video", false);
                    Toast.makeText(timelineEditorActivity2, "GIF failed: ".concat(str2), Toast.LENGTH_LONG).show();
                    return;
                // GIF search runs on the thread executing this task. It sends a GET with the
                // backend cookies and 15 s connect and read timeouts. Request failures are logged,
                // and either a request or a parse failure yields GifListState.EMPTY.
                case 20:
                    String str3 = (String) this.target;
                    GifResultCallback gifResultCallback = (GifResultCallback) this.payload;
                    // The query is URL-encoded as UTF-8, e.g. "cat dog" becomes cat+dog.
                    String encode = URLEncoder.encode(str3, "UTF-8");
                    String searchPath = HashUtils.concat("/meetup/gifs/search?q=", encode, "&offset=0");
                    Object invoke2;
                    try {
                        // The full URL is the backend base URL plus the search path; cookies are
                        // looked up for that base URL only.
                        URLConnection searchConnection = new URL(AppBackend.url().concat(searchPath)).openConnection();
                        searchConnection.getClass();
                        HttpURLConnection searchHttpConnection = (HttpURLConnection) searchConnection;
                        searchHttpConnection.setRequestMethod("GET");
                        searchHttpConnection.setConnectTimeout(15000);
                        searchHttpConnection.setReadTimeout(15000);
                        searchHttpConnection.setInstanceFollowRedirects(false);
                        String searchCookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (searchCookie != null) {
                            searchHttpConnection.setRequestProperty("Cookie", searchCookie);
                        }
                        searchHttpConnection.setRequestProperty("Accept", "application/json");
                        invoke2 = ProfileApi.readJson(searchHttpConnection);
                    } catch (Throwable searchFailure) {
                        invoke2 = new Failure(searchFailure);
                    }
                    Throwable searchError = Result.exceptionOrNull(invoke2);
                    if (searchError != null) {
                        Log.e("GiphyApi", "GET " + searchPath + " failed", searchError);
                    }
                    // The response is either the JSON object or a Failure wrapper, and only a JSON
                    // object is parsed further.
                    JSONObject jSONObject = (JSONObject) (invoke2 instanceof Failure ? null : invoke2);
                    GifListState gifListState;
                    if (jSONObject != null) {
                        Object parsedList;
                        try {
                            parsedList = GiphyJsonParser.parseGiphyResponse(jSONObject);
                        } catch (Throwable parseFailure) {
                            parsedList = new Failure(parseFailure);
                        }
                        // A parse Failure turns into the null fallback, which the next check
                        // replaces with EMPTY.
                        gifListState = (GifListState) (!(parsedList instanceof Failure) ? parsedList : fallback);
                        if (gifListState == null) {
                            gifListState = GifListState.EMPTY;
                        }
                    } else {
                        gifListState = GifListState.EMPTY;
                    }
                    // The list is handed over on the main thread through ResultDeliveryTask kind
                    // 3.
                    ApiClient.MAIN_HANDLER.post(new ResultDeliveryTask(gifResultCallback, gifListState, 3));
                    return;
                // GIF import sends a form POST with 15 s connect and 30 s read timeouts and
                // delivers a GifResult to the main handler. Any request or parse failure falls
                // back to GifResult.DEFAULT.
                case 21:
                    GifItem gifItem = (GifItem) this.target;
                    GifResultHandler gifResultHandler = (GifResultHandler) this.payload;
                    // The body is a single url field whose value is percent-encoded, so characters
                    // such as ':' and '/' in the URL do not break the form encoding.
                    String concatStrings = HashUtils.concat("url=", URLEncoder.encode(gifItem.url, "UTF-8"));
                    Object response;
                    try {
                        URLConnection openConnection = new URL(AppBackend.url() + "/meetup/gifs/import").openConnection();
                        openConnection.getClass();
                        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setConnectTimeout(15000);
                        httpURLConnection.setReadTimeout(30000);
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setInstanceFollowRedirects(false);
                        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (cookie != null) {
                            httpURLConnection.setRequestProperty("Cookie", cookie);
                        }
                        httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                        httpURLConnection.setRequestProperty("Accept", "application/json");
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        // If the write fails, the stream is closed with the write error kept as
                        // the primary one and that error is rethrown into the outer catch. On
                        // success the stream is closed normally before the response is read.
                        try {
                            byte[] bytes = concatStrings.getBytes(Charsets2.utf8);
                            bytes.getClass();
                            outputStream.write(bytes);
                        } catch (Throwable th2) {
                            try {
                                throw th2;
                            } catch (Throwable th3) {
                                CloseUtils.closeSuppressed(outputStream, th2);
                                throw th3;
                            }
                        }
                        outputStream.close();
                        response = ProfileApi.readJson(httpURLConnection);
                    } catch (Throwable th4) {
                        response = new Failure(th4);
                    }
                    Throwable importError = Result.exceptionOrNull(response);
                    if (importError != null) {
                        Log.e("GiphyApi", "POST /meetup/gifs/import failed", importError);
                    }
                    JSONObject jSONObject2 = (JSONObject) (response instanceof Failure ? null : response);
                    GifResult gifResult;
                    if (jSONObject2 != null) {
                        Object parsedResult;
                        try {
                            // ok defaults to false, and sticker is null when the response has no
                            // sticker object.
                            boolean optBoolean = jSONObject2.optBoolean("ok", false);
                            JSONObject optJSONObject = jSONObject2.optJSONObject("sticker");
                            Sticker sticker = optJSONObject != null ? ColorUtils.fromJson(optJSONObject) : null;
                            String error = JsonUtils.optNullableString("error", jSONObject2);
                            parsedResult = new GifResult(optBoolean, sticker, error);
                        } catch (Throwable th5) {
                            parsedResult = new Failure(th5);
                        }
                        gifResult = (GifResult) (!(parsedResult instanceof Failure) ? parsedResult : fallback);
                        if (gifResult == null) {
                            gifResult = GifResult.DEFAULT;
                        }
                    } else {
                        gifResult = GifResult.DEFAULT;
                    }
                    // The result is handed over on the main thread through ResultDeliveryTask kind
                    // 3.
                    ApiClient.MAIN_HANDLER.post(new ResultDeliveryTask(gifResultHandler, gifResult, 3));
                    return;
                // Acts only while LIVE. The first drop sets a deadline of now plus
                // reconnectTimeoutSeconds, or 45 s with no config (45 * 1000 = 45000 ms), and the
                // pill switches to RECONNECTING. Before the deadline the string is passed to the
                // decoder if there is one; after it, a toast is shown and the stream ends.
                case 22:
                    GoLiveActivity goLiveActivity = (GoLiveActivity) this.target;
                    String str4 = (String) this.payload;
                    if (goLiveActivity.liveState == LiveState.LIVE) {
                        IngestConfig streamSettings = goLiveActivity.streamConfig;
                        long j2 = (streamSettings != null ? streamSettings.reconnectTimeoutSeconds : 45) * 1000L;
                        if (goLiveActivity.liveStartMillis == 0L) {
                            goLiveActivity.liveStartMillis = System.currentTimeMillis() + j2;
                        }
                        TextView textView = goLiveActivity.statePill;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statePill");
                            throw null;
                        }
                        textView.setText("RECONNECTING");
                        View view = goLiveActivity.statePill;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statePill");
                            throw null;
                        }
                        // The pill gets a solid-colour drawable with 20 dp rounded corners.
                        GradientDrawable createRoundedRectDrawable = DrawableFactory.solid(-26624);
                        createRoundedRectDrawable.setCornerRadius(LiveChatViewsKt.dpToPx(goLiveActivity, 20));
                        view.setBackground(createRoundedRectDrawable);
                        if (System.currentTimeMillis() < goLiveActivity.liveStartMillis) {
                            LiveStreamController liveStreamController = goLiveActivity.stream;
                            if (liveStreamController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("stream");
                                throw null;
                            }
                            ITtmlDecoder iTtmlDecoder = liveStreamController.sourceGroup.decoder;
                            if (iTtmlDecoder != null) {
                                iTtmlDecoder.supportsFeature(str4);
                                return;
                            }
                            return;
                        }
                        BiometricLoginHelper.showToast(goLiveActivity, "Your connection dropped and the Live ended.");
                        goLiveActivity.endLiveStream();
                        return;
                    }
                    return;
                case 23:
                    ((CancellableContinuationImpl) this.target).resumeOn(this.payload);
                    return;
                // Looks up the player for the request's URI in the registry held by the pending
                // result and marks it ready.
                case 24:
                    PendingRequest pendingRequest = (PendingRequest) this.target;
                    RequestInfo requestInfo = (RequestInfo) this.payload;
                    SynchronousResult synchronousResult = pendingRequest.result;
                    Uri requestUri = requestInfo.uri;
                    ((PlayerRegistry) synchronousResult.value).owner.players.get(requestUri).setReady(true);
                    return;
                case 25:
                    ((IdentityActivityCallback) this.target).invoke((String) this.payload);
                    return;
                // Same accept-or-reject pattern as case 16, with the value read from the pending
                // task.
                case 26:
                    PendingTask pendingTask = (PendingTask) this.target;
                    TokenConsumer tokenConsumer2 = (TokenConsumer) this.payload;
                    try {
                        tokenConsumer2.accept(pendingTask.get());
                        return;
                    } catch (Exception e4) {
                        tokenConsumer2.reject(e4);
                        return;
                    }
                // Tells the job service the job is done and asks for no reschedule.
                case 27:
                    JobService jobService = (JobInfoSchedulerService) this.target;
                    jobService.jobFinished((JobParameters) this.payload, false);
                    return;
                case 28:
                    SynchronousResult synchronousResult2 = (SynchronousResult) this.target;
                    CallbackHolder callbackHolder = (CallbackHolder) this.payload;
                    Set hashSet = new HashSet<>();
                    if (synchronousResult2 != null) {
                        hashSet.addAll((LinkedHashSet) synchronousResult2.value);
                    }
                    ((CallbackTarget) callbackHolder.listener).getClass();
                    return;
                // Any other type reads the holder's current snapshot and passes its value to the
                // observer; a null snapshot sends nothing.
                default:
                    RequestMetadataBuilder requestMetadataBuilder = (RequestMetadataBuilder) this.target;
                    Observer observer = (Observer) this.payload;
                    Snapshot snapshot = (Snapshot) ((ValueHolder) requestMetadataBuilder.holder).getValue();
                    if (snapshot != null) {
                        observer.onNext(snapshot.value);
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the URL encoding, I/O and JSON steps leave as they are,
            // without a wrapping RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged and the declared
        // return value is never produced.
        throw (T) thrown;
    }
}
