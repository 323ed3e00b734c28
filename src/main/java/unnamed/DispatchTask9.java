/*
 * Runs one of many unrelated small jobs, chosen by the id passed to the constructor, on whatever
 * thread executes it. The payload is cast to the type that job expects, so an id paired with the
 * wrong payload fails with a ClassCastException. Several jobs fetch JSON from the backend with
 * blocking calls, build model objects, and hand the result to a callback on the main thread; on
 * failure the callback gets null or an empty list. Others hide or restyle views, step lifecycle
 * state, release resources, run a microphone read loop or update a bandwidth estimate under its
 * lock. Ids 0 through 28 have their own cases, and every other id falls into the default, which
 * loads safety tips.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.AudioRecord;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.PlayerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.MusicPickerActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.tv.LiveAudioService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchTask9 implements Runnable {
    /**
     * Selects the switch branch in run; any value outside 0–28 reaches the default case.
     */
    public final int taskId;
    /**
     * Target or callback the chosen branch works on; its required type depends on taskId, and case
     * 23 reuses the local copy to carry its result.
     */
    public final Object payload;

    /**
     * Stores the id and payload unchanged; nothing ties them together, so a mismatch only shows
     * when run casts the payload.
     */
    public DispatchTask9(int i, Object obj) {
        this.taskId = i;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity;
        Dialog dialog;
        int i = this.taskId;
        Object obj = this.payload;
        // Flag shared by cases 1 and 22: it starts at 1 and is set to 0 when a dialog is showing
        // or when the text is not ellipsized.
        int i2 = 1;
        switch (i) {
            case 0:
                ((TaskRunner) obj).invoke();
                return;
            case 1:
                LiveViewerActivity liveViewerActivity = (LiveViewerActivity) obj;
                // Auto-hide of the live viewer controls runs only while the stream is live, no
                // spare layout is attached and the controls are showing; otherwise it does nothing
                // and is not rescheduled.
                if (!liveViewerActivity.liveEnded && liveViewerActivity.spareLayout == null && liveViewerActivity.controlsVisible) {
                    ChatComposer chatComposer = liveViewerActivity.commentBar;
                    if (chatComposer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commentBar");
                        throw null;
                    }
                    // While the comment bar is active or the window lacks focus, the same hide
                    // runnable is posted again 4000 ms later instead of hiding now.
                    if (chatComposer.isActive() || !liveViewerActivity.hasWindowFocus()) {
                        liveViewerActivity.ui.postDelayed(liveViewerActivity.hideControls, 4000L);
                        return;
                    }
                    List<androidx.fragment.app.Fragment> fragments = liveViewerActivity.getSupportFragmentManager().getFragments();
                    fragments.getClass();
                    Iterable iterable = (Iterable) fragments;
                    // An empty fragment list skips the scan and falls through to hiding; the first
                    // DialogFragment whose dialog is showing clears the flag and ends the scan.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                androidx.fragment.app.Fragment baseFragment = (androidx.fragment.app.Fragment) it.next();
                                if ((baseFragment instanceof androidx.fragment.app.DialogFragment) && (dialog = ((androidx.fragment.app.DialogFragment) baseFragment).getDialog()) != null && dialog.isShowing()) {
                                    i2 = 0;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (i2 == 0) {
                            // a dialog is showing, so try hiding again later
                            liveViewerActivity.ui.postDelayed(liveViewerActivity.hideControls, 4000L);
                            return;
                        }
                    }
                    // The flag is cleared before the fades start, so a second run during the 350
                    // ms animation returns at the visibility check.
                    liveViewerActivity.controlsVisible = false;
                    LinearLayout linearLayout = liveViewerActivity.headerBar;
                    if (linearLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headerBar");
                        throw null;
                    }
                    ChatComposer chatComposer2 = liveViewerActivity.commentBar;
                    if (chatComposer2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commentBar");
                        throw null;
                    }
                    for (View view : ListUtils.listOf(new View[]{linearLayout, chatComposer2.rootLayout})) {
                        // Cancelling first keeps an animation already running on the view, such as
                        // a fade in, from competing with the fade out; the end action is built per
                        // view through DispatchTask7 branch 6.
                        view.animate().cancel();
                        view.animate().alpha(0.0f).setDuration(350L).withEndAction(new DispatchTask7(6, liveViewerActivity, view)).start();
                    }
                    return;
                }
                return;
            case 2:
                HandlerTask.dispatch((HandlerTask) obj);
                return;
            case 3:
                ((Releasable) obj).release();
                return;
            case 4:
                MediaSessionService mediaSessionService = (MediaSessionService) obj;
                // Refreshes the media notification of each session the service holds.
                for (androidx.media3.session.MediaSession session : mediaSessionService.getSessions()) {
                    mediaSessionService.onUpdateNotification(session);
                }
                return;
            case 5:
                ((MeetupBrowseFragment) obj).highlightMostVisible();
                return;
            case 6:
                PageAdapter pageAdapter = ((MeetupClipsFragment) obj).adapter;
                if (pageAdapter != null) {
                    // Resets the clips adapter to its first position; an adapter not yet assigned
                    // raises the uninitialized property exception instead.
                    pageAdapter.setSelectedPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 7:
                ((GlSetupCallable) obj).invoke();
                return;
            case 8:
                ResultCallback9 blockedCallback = (ResultCallback9) obj;
                FeedApi dranotixApi2 = FeedApi.INSTANCE;
                // Blocking request for the blocked users list; a null response leaves the result
                // null.
                JSONObject json = FeedApi.getJson("/meetup/blocked");
                Object blocked = null;
                if (json != null) {
                    Object blockedResult;
                    try {
                        JSONArray optJSONArray = json.optJSONArray("blocked");
                        // A missing "blocked" array is treated as empty, so the callback then gets
                        // an empty list rather than null.
                        if (optJSONArray == null) {
                            optJSONArray = new JSONArray();
                        }
                        IntRange indices = MathUtils2.range(0, optJSONArray.length());
                        ArrayList followers = new ArrayList(ListUtils.sizeHint(indices, 10));
                        Iterator<Integer> it2 = indices.iterator();
                        while (((IntRangeIterator) it2).hasNext) {
                            JSONObject jSONObject = optJSONArray.getJSONObject(((IntRangeIterator) it2).nextInt());
                            jSONObject.getClass();
                            // One FollowerEntry is built per array index, in array order; userId
                            // is 0 when the key is absent, as optInt returns, and the string
                            // fields may be null.
                            int optInt = jSONObject.optInt("userId");
                            String optString = JsonStrings.optStringOrNull("handle", jSONObject);
                            followers.add(new FollowerEntry(optInt, optString, JsonStrings.optStringOrNull("name", jSONObject), JsonStrings.optStringOrNull("", jSONObject), JsonStrings.optStringOrNull("photoThumbUrl", jSONObject), JsonStrings.optStringOrNull("photoPos", jSONObject)));
                        }
                        blockedResult = followers;
                    } catch (Throwable th) {
                        // Any exception while parsing, such as an element that is not an object,
                        // turns the whole result into a Failure, and the callback then receives
                        // null rather than a partial list.
                        blockedResult = new Failure(th);
                    }
                    if (!(blockedResult instanceof Failure)) {
                        blocked = blockedResult;
                    }
                }
                FeedApi.postResultToMain(blockedCallback, blocked);
                return;
            case 9:
                DispatchAction dispatchAction = (DispatchAction) obj;
                FeedApi dranotixApi22 = FeedApi.INSTANCE;
                JSONObject json2 = FeedApi.getJson("/tv/vote-status.json");
                // Without a response both counts default to 0.
                int optInt2 = json2 != null ? json2.optInt("likes") : 0;
                int optInt3 = json2 != null ? json2.optInt("dislikes") : 0;
                // title is null when the response is missing, the key is absent or its value is
                // JSON null; blank text is also mapped to null, so the runnable sees real text or
                // null.
                String title = json2 != null ? (!json2.has("title") || json2.isNull("title")) ? null : json2.optString("title") : null;
                if (title != null && Strings.isBlank(title)) {
                    title = null;
                }
                // Posts the counts and title to the main thread together in one
                // VoteStatusRunnable.
                FeedApi.mainHandler.post(new VoteStatusRunnable(dispatchAction, optInt2, optInt3, title));
                return;
            case 10:
                SettingsCallback settingsCallback = (SettingsCallback) obj;
                FeedApi dranotixApi23 = FeedApi.INSTANCE;
                JSONObject json3 = FeedApi.getJson("/settings/notification-content");
                // Passes Boolean true or false only when the response has a "visible" key; a
                // missing response or key yields null, so the callback can tell unknown from
                // false.
                FeedApi.postResultToMain(settingsCallback, json3 != null && json3.has("visible") ? Boolean.valueOf(json3.optBoolean("visible")) : null);
                return;
            case 11:
                Renderer renderer = (Renderer) obj;
                // Each pass checks the recording flag, so clearing renderer.recording from another
                // thread ends the task after the current pass; while muted or without an
                // AudioRecord the loop keeps cycling but pushes nothing.
                while (true) {
                    boolean z = renderer.recording;
                    if (z) {
                        // The timestamp is taken before the read, so it marks when the read began
                        // rather than when data arrived.
                        long nanoTime = System.nanoTime();
                        AudioFrame audioFrame = null;
                        if (!renderer.muted) {
                            AudioRecord audioRecord = renderer.audioRecord;
                            if (audioRecord != null) {
                                byte[] bArr2 = renderer.buffer;
                                int read = audioRecord.read(bArr2, 0, bArr2.length);
                                // A negative read is an AudioRecord error code; it is logged and
                                // that pass pushes no frame, but the loop continues.
                                if (read >= 0) {
                                    byte[] bArr;
                                    // With reuseBuffer set, the frame points at the shared array,
                                    // so a consumer must finish with it before the next frame.
                                    // Otherwise the data is copied to exactly read bytes: reading
                                    // 1920 bytes into a 4096-byte buffer gives a 1920-byte array
                                    // that later reads cannot overwrite.
                                    if (renderer.reuseBuffer) {
                                        bArr = renderer.sharedBuffer;
                                    } else {
                                        byte[] bArr3 = renderer.buffer;
                                        bArr = Arrays.copyOf(bArr3, read);
                                    }
                                    audioFrame = new AudioFrame();
                                    audioFrame.data = bArr;
                                    audioFrame.length = read;
                                    audioFrame.timestamp = nanoTime;
                                } else {
                                    Log.e("MicrophoneManager", "read error: " + read);
                                }
                            }
                        }
                        if (audioFrame != null) {
                            renderer.sink.push(audioFrame);
                        }
                    } else {
                        return;
                    }
                }
            case 12:
                VideoGroup videoGroup = (VideoGroup) obj;
                try {
                    // Releases the GL objects against whatever GL context is current on this
                    // thread; a failure is only logged, so the task never throws.
                    videoGroup.provider.release(GlContextHolder.current());
                    return;
                } catch (Exception e) {
                    LogUtil.error("MultiInputVG", "Error releasing GlObjectsProvider", e);
                    return;
                }
            case 13:
                VideoGroup videoGroup2 = ((VideoGroupHolder) obj).value;
                // Submits the group's task to its own executor rather than running it on this
                // thread.
                videoGroup2.executor.submit(videoGroup2.task);
                return;
            case 14:
                MusicPickerActivity musicPickerActivity = (MusicPickerActivity) obj;
                int i3 = MusicPickerActivity.TAB_FOR_YOU;
                Object tracks = EmptyList.INSTANCE;
                Object tracksResult;
                try {
                    // Blocking GET for the music catalogue with 12-second connect and read
                    // timeouts, sending any cookies the CookieManager holds for the backend URL.
                    URLConnection openConnection = new URL(AppBackend.url() + "/meetup/music").openConnection();
                    openConnection.getClass();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setConnectTimeout(12000);
                    httpURLConnection.setReadTimeout(12000);
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie != null) {
                        httpURLConnection.setRequestProperty("Cookie", cookie);
                    }
                    // getInputStream throws for HTTP error statuses, so a 4xx or 5xx lands in the
                    // catch and the picker gets the empty list.
                    InputStream inputStream = httpURLConnection.getInputStream();
                    inputStream.getClass();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets2.utf8), 8192);
                    String readFully;
                    // If reading fails, the reader is closed with the read error kept as primary
                    // and any close error added as suppressed, then the error is rethrown; on
                    // success the reader is closed right after.
                    try {
                        readFully = IoUtils.readAll(bufferedReader);
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } catch (Throwable th3) {
                            CloseUtils.closeSuppressed(bufferedReader, th2);
                            throw th3;
                        }
                    }
                    bufferedReader.close();
                    JSONArray optJSONArray2 = new JSONObject(readFully).optJSONArray("tracks");
                    // A response without a "tracks" array yields the empty list rather than a
                    // failure.
                    if (optJSONArray2 == null) {
                        tracksResult = tracks;
                    } else {
                        IntRange indices2 = MathUtils2.range(0, optJSONArray2.length());
                        ArrayList audioItems = new ArrayList(ListUtils.sizeHint(indices2, 10));
                        Iterator<Integer> it3 = indices2.iterator();
                        while (((IntRangeIterator) it3).hasNext) {
                            JSONObject jSONObject2 = optJSONArray2.getJSONObject(((IntRangeIterator) it3).nextInt());
                            String optString2 = jSONObject2.optString("");
                            optString2.getClass();
                            // Defaults fill gaps: title "Track", artist empty, mood "Music",
                            // duration 0.0 seconds; each AudioItem is created with its last flag
                            // false.
                            String optString3 = jSONObject2.optString("title", "Track");
                            optString3.getClass();
                            String optString4 = jSONObject2.optString("artist", "");
                            optString4.getClass();
                            String optString5 = jSONObject2.optString("mood", "Music");
                            optString5.getClass();
                            double optDouble = jSONObject2.optDouble("durationSec", 0.0d);
                            String optString6 = jSONObject2.optString("url");
                            optString6.getClass();
                            audioItems.add(new AudioItem(optString2, optString3, optString4, optString5, optDouble, optString6, false));
                        }
                        tracksResult = audioItems;
                    }
                } catch (Throwable th4) {
                    // Any failure, from connecting to parsing, leaves tracks as EmptyList, so the
                    // UI always gets a list, never null.
                    tracksResult = new Failure(th4);
                }
                if (!(tracksResult instanceof Failure)) {
                    tracks = tracksResult;
                }
                activity = (Activity) obj;
                // The payload is the picker activity itself, so the list is delivered on its UI
                // thread through DispatchTask branch 10.
                activity.runOnUiThread(new DispatchTask(10, activity, tracks));
                return;
            case 15:
                WeakListenerHolder weakListenerHolder = (WeakListenerHolder) obj;
                // The listener is held weakly; once it has been collected, the network change is
                // ignored.
                ListenerTarget listenerTarget = (ListenerTarget) weakListenerHolder.listenerRef.get();
                if (listenerTarget != null) {
                    int currentNetworkType = weakListenerHolder.source.currentNetworkType();
                    BandwidthEstimator transferListener = listenerTarget.listener;
                    // Every read and write of estimator state below happens while holding the
                    // estimator's monitor.
                    synchronized (transferListener) {
                        int i4 = transferListener.lastNetworkType;
                        // Acts only on the first report (lastNetworkType still 0) or when
                        // forceRefresh is set, and then only if the type changed or no country
                        // code is known yet. For example, with forceRefresh set, an unchanged type
                        // and a known country, nothing happens.
                        if ((i4 == 0 || transferListener.forceRefresh) && (i4 != currentNetworkType || transferListener.countryCode == null)) {
                            transferListener.lastNetworkType = currentNetworkType;
                            // The new type is recorded first, but types 0, 1 and 8 stop there and
                            // leave the estimate and counters untouched.
                            if (currentNetworkType != 1 && currentNetworkType != 0 && currentNetworkType != 8) {
                                if (transferListener.countryCode == null) {
                                    Context context = transferListener.context;
                                    String none = AtomTypeNames.NONE;
                                    String normalize;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // The country comes from the telephony network ISO code when a
                                    // context and TelephonyManager exist and the code is
                                    // non-empty, else from the default locale, upper-cased either
                                    // way. It is looked up only while countryCode is null.
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        normalize = com.google.common.base.Ascii.toUpperCase(networkCountryIso);
                                    } else {
                                        normalize = com.google.common.base.Ascii.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                    transferListener.countryCode = normalize;
                                }
                                // Recomputes the bitrate for the new type and reports it with the
                                // elapsed time since lastElapsed, or 0 when no samples were taken.
                                // For example, one sample taken 5000 ms after lastElapsed reports
                                // 5000; the cast truncates to int.
                                transferListener.bitrate = transferListener.computeBitrate(currentNetworkType);
                                transferListener.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                transferListener.notifyBitrate(transferListener.sampleCount > 0 ? (int) (elapsedRealtime - transferListener.lastElapsed) : 0, transferListener.bytesSinceLast, transferListener.bitrate);
                                // After reporting, the counters and timestamp restart and the
                                // sliding window is emptied, so the next estimate is built only
                                // from traffic on the new network.
                                transferListener.lastElapsed = elapsedRealtime;
                                transferListener.bytesSinceLast = 0L;
                                transferListener.transferCount = 0L;
                                transferListener.bytesTotal = 0L;
                                SlidingPercentile codedException2 = transferListener.window;
                                codedException2.values.clear();
                                codedException2.head = -1;
                                codedException2.size = 0;
                                codedException2.total = 0;
                            }
                        }
                    }
                    return;
                }
                return;
            case 16:
                TextView textView = (TextView) obj;
                float measureText = textView.getPaint().measureText(textView.getText().toString());
                // Skips the gradient when the text measures zero width, such as empty text;
                // otherwise the shader spans exactly the text width from the start color to the
                // end color and clamps past it.
                if (!(measureText <= 0.0f)) {
                    textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, measureText, 0.0f, textView.getContext().getColor(R.color.feed_gradient_start), textView.getContext().getColor(R.color.feed_gradient_end), Shader.TileMode.CLAMP));
                    textView.invalidate();
                    return;
                }
                return;
            case 17:
                ((RetryCounter) obj).remaining--;
                return;
            case 18:
                ((PopupHost) obj).dismissPopup();
                return;
            case 19:
                ((PlayerView) obj).invalidate();
                return;
            case 20:
                ((Releasable) obj).release();
                return;
            case 21:
                LifecycleHolder lifecycleHolder = (LifecycleHolder) obj;
                LifecycleRegistry lifecycle = lifecycleHolder.registry;
                // With no pause count, the holder is marked paused and ON_PAUSE is sent; ON_STOP
                // follows only when the start count is also 0 and paused is set, so a stop is only
                // sent in the paused state.
                if (lifecycleHolder.pauseCount == 0) {
                    lifecycleHolder.paused = true;
                    lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleHolder.startCount == 0 && lifecycleHolder.paused) {
                    lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    lifecycleHolder.stopped = true;
                    return;
                }
                return;
            case 22:
                ProfileHeaderBinding itemView = (ProfileHeaderBinding) obj;
                String TAG = ProfileActivity.TAG;
                TextView textView2 = itemView.bodyText;
                Layout layout = textView2.getLayout();
                int maxLines = textView2.getMaxLines() - 1;
                if (layout == null || maxLines < 0 || maxLines >= layout.getLineCount() || layout.getEllipsisCount(maxLines) <= 0) {
                    i2 = 0;
                }
                itemView.moreToggle.setVisibility(i2 != 0 ? View.VISIBLE : View.GONE);
                return;
            case 23:
                SwitchCallback2 switchCallback2 = (SwitchCallback2) obj;
                IntHolder intHolder = new IntHolder();
                ExecutorService executorService = LiveCallApi.io;
                JSONObject jSONObject3 = null;
                try {
                    // Blocking GET for privacy settings with 15-second timeouts; redirects are not
                    // followed, so a redirect comes back as its own status code.
                    URLConnection openConnection2 = new URL(AppBackend.url() + "/meetup/privacy.json").openConnection();
                    openConnection2.getClass();
                    HttpURLConnection httpURLConnection2 = (HttpURLConnection) openConnection2;
                    httpURLConnection2.setConnectTimeout(15000);
                    httpURLConnection2.setReadTimeout(15000);
                    httpURLConnection2.setInstanceFollowRedirects(false);
                    String cookie2 = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie2 != null) {
                        httpURLConnection2.setRequestProperty("Cookie", cookie2);
                    }
                    httpURLConnection2.setRequestProperty("Accept", "application/json");
                    int responseCode = httpURLConnection2.getResponseCode();
                    // The status code is stored before the body is read, so the callback gets it
                    // even when reading or parsing later fails.
                    intHolder.value = responseCode;
                    // A 2xx status reads the body and any other reads the error stream, which may
                    // be null and then leaves readText null.
                    InputStream inputStream2 = 200 <= responseCode && responseCode < 300 ? httpURLConnection2.getInputStream() : httpURLConnection2.getErrorStream();
                    String readText;
                    if (inputStream2 == null) {
                        readText = null;
                    } else {
                        BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(inputStream2, Charsets2.utf8), 8192);
                        try {
                            readText = IoUtils.readAll(bufferedReader2);
                        } catch (Throwable th6) {
                            try {
                                throw th6;
                            } catch (Throwable th7) {
                                CloseUtils.closeSuppressed(bufferedReader2, th6);
                                throw th7;
                            }
                        }
                        bufferedReader2.close();
                    }
                    httpURLConnection2.disconnect();
                    // The parsed object is kept only when its optBoolean check passes; otherwise
                    // the result stays null.
                    if (readText != null) {
                        JSONObject jSONObject4 = new JSONObject(readText);
                        if (jSONObject4.optBoolean("")) {
                            jSONObject3 = jSONObject4;
                        }
                    }
                    // The payload local is reused to carry the result, a JSONObject, null or a
                    // Failure, since the callback is already held in switchCallback2.
                    obj = jSONObject3;
                } catch (Throwable th5) {
                    obj = new Failure(th5);
                }
                // Delivers the callback, the status holder and the object, or null for a failure,
                // to the main thread as DispatchTask5 branch 28.
                LiveCallApi.main.post(new DispatchTask5(switchCallback2, intHolder, (JSONObject) (!(obj instanceof Failure) ? obj : null), 28));
                return;
            case 24:
                TimedTask timedTask = (TimedTask) ((AudioCallbackExecutor) obj).task;
                // Unless cancelled, logs the attempt number and schedules DispatchTask5 branch 29
                // after the recorder's retryDelay in milliseconds; a cancelled task is dropped
                // silently.
                if (!timedTask.cancelled) {
                    DebugFlags.log("Recorder", "Retry setupVideo #" + timedTask.attempts);
                    SurfaceRequest surfaceRequest = timedTask.timing;
                    TaskListener taskListener = timedTask.runnable;
                    VideoRecorder scheduler2 = timedTask.scheduler;
                    scheduler2.getScheduler().schedule(new DispatchTask5(timedTask, surfaceRequest, taskListener, 29), scheduler2.retryDelay, java.util.concurrent.TimeUnit.MILLISECONDS);
                    return;
                }
                return;
            case 25:
                ((MessageListAdapter) obj).selectedIds.clear();
                return;
            case 26:
                ((Callback) obj).onComplete();
                return;
            case 27:
                ResultCallback9 listingsCallback = (ResultCallback9) obj;
                ApiClient2 apiClient2 = ApiClient2.INSTANCE;
                JSONObject jsonAnyStatus = ApiClient2.getJsonAnyStatus("/api/sella/my-listings");
                Object myAdsState = null;
                if (jsonAnyStatus != null) {
                    // The body is used only when its optBoolean check passes; a missing response
                    // or a failed check passes null to the callback.
                    if (!jsonAnyStatus.optBoolean("", false)) {
                        jsonAnyStatus = null;
                    }
                    if (jsonAnyStatus != null) {
                        JSONArray optJSONArray3 = jsonAnyStatus.optJSONArray("listings");
                        ListingParser listingParser = MyListing.PARSER;
                        // Listings and promo options are each parsed through a wrapper around
                        // their parser's fromJson; paymentsEnabled defaults to false.
                        List list = JsonStrings.parseList(optJSONArray3, new ActionDispatcher2(1, listingParser, ListingParser.class, "fromJson", "fromJson(Lorg/json/JSONObject;)Lcom/dranotix/dranotix/sella/SellaMyListing;", 0, 0, 13));
                        JSONArray optJSONArray4 = jsonAnyStatus.optJSONArray("promoOptions");
                        PlanParser planParser = PlanOption.PARSER;
                        List parseList = JsonStrings.parseList(optJSONArray4, new ActionDispatcher2(1, planParser, PlanParser.class, "fromJson", "fromJson(Lorg/json/JSONObject;)Lcom/dranotix/dranotix/sella/SellaPromoOption;", 0, 0, 14));
                        boolean optBoolean = jsonAnyStatus.optBoolean("paymentsEnabled", false);
                        myAdsState = new MyAdsState(list, parseList, optBoolean);
                    }
                }
                ApiClient2.postToMain(listingsCallback, myAdsState);
                return;
            case 28:
                SellaEventHandler sellaEventHandler = (SellaEventHandler) obj;
                ApiClient2 apiClient22 = ApiClient2.INSTANCE;
                JSONObject json4 = ApiClient2.getJson("/api/sella/trending");
                // Entries that are not JSON objects are skipped, and a missing response or array
                // leaves the list empty, so the handler always receives a list, never null.
                ArrayList arrayList = new ArrayList();
                if (json4 != null) {
                    JSONArray optJSONArray5 = json4.optJSONArray("listings");
                    if (optJSONArray5 != null) {
                        int length = optJSONArray5.length();
                        for (int i5 = 0; i5 < length; i5++) {
                            JSONObject optJSONObject = optJSONArray5.optJSONObject(i5);
                            if (optJSONObject != null) {
                                arrayList.add(ImageLoaders.parse(optJSONObject));
                            }
                        }
                    }
                }
                ApiClient2.postToMain(sellaEventHandler, arrayList);
                return;
            default:
                TaskDispatcher taskDispatcher = (TaskDispatcher) obj;
                ApiClient2 apiClient23 = ApiClient2.INSTANCE;
                JSONObject json5 = ApiClient2.getJson("/api/sella/safety-tips");
                Object safetyGuide = null;
                if (json5 != null) {
                    Object guideResult;
                    try {
                        // intro and footnote may be null, and sections and byCategory are parsed
                        // with ResponseMapper variants 15 and 16. Any exception while building the
                        // guide makes the callback receive null, the same as a missing response.
                        String string = JsonStrings.optStringOrNull("intro", json5);
                        List parseList2 = JsonStrings.parseList(json5.optJSONArray("sections"), new ResponseMapper(15));
                        List parseList3 = JsonStrings.parseList(json5.optJSONArray("byCategory"), new ResponseMapper(16));
                        String string2 = JsonStrings.optStringOrNull("footnote", json5);
                        guideResult = new SellaSafetyGuide(string, string2, parseList2, parseList3);
                    } catch (Throwable th8) {
                        guideResult = new Failure(th8);
                    }
                    if (!(guideResult instanceof Failure)) {
                        safetyGuide = guideResult;
                    }
                }
                ApiClient2.postToMain(taskDispatcher, safetyGuide);
                return;
        }
    }
}
