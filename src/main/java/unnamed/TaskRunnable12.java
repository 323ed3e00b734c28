/*
 * Runs one of several background jobs selected by an integer kind, each using a long key and a
 * payload object whose type depends on the kind. Most kinds call a JSON endpoint built from the
 * key. A parse failure becomes a null, empty or failed value rather than escaping, and that value
 * goes to the payload's callback through the owning API helper or a main-thread handler. Kind 3
 * feeds a bitrate sample into the live-stream activity's adapter and refreshes its quality label.
 * Kind 2 renders one camera frame to the stream's output surfaces with a smoothed presentation
 * time. The runnable keeps no mutable state; what it updates lives in the payload and in static
 * fields of the helper classes.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.dranotix.dranotix.live.GoLiveActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Immutable job descriptor. All three fields are set once in a constructor, and run() reads them
 * to decide what to do, so an instance can be posted to any executor or handler and run there.
 */
public final class TaskRunnable12 implements Runnable {

    /**
     * Chooses the branch in run(): 0 through 10 pick a case, and any other value, including
     * negatives, falls to the default comment-page fetch.
     */
    public final int kind;

    /**
     * Callback, activity or renderer the branch works on. It is cast without a check, so its type
     * must match the kind or run() throws ClassCastException.
     */
    public final Object payload;

    /**
     * Id, timestamp or sample the branch needs: an item id in URLs, a 'before' or 'since' cursor,
     * a bitrate sample in kind 3 and a frame time in kind 2.
     */
    public final long key;

    /**
     * Stores the same three values as the other constructor; only the parameter order differs.
     */
    public TaskRunnable12(long key, Object payload, int kind) {
        this.kind = kind;
        this.key = key;
        this.payload = payload;
    }

    /**
     * Same result as the key-first constructor; callers pick whichever argument order suits them.
     */
    public TaskRunnable12(Object payload, long key, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.key = key;
    }

    @Override
    public final void run() {
        // Each branch returns at its end, so exactly one job runs per call.
        switch (kind) {
            default: {
                long l = key;
                CommentCallback commentCallback = (CommentCallback) payload;
                // The key is the 'before' cursor, so each call asks for comments older than that
                // value.
                JSONObject jSONObject = TvApi.get("/tv/comments-recent.json?before=" + l);
                CommentPage page = null;
                // A null response and a parse failure both leave page null, and the callback is
                // still called so the caller learns the load ended.
                if (jSONObject != null) {
                    Object parsed;
                    try {
                        CommentsResponse response = WavAndCommentParser.parseComments(jSONObject);
                        // Boolean.TRUE.equals turns a null hasMore into false, so a response
                        // without that flag reads as the last page.
                        parsed = new CommentPage(response.comments, Boolean.TRUE.equals(response.hasMore));
                    } catch (Throwable e) {
                        parsed = new Failure(e);
                    }
                    if (!(parsed instanceof Failure)) {
                        page = (CommentPage) parsed;
                    }
                }
                TvApi.deliver(commentCallback, page);
                return;
            }
            case 10: {
                long l = key;
                ResultCallback9 stickerCallback = (ResultCallback9) payload;
                // Posts an empty form body; the sticker id in the path is the whole request.
                JSONObject jSONObject = ProfileApi.postForm("/meetup/stickers/" + l + "/submit", "");
                SubmitResult submitResult;
                if (jSONObject != null) {
                    Object parsed;
                    try {
                        boolean ok = jSONObject.optBoolean("ok", false);
                        String status = JsonUtils.optNullableString("status", jSONObject);
                        boolean alreadyPublic = jSONObject.optBoolean("alreadyPublic", false);
                        String error = JsonUtils.optNullableString("error", jSONObject);
                        parsed = new SubmitResult(status, error, ok, alreadyPublic);
                    } catch (Throwable e) {
                        parsed = new Failure(e);
                    }
                    // A Failure maps to null here and then to SubmitResult.EMPTY, so a missing
                    // response and an unparsable one look the same to the callback.
                    submitResult = (SubmitResult) (!(parsed instanceof Failure) ? parsed : null);
                    if (submitResult == null) {
                        submitResult = SubmitResult.EMPTY;
                    }
                } else {
                    submitResult = SubmitResult.EMPTY;
                }
                StickerApi.deliver(stickerCallback, submitResult);
                return;
            }
            case 9: {
                long l = key;
                ResultCallback9 stickerCallback = (ResultCallback9) payload;
                JSONObject jSONObject = ProfileApi.postForm("/meetup/stickers/" + l + "/remove", "");
                StickerResult stickerResult;
                if (jSONObject != null) {
                    Object parsed;
                    try {
                        boolean ok = jSONObject.optBoolean("ok", false);
                        String error = JsonUtils.optNullableString("error", jSONObject);
                        // messageId stays null both when the key is absent and when it holds JSON
                        // null; optLong alone would give 0 in those cases.
                        Long messageId = jSONObject.has("messageId") && !jSONObject.isNull("messageId")
                                ? Long.valueOf(jSONObject.optLong("messageId")) : null;
                        parsed = new StickerResult(ok, error, messageId);
                    } catch (Throwable e) {
                        parsed = new Failure(e);
                    }
                    stickerResult = (StickerResult) (!(parsed instanceof Failure) ? parsed : null);
                    if (stickerResult == null) {
                        stickerResult = StickerResult.EMPTY;
                    }
                } else {
                    stickerResult = StickerResult.EMPTY;
                }
                StickerApi.deliver(stickerCallback, stickerResult);
                return;
            }
            case 8: {
                long l = key;
                ErrorCallback commitListener = (ErrorCallback) payload;
                Object outcome;
                try {
                    // Builds the connection by hand rather than through the shared JSON helpers,
                    // so it sets its own cookie, headers and timeouts.
                    String string = AppBackend.url() + "/meetup/status/from-post/" + l;
                    URLConnection opened = new URL(string).openConnection();
                    HttpURLConnection connection = (HttpURLConnection) opened;
                    connection.setRequestMethod("POST");
                    // Waits up to 15 s to connect and 20 s per read; a timeout throws and ends up
                    // as the all-false outcome below.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(20000);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a 3xx reply is read from the error stream and
                    // usually fails to parse as JSON.
                    connection.setInstanceFollowRedirects(false);
                    String cookie = StatusApi.getCookie2();
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    connection.setRequestProperty("Accept", "application/json");
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        // Writes a zero-length body so the POST is still sent with doOutput set.
                        // On a write error the stream is closed with the exception attached and
                        // then rethrown to the outer catch.
                        outputStream.write(new byte[0]);
                    } catch (Throwable throwable) {
                        CloseUtils.closeFinally(outputStream, throwable);
                        throw throwable;
                    }
                    outputStream.close();
                    int n = connection.getResponseCode();
                    // Reads the normal stream for 2xx and the error stream otherwise, so a JSON
                    // error body such as a 4xx reply with "error" is still parsed.
                    InputStream inputStream = 200 <= n && n < 300 ? connection.getInputStream() : connection.getErrorStream();
                    String body;
                    if (inputStream == null) {
                        body = null;
                    } else {
                        Charset charset = Charsets2.utf8;
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                        try {
                            body = IoUtils.readText(reader);
                        } catch (Throwable throwable) {
                            CloseUtils.closeFinally(reader, throwable);
                            throw throwable;
                        }
                        reader.close();
                    }
                    Object parsed;
                    try {
                        // A null body is parsed as "", which throws, so a reply with no body
                        // yields json null and every field false or null.
                        parsed = new JSONObject(body != null ? body : "");
                    } catch (Throwable throwable) {
                        parsed = new Failure(throwable);
                    }
                    JSONObject json = (JSONObject) (parsed instanceof Failure ? null : parsed);
                    Boolean ok = json != null && json.optBoolean("ok");
                    Boolean pending = json != null && json.optBoolean("pending");
                    String error;
                    // A blank error string counts as no error, so the listener sees null rather
                    // than "" or whitespace.
                    if (json == null || (error = json.optString("error")) == null || Strings.isBlank(error)) {
                        error = null;
                    }
                    outcome = new Triple(ok, pending, error);
                } catch (Throwable throwable) {
                    outcome = new Failure(throwable);
                }
                // Any network or I/O failure collapses to ok=false, pending=false, error=null, so
                // the listener always receives a Triple and never an exception.
                if (outcome instanceof Failure) {
                    Boolean no = Boolean.FALSE;
                    outcome = new Triple(no, no, null);
                }
                Triple result = (Triple) outcome;
                // Delivered through the main-thread handler, so the listener runs on the UI thread
                // even though this work runs elsewhere.
                StatusApi.mainHandler.post(new ApiRequest(29, commitListener, result));
                return;
            }
            case 7: {
                long l = key;
                ResultCallback9 eventListener = (ResultCallback9) payload;
                Integer count = null;
                // The key is a 'since' cursor; the server replies with how many items are newer
                // than it.
                JSONObject object = ApiClient2.getJson("/api/sella/new-count?since=" + l);
                if (object != null) {
                    // A reply without "count" is treated as no reply, so count stays null instead
                    // of optInt's default of 0.
                    if (!object.has("count")) {
                        object = null;
                    }
                    if (object != null) {
                        count = object.optInt("count");
                    }
                }
                // The marker is recorded only on success. Example: since=500 with count 3 stores
                // since 500, count 3 and the current wall time in ApiClient2.lastSeen, which a
                // failed call leaves unchanged.
                if (count != null) {
                    int intValue = count;
                    long currentTimeMillis = System.currentTimeMillis();
                    SeenMarker marker = new SeenMarker();
                    marker.since = l;
                    marker.count = intValue;
                    marker.seenAt = currentTimeMillis;
                    ApiClient2.lastSeen = marker;
                }
                ApiClient2.deliver(eventListener, count);
                return;
            }
            case 6: {
                long l = key;
                ResultCallback9 roomCallback = (ResultCallback9) payload;
                // Loads one room; the fields of the result come from ConversationParser.
                JSONObject object = ApiClient2.getJson("/meetup/rooms/" + l + "/api");
                RoomLoadResult roomInfo;
                if (object != null) {
                    Object parsed;
                    try {
                        parsed = ConversationParser.parseConversation(object);
                    } catch (Throwable e) {
                        parsed = new Failure(e);
                    }
                    // A missing response or a parse failure becomes a failed result, so the
                    // callback never receives null.
                    roomInfo = (RoomLoadResult) (!(parsed instanceof Failure) ? parsed : null);
                    if (roomInfo == null) {
                        roomInfo = RoomLoadResult.failed(null);
                    }
                } else {
                    roomInfo = RoomLoadResult.failed(null);
                }
                // Delivers through the API helper, which decides on which thread the callback
                // runs.
                ApiClient2.deliver(roomCallback, roomInfo);
                return;
            }
            case 5: {
                PayoutSettings payoutSettings = (PayoutSettings) payload;
                ((PayoutSettings)payload).apply(key, key);
                return;
            }
            case 4: {
                long l = key;
                Function2 apiCallback = (Function2) payload;
                JSONObject object = FeedApi.getJson("/meetup/p/" + l + "/api");
                FeedPost post = null;
                if (object != null) {
                    Object parsed;
                    try {
                        // getJSONObject throws when "post" is absent, so that case is caught as a
                        // Failure and post stays null.
                        JSONObject postJson = object.getJSONObject("post");
                        parsed = PostParser.parsePost(postJson);
                    } catch (Throwable e) {
                        parsed = new Failure(e);
                    }
                    if (!(parsed instanceof Failure)) {
                        post = (FeedPost) parsed;
                    }
                }
                // viewerHasHandle is read from the top-level object, not from "post", so it can
                // still be true when the post itself failed to parse.
                boolean viewerHasHandle = object != null ? object.optBoolean("viewerHasHandle") : false;
                // The trailing 1 is passed through unchanged to ReshareTask, which runs on the
                // main thread with the post, possibly null, and the flag.
                FeedApi.mainHandler.post(new ReshareTask(apiCallback, post, viewerHasHandle, 1));
                return;
            }
            case 3: {
                GoLiveActivity goLiveActivity = (GoLiveActivity) payload;
                long l = key;
                // stream and qualityLabel are late-initialised fields. Reaching here before they
                // are set throws via throwUninitialized, so this kind must only be posted once the
                // activity is set up.
                LiveStreamController stream = goLiveActivity.stream;
                if (stream == null) {
                    Intrinsics.throwUninitialized("stream");
                    throw null;
                }
                boolean online = stream.connectivity.isOnline();
                BitrateAdapter adapter = goLiveActivity.bitrateAdapter;
                if (adapter != null) {
                    // Folds each sample into a running halved average: an average of 2000 with a
                    // sample of 3000 becomes 2500, so newer samples weigh more.
                    int average = (int) (adapter.average + l) / 2;
                    adapter.average = average;
                    // The bitrate is only re-chosen every fifth sample; the average and counter
                    // reset afterwards, so the next window starts from zero.
                    if (++adapter.sampleCount >= 5) {
                        GoLiveListener listener = (GoLiveListener) adapter.listener;
                        int targetMax = adapter.targetMax;
                        // A targetMax of 0 turns adjustment off; samples then keep averaging but
                        // the counter is never reset.
                        if (targetMax != 0) {
                            // With targetMax 3000 and average 3500 while isOnline() is false,
                            // current becomes 3000. While it is true, current becomes 2800, 80 %
                            // of the average. With an average of 2000 and it false, current
                            // becomes 2400, 120 %, capped at 3000.
                            if (average >= targetMax && !online) {
                                adapter.current = targetMax;
                            } else if (online) {
                                adapter.current = (int) (average * 0.8F);
                            } else if ((adapter.current = (int) (average * 1.2F)) > targetMax) {
                                adapter.current = targetMax;
                            }
                            int bitrate = adapter.current;
                            GoLiveActivity owner = listener.activity;
                            // Stores the chosen bitrate divided by 1000; the label code below
                            // compares this value with the configured kbps.
                            owner.pendingCount = bitrate / 1000;
                            LiveStreamController ownerStream = owner.stream;
                            if (ownerStream == null) {
                                Intrinsics.throwUninitialized("stream");
                                throw null;
                            }
                            BuildSession videoEncoder = ownerStream.getVideoEncoder();
                            // Parameters are only pushed to a running encoder. setParameters can
                            // still throw IllegalStateException if the codec stops between the
                            // check and the call, and that case is logged and skipped.
                            if (videoEncoder.running) {
                                videoEncoder.bitrate = bitrate;
                                Bundle bundle = new Bundle();
                                bundle.putInt("video-bitrate", bitrate);
                                try {
                                    videoEncoder.codec.setParameters(bundle);
                                }
                                catch (IllegalStateException illegalStateException) {
                                    Log.e("VideoEncoder", "encoder need be running", illegalStateException);
                                }
                            }
                            adapter.average = 0;
                            adapter.sampleCount = 0;
                        }
                    }
                }
                IngestConfig streamInfo = goLiveActivity.streamConfig;
                // The configured kbps, or 450 when no config is set, is clamped to at least 1 so
                // the ratio below never divides by zero.
                int max = Math.max(1, streamInfo != null ? streamInfo.videoBitrateKbps : 450);
                Integer target = goLiveActivity.pendingCount;
                // Ratio of the chosen bitrate to the configured one, using the configured value
                // itself (ratio 1.0) until a bitrate has been chosen. Example: 405 of 450 gives
                // 0.9.
                double d2 = (double) (target != null ? target.intValue() : max) / max;
                // The label shows the raw sample divided by 1000, not the chosen bitrate: a sample
                // of 2500000 shows 2500.
                int n = (int)(l / 1000L);
                TextView qualityLabel = goLiveActivity.qualityLabel;
                if (qualityLabel == null) {
                    Intrinsics.throwUninitialized("qualityLabel");
                    throw null;
                }
                String text;
                // When isOnline() is true the label is 'Very weak' below ratio 0.5 and 'Weak'
                // otherwise. When it is false it is 'Excellent' at 0.9 or more, 'Good' at 0.6 or
                // more and 'Weak' below that.
                if (!online || !(d2 < 0.5)) {
                    if (!online) {
                        if (d2 >= 0.9) {
                            text = TextUtil.join(n, "Excellent · ", " kbps");
                        } else if (d2 >= 0.6) {
                            text = TextUtil.join(n, "Good · ", " kbps");
                        } else {
                            text = TextUtil.join(n, "Weak · ", " kbps");
                        }
                    } else {
                        text = TextUtil.join(n, "Weak · ", " kbps");
                    }
                } else {
                    text = TextUtil.join(n, "Very weak · ", " kbps");
                }
                qualityLabel.setText(text);
                return;
            }
            case 2: {
                LiveStreamRenderer streamSetup = (LiveStreamRenderer) payload;
                long l = key;
                ConcurrentHashMap concurrentHashMap = streamSetup.entries;
                LinkedBlockingQueue linkedBlockingQueue = streamSetup.frameQueue;
                ExportTask refreshable3 = streamSetup.encodeSurface;
                ExportTask refreshable2 = streamSetup.previewSurface;
                ExportTask refreshable = streamSetup.overlaySurface;
                ExportTask refreshable4 = streamSetup.cameraSurface;
                TimelineRefresher layoutHolder = streamSetup.refresher;
                // Once the renderer's running flag is cleared, a pending frame job does nothing.
                if (!streamSetup.running.get()) {
                    return;
                }
                frames: {
                    if (!linkedBlockingQueue.isEmpty() && ((AtomicBoolean) layoutHolder.active).get()) {
                        try {
                            if (!refreshable4.isReady()) {
                                break frames;
                            }
                            // a queued frame can never be handled here
                            if (linkedBlockingQueue.take() != null) {
                                throw new ClassCastException();
                            }
                        }
                        catch (InterruptedException interruptedException) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        throw null;
                    }
                }
                // Copies the camera's external texture into the offscreen framebuffer first, so
                // the later draws read an up-to-date frame. If the camera surface is signaled but
                // not ready, the whole frame is skipped.
                if (refreshable4.signaled.get() && ((AtomicBoolean) layoutHolder.active).get()) {
                    if (!refreshable4.isReady()) {
                        return;
                    }
                    ((TextureInput) layoutHolder.textureInput).surfaceTexture.updateTexImage();
                    int[] handles = new int[2];
                    TextureInput renderState = (TextureInput) layoutHolder.textureInput;
                    // 36160 is GL_FRAMEBUFFER; binding the first id in the framebuffer state
                    // redirects drawing off screen until it is rebound to 0 below.
                    GLES20.glBindFramebuffer(36160, ((int[]) renderState.framebuffer.ids)[0]);
                    SurfaceTexture surfaceTexture = renderState.surfaceTexture;
                    float[] texMatrix = renderState.texMatrix;
                    surfaceTexture.getTransformMatrix(texMatrix);
                    GLES20.glViewport(0, 0, renderState.width, renderState.height);
                    GLES20.glUseProgram(renderState.program);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                    // 16640 is GL_COLOR_BUFFER_BIT with GL_DEPTH_BUFFER_BIT.
                    GLES20.glClear(16640);
                    renderState.vertexBuffer.position(0);
                    // Vertices are interleaved as five floats (5126 is GL_FLOAT), a 20-byte
                    // stride. The first three floats go to the attribute at mvpHandle, then the
                    // buffer is moved to float 3 so the last two go to textureHandle.
                    GLES20.glVertexAttribPointer(renderState.mvpHandle, 3, 5126, false, 20, renderState.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(renderState.mvpHandle);
                    renderState.vertexBuffer.position(3);
                    GLES20.glVertexAttribPointer(renderState.textureHandle, 2, 5126, false, 20, renderState.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(renderState.textureHandle);
                    GLES20.glUniformMatrix4fv(renderState.positionHandle, 1, false, renderState.transformMatrix, 0);
                    GLES20.glUniformMatrix4fv(renderState.texCoordHandle, 1, false, texMatrix, 0);
                    // 33984 is GL_TEXTURE0 and 36197 is GL_TEXTURE_EXTERNAL_OES, the target a
                    // SurfaceTexture's camera image is bound to.
                    GLES20.glActiveTexture(33984);
                    GLES20.glBindTexture(36197, renderState.textureId);
                    // Mode 5 is GL_TRIANGLE_STRIP; four vertices cover the quad.
                    GLES20.glDrawArrays(5, 0, 4);
                    handles[0] = renderState.textureHandle;
                    handles[1] = renderState.mvpHandle;
                    ShaderUtils.deleteIds(handles);
                    GLES20.glBindFramebuffer(36160, 0);
                }
                FrameClock clock = streamSetup.clock;
                SurfaceTexture surfaceTexture = ((TextureInput) layoutHolder.textureInput).surfaceTexture;
                long timestamp = surfaceTexture.getTimestamp();
                long lastWall = clock.lastWall;
                // A lastWall of 0 marks the first frame: the clock only records the texture time
                // and the key, and the frame keeps the key as its time.
                if (lastWall == 0L) {
                    clock._lastPtsNs = timestamp;
                    clock.lastWall = l;
                    clock.smoothed = l;
                } else {
                    // advance by the texture delta (or wall delta if it went backwards), clamped to maxDrift around now
                    long lastPts = clock._lastPtsNs;
                    long delta = timestamp <= lastPts ? l - lastWall : timestamp - lastPts;
                    clock._lastPtsNs = timestamp;
                    clock.lastWall = l;
                    // Example with maxDrift 20: lastPts 1000, a new timestamp 1033 and smoothed
                    // 5000 give 5033. A key of 5040 allows 5020 to 5060, so 5033 stands; a key of
                    // 5100 would raise it to 5080.
                    long smoothed = clock.smoothed + delta;
                    clock.smoothed = smoothed;
                    long maxDrift = clock.maxDrift;
                    long upper = l + maxDrift;
                    if (smoothed > upper) {
                        clock.smoothed = upper;
                    } else {
                        long lower = l - maxDrift;
                        if (smoothed < lower) {
                            clock.smoothed = lower;
                        }
                    }
                    l = clock.smoothed;
                }
                // When the timer says to drop, the clock above is still advanced but none of the
                // output surfaces below is drawn.
                boolean bl = streamSetup.timer.shouldDrop(l);
                boolean flipX;
                // Ordinal 0 always flips, 1 never flips, and 2 uses the flags stored on the
                // renderer; the same rule is applied separately to X and Y.
                switch (streamSetup.orientation.ordinal()) {
                    case 0: {
                        flipX = true;
                        break;
                    }
                    case 1: {
                        flipX = false;
                        break;
                    }
                    case 2: {
                        flipX = streamSetup.flipX;
                        break;
                    }
                    default: {
                        Logger2.unreachable();
                        return;
                    }
                }
                boolean flipY;
                switch (streamSetup.orientation.ordinal()) {
                    case 0: {
                        flipY = true;
                        break;
                    }
                    case 1: {
                        flipY = false;
                        break;
                    }
                    case 2: {
                        flipY = streamSetup.flipY;
                        break;
                    }
                    default: {
                        Logger2.unreachable();
                        return;
                    }
                }
                // Any signaled output surface unblocks the holder before drawing; the encode
                // branch below may block it again when it swaps the camera surface.
                if (refreshable.signaled.get() || refreshable2.signaled.get()
                        || streamSetup.outputSurface.signaled.get()) {
                    layoutHolder.setBlocked(false);
                }
                if (refreshable.signaled.get() && ((AtomicBoolean) layoutHolder.active).get() && !bl) {
                    int width = streamSetup.width;
                    int height = streamSetup.height;
                    if (refreshable.isReady()) {
                        // The overlay surface is drawn at the renderer size, while the preview
                        // surface below passes 0,0. Each swap is stamped with the smoothed time
                        // through eglPresentationTimeANDROID, which the extension reads as
                        // nanoseconds.
                        layoutHolder.draw(width, height, flipX);
                        EGLExt.eglPresentationTimeANDROID(refreshable.display, refreshable.surface, l);
                        refreshable.swapBuffers();
                    }
                }
                if (refreshable2.signaled.get() && ((AtomicBoolean) layoutHolder.active).get() && !bl && refreshable2.isReady()) {
                    layoutHolder.draw(0, 0, flipX);
                    EGLExt.eglPresentationTimeANDROID(refreshable2.display, refreshable2.surface, l);
                    refreshable2.swapBuffers();
                }
                if (refreshable3.signaled.get() && ((AtomicBoolean) layoutHolder.active).get() && !bl) {
                    int viewWidth = streamSetup.vWidth;
                    // A zero view size falls back to the renderer size, so an encoder with no size
                    // of its own gets the full frame.
                    if (viewWidth == 0) {
                        viewWidth = streamSetup.width;
                    }
                    int viewHeight = streamSetup.vHeight;
                    if (viewHeight == 0) {
                        viewHeight = streamSetup.height;
                    }
                    if (refreshable4.isReady()) {
                        layoutHolder.setBlocked(true);
                        refreshable4.swapBuffers();
                    }
                    if (refreshable3.isReady()) {
                        FitMode scaleMode = streamSetup.filterMode;
                        OverlayRenderer overlay = (OverlayRenderer) layoutHolder.overlay;
                        OverlayRenderer.bind(CamConfigPairs.defaultPair(), overlay.target);
                        // orient the overlay size by flipY; edge ends up as the source height
                        int edge = overlay.width;
                        int overlayHeight = overlay.height;
                        int srcWidth;
                        // With flipY set the source is treated as portrait (srcWidth no larger
                        // than edge); without it, as landscape. Example: 720 by 1280 without flipY
                        // gives srcWidth 1280 and edge 720.
                        if ((float) edge / overlayHeight >= 1.0f) {
                            if (flipY) {
                                srcWidth = overlayHeight;
                            } else {
                                srcWidth = edge;
                            }
                            if (!flipY) {
                                edge = overlayHeight;
                            }
                        } else {
                            if (flipY) {
                                srcWidth = edge;
                            } else {
                                srcWidth = overlayHeight;
                            }
                            if (flipY) {
                                edge = overlayHeight;
                            }
                        }
                        ViewPort viewPort;
                        // FitMode.NONE stretches the overlay to the whole view. Adjust fits it
                        // inside the view with bars, and any other mode fills the view and crops
                        // the overflow.
                        if (scaleMode == FitMode.NONE) {
                            viewPort = new ViewPort(0, 0, viewWidth, viewHeight);
                        } else {
                            float srcRatio = (float) srcWidth / edge;
                            float viewRatio = (float) viewWidth / viewHeight;
                            int scaled;
                            int x;
                            int y;
                            if (scaleMode == FitMode.Adjust) {
                                // Adjust with a 1280x720 source in a 720x1280 view: srcRatio is
                                // about 1.78, above 0.5625, so the height becomes 720*720/1280 =
                                // 405 and y = (405-1280)/-2 = 437, giving the viewport
                                // 0,437,720,405.
                                if (srcRatio > viewRatio) {
                                    scaled = edge * viewWidth / srcWidth;
                                    y = (scaled - viewHeight) / -2;
                                    viewHeight = scaled;
                                    x = 0;
                                } else {
                                    scaled = srcWidth * viewHeight / edge;
                                    x = (scaled - viewWidth) / -2;
                                    viewWidth = scaled;
                                    y = 0;
                                }
                            } else if (!(srcRatio > viewRatio)) {
                                scaled = edge * viewWidth / srcWidth;
                                y = (scaled - viewHeight) / -2;
                                viewHeight = scaled;
                                x = 0;
                            } else {
                                scaled = srcWidth * viewHeight / edge;
                                x = (scaled - viewWidth) / -2;
                                viewWidth = scaled;
                                y = 0;
                            }
                            viewPort = new ViewPort(x, y, viewWidth, viewHeight);
                        }
                        GLES20.glViewport(viewPort.x, viewPort.y, viewPort.width, viewPort.height);
                        overlay.render();
                        refreshable3.swapBuffers();
                    }
                }
                if (!concurrentHashMap.isEmpty() && ((AtomicBoolean) layoutHolder.active).get() && !bl) {
                    // When entries exist but the encode surface is not signaled, the camera
                    // surface is swapped here instead, because the encode branch above did not do
                    // it.
                    if (!refreshable3.signaled.get() && refreshable4.isReady()) {
                        layoutHolder.setBlocked(true);
                        refreshable4.swapBuffers();
                    }
                    Collection collection = concurrentHashMap.values();
                    Iterator iterator = ((Iterable) ListUtils.toList((Iterable) collection)).iterator();
                    if (iterator.hasNext()) {
                        ContextLoader.throwClassCast();
                    }
                }
                return;
            }
            case 1: {
                long l = key;
                RequestCallback requestCallback = (RequestCallback) payload;
                // Accepts the chat request whose id is the key; ok defaults to false, so a missing
                // reply or missing flag reports failure.
                JSONObject object = ChatApi.postJson("/meetup/chat/" + l + "/request/accept", "");
                ChatApi.deliver(requestCallback, object != null ? object.optBoolean("ok", false) : false);
                return;
            }
            case 0: {
                long l = key;
                RequestCallback requestCallback = (RequestCallback) payload;
                // Declines the chat request whose id is the key; as with accept, only an explicit
                // ok true reports success.
                JSONObject object = ChatApi.postJson("/meetup/chat/" + l + "/request/decline", "");
                ChatApi.deliver(requestCallback, object != null ? object.optBoolean("ok", false) : false);
                return;
            }
        }
    }
}
