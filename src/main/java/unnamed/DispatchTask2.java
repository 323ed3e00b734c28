/*
 * Runs one of many small, unrelated jobs (UI, media playback, preferences, network fetches and
 * executor shutdown), chosen by the integer kind stored with the target it acts on. The
 * constructor only stores the pair. run switches on kind and casts target to the type that branch
 * expects, so a kind paired with the wrong target type fails with ClassCastException. The fetching
 * branches call the server synchronously, turn any parsing failure into null or a default result,
 * and pass that result with the callback target to a posting helper. The only checked exception
 * that escapes is InterruptedException from awaiting executor termination, rethrown without being
 * declared.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ShareReceiverActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.profile.SetPasswordActivity;
import com.dranotix.dranotix.sella.SellaDetailActivity;
import com.dranotix.dranotix.sella.SellaSettingsActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both fields are final, so a task always runs the same branch against the same target, and
 * running it again repeats that branch's side effects.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run: 0 to 28 each have their own case, and every other value,
     * including negatives, falls to the default OTP-resend branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its required type differs per kind, and a mismatch
     * throws ClassCastException at the branch's first cast.
     */
    public final Object target;

    public DispatchTask2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every case returns at its end, so no branch falls through into the next one.
     */
    @Override
    public final void run() {
        // This try exists for the executor branches, whose awaitTermination calls declare
        // InterruptedException. Other exceptions, apart from those a branch catches itself,
        // propagate from run unchanged.
        try {
            switch (kind) {
                // Kinds 0 and 1 do the same thing for two different screens: scroll their scroll
                // container back to the origin.
                case 0: {
                    SellaDetailActivity sellaDetailActivity = (SellaDetailActivity) target;
                    sellaDetailActivity.getScroll().scrollTo(0, 0);
                    return;
                }
                case 1: {
                    SellaSettingsActivity sellaSettingsActivity = (SellaSettingsActivity) target;
                    int i = SellaSettingsActivity.DEFAULT_FLAG;
                    sellaSettingsActivity.getScroll().scrollTo(0, 0);
                    return;
                }
                // Delivers a newly created 1 by 1 ARGB_8888 bitmap whose one pixel comes from the
                // single value in the array, whose length matches width times height.
                case 2: {
                    ((BitmapCallback) target).onBitmap(Bitmap.createBitmap(new int[]{-16777216}, 1, 1, Bitmap.Config.ARGB_8888));
                    return;
                }
                case 3: {
                    ((Runnable2) target).execute();
                    return;
                }
                case 4: {
                    PlaybackTask playbackTask = (PlaybackTask) target;
                    try {
                        // Once the callback is marked released, the step touches nothing: no
                        // advance, no flush and no new stream.
                        if (!playbackTask.callback.released) {
                            BitmapCallback bitmapCallback = playbackTask.callback;
                            bitmapCallback.advance();
                            // Position moves forward by one frame duration per step. For example,
                            // with a frameDurationUs of 40000 it goes from 0 to 40000 after the
                            // first step.
                            playbackTask.position += playbackTask.callback.frameDurationUs;
                            // The current stream is flushed before the index moves on, because a
                            // new stream replaces it below.
                            playbackTask.callback.stream.flush();
                            BitmapCallback current = playbackTask.callback;
                            current.pending = false;
                            // The index wraps at the frame count. With three frames, index 2
                            // becomes 3, equals size, resets to 0, and loops goes up by one, so
                            // the sequence repeats from the first item.
                            int index = current.index + 1;
                            current.index = index;
                            ColumnBatch frames = current.frames;
                            if (index == frames.size) {
                                current.index = 0;
                                current.loops++;
                            }
                            MediaItemHolder localItem = (MediaItemHolder) frames.get(current.index);
                            BitmapCallback next = playbackTask.callback;
                            // The new stream for the next item is created for the looper of the
                            // thread running this task, with the same callback and buffer size,
                            // and it overwrites the old stream reference before being started.
                            next.stream = next.executor.createStream(localItem, Looper.myLooper(), playbackTask.callback, playbackTask.callback.bufferSize);
                            playbackTask.callback.stream.start();
                            return;
                        }
                        return;
                    } catch (RuntimeException e) {
                        playbackTask.callback.fail(ExportException.of(1000, e));
                        return;
                    }
                }
                case 5: {
                    ((Releasable) target).release();
                    return;
                }
                case 6: {
                    SetPasswordActivity setPasswordActivity = (SetPasswordActivity) target;
                    int flag = SetPasswordActivity.DEFAULT_FLAG;
                    // The check keeps the task from acting on a screen that has already been
                    // finished or destroyed by the time this runs.
                    if (setPasswordActivity.isFinishing() || setPasswordActivity.isDestroyed()) {
                        return;
                    }
                    // With a pending deep link, the screen hands off to the deep-link router
                    // instead of finishing itself. Otherwise it just closes.
                    if (setPasswordActivity.hasDeepLink) {
                        DeepLinkRouter.routeDeepLink(setPasswordActivity, setPasswordActivity.deepLink);
                        return;
                    } else {
                        setPasswordActivity.finish();
                        return;
                    }
                }
                case 7: {
                    ShareCallback shareCallback = (ShareCallback) target;
                    int request = ShareReceiverActivity.DEFAULT_REQUEST;
                    // The callback always receives Boolean.FALSE from this branch, never true.
                    shareCallback.invoke(Boolean.FALSE);
                    return;
                }
                case 8: {
                    ExportSession exportSession = (ExportSession) target;
                    // The deque is both the data and the lock, so code that changes it while
                    // holding the same lock cannot do so during the write-out.
                    synchronized (((ArrayDeque) exportSession.state)) {
                        SharedPreferences.Editor editor = ((SharedPreferences) exportSession.owner).edit();
                        // In this branch the params field holds the preference key and the keys
                        // field holds the separator string.
                        String key = (String) exportSession.params;
                        String separator = (String) exportSession.keys;
                        StringBuilder builder = new StringBuilder();
                        Iterator<String> iterator = ((ArrayDeque<String>) exportSession.state).iterator();
                        // Each entry is followed by the separator, including the last: entries a
                        // and b with separator ; give the stored string a;b; and an empty deque
                        // appends nothing.
                        while (true) {
                            if (!iterator.hasNext()) {
                                // commit writes synchronously, and its boolean result is ignored.
                                editor.putString(key, builder.toString()).commit();
                                break;
                            } else {
                                builder.append(iterator.next());
                                builder.append(separator);
                            }
                        }
                    }
                    return;
                }
                case 9: {
                    SheetDismisser dismisser = (SheetDismisser) target;
                    // The dismissing flag is cleared first, whatever state the sheet is in.
                    dismisser.dismissing = false;
                    SideSheetBehavior<? extends View> sideSheetBehavior = dismisser.behavior;
                    // The behaviour's own settling (public API): a sheet still settling is sent
                    // on to the target state, which finishes at once when it is already there.
                    if (sideSheetBehavior.getState() == 2) {
                        sideSheetBehavior.setState(dismisser.sheet);
                        return;
                    }
                    return;
                }
                case 10: {
                    AudioRecordingConfig audioRecordingConfig = ((AudioStreamCallback) target).recorder;
                    // The stop request is set before resume, so it is already set when the
                    // recorder resumes. In any other state only the flag changes.
                    audioRecordingConfig.stopRequested = true;
                    if (audioRecordingConfig.state == 2) {
                        audioRecordingConfig.resume();
                        return;
                    }
                    return;
                }
                case 11: {
                    BufferPool bufferPool = (BufferPool) target;
                    ((PlaybackHolder) bufferPool.holder).player.release(bufferPool.item);
                    return;
                }
                case 12: {
                    SurfaceHolder2 surfaceHolder = (SurfaceHolder2) target;
                    Surface surface = surfaceHolder.surface;
                    // Outputs are detached from every listener's target before the surface is
                    // released, so no target still holds it at release time.
                    if (surface != null) {
                        Iterator<VideoSurfaceCallbacks> iterator = surfaceHolder.listeners.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().target.setVideoOutput(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = surfaceHolder.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Both fields are nulled, so a second run skips every release call instead of
                    // releasing the same objects twice.
                    surfaceHolder.surfaceTexture = null;
                    surfaceHolder.surface = null;
                    return;
                }
                case 13: {
                    AdSink adSink = (AdSink) target;
                    StatusApi statusApi = StatusApi.INSTANCE;
                    List<StatusGroup> groups = null;
                    // Fetched synchronously on the running thread. A null response leaves both
                    // groups and feed null.
                    JSONObject response = ProfileApi.getJson("/meetup/status/feed");
                    JSONArray groupsJson = response != null ? response.optJSONArray("groups") : null;
                    if (groupsJson != null) {
                        Object parsed;
                        // Every group must parse: one bad group makes the whole list null rather
                        // than a partial list.
                        try {
                            IntRange indices = MathUtils2.range(0, groupsJson.length());
                            ArrayList parsedGroups = new ArrayList(ListUtils.sizeHint(indices, 10));
                            parsed = parsedGroups;
                            Iterator groupIterator = indices.iterator();
                            while (groupIterator.hasNext()) {
                                JSONObject groupJson = groupsJson.getJSONObject(((IntRangeIterator) groupIterator).nextInt());
                                parsedGroups.add(StatusGroupParser.parse(groupJson));
                            }
                        } catch (Throwable th) {
                            parsed = new Failure(th);
                        }
                        // A Failure stands for the caught throwable. It becomes null here, so the
                        // error itself is dropped.
                        groups = (List<StatusGroup>) (parsed instanceof Failure ? null : parsed);
                    }
                    StatusFeed feed = null;
                    // A feed exists only when groups parsed, which also guarantees that response
                    // is non-null for the config lookup below.
                    if (groups != null) {
                        StatusConfig config = StatusConfig.DEFAULT;
                        JSONObject configJson = response.optJSONObject("config");
                        // Without a config object the defaults are used as a whole. With one, each
                        // missing key falls back to its own default.
                        if (configJson == null) {
                            config = StatusConfig.DEFAULT;
                        } else {
                            JSONObject adsJson = configJson.optJSONObject("ads");
                            JSONArray reactionsJson = configJson.optJSONArray("reactions");
                            List<String> reactions = null;
                            // Blank reaction strings are filtered out. If none remain, or the
                            // array is missing, the default reactions are used instead.
                            if (reactionsJson != null) {
                                IntRange reactionIndices = MathUtils2.range(0, reactionsJson.length());
                                ArrayList<String> allReactions = new ArrayList<>(ListUtils.sizeHint(reactionIndices, 10));
                                Iterator reactionIterator = reactionIndices.iterator();
                                while (reactionIterator.hasNext()) {
                                    allReactions.add(reactionsJson.optString(((IntRangeIterator) reactionIterator).nextInt()));
                                }
                                ArrayList<String> nonBlank = new ArrayList<>();
                                reactions = nonBlank;
                                Iterator<String> iterator = allReactions.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    String next = iterator.next();
                                    if (!Strings.isBlank(next)) {
                                        nonBlank.add(next);
                                    }
                                }
                            }
                            StatusConfig defaults = StatusConfig.DEFAULT;
                            int optInt = configJson.optInt("videoMaxSeconds", defaults.videoMaxSeconds);
                            long optLong = configJson.optLong("photoMaxBytes", defaults.photoMaxBytes);
                            if (reactions == null || reactions.isEmpty()) {
                                reactions = defaults.reactions;
                            }
                            // Ads stay enabled when the ads object or its enabled key is missing.
                            // Every other ads value falls back to the matching default.
                            config = new StatusConfig(optInt, optLong, reactions, adsJson != null ? adsJson.optBoolean("enabled", true) : true, adsJson != null ? adsJson.optInt("frequency", defaults.adFrequency) : defaults.adFrequency, adsJson != null ? adsJson.optInt("maxPerSession", defaults.adsMaxPerSession) : defaults.adsMaxPerSession, adsJson != null ? adsJson.optLong("photoMinDisplayMs", defaults.photoAdMinDisplayMs) : defaults.photoAdMinDisplayMs, adsJson != null ? adsJson.optLong("videoSkipAfterMs", defaults.videoAdSkipAfterMs) : defaults.videoAdSkipAfterMs);
                        }
                        feed = new StatusFeed(groups, config);
                    }
                    if (feed != null) {
                        // The fetched config becomes the current one
                        StatusConfig feedConfig = feed.config;
                        // Set only on success, so a failed fetch keeps the previous current
                        // config.
                        StatusConfig.current = feedConfig;
                    }
                    // The result goes back through the main handler, wrapped with the sink in an
                    // ApiRequest of kind 24. The result is null when the fetch or parsing failed.
                    StatusApi.MAIN_HANDLER.post(new ApiRequest(24, adSink, feed));
                    return;
                }
                case 14: {
                    StatusComposerActivity statusComposerActivity = (StatusComposerActivity) target;
                    int[] empty = StatusComposerActivity.EMPTY;
                    // The service is looked up by name and type-checked, so a missing or
                    // unexpected service simply does nothing.
                    Object systemService = statusComposerActivity.getSystemService("input_method");
                    InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (inputMethodManager != null) {
                        ActivityStatusComposerBinding activityBinding2 = statusComposerActivity.binding;
                        // A missing binding is not tolerated: throwUninitialized reports it, and
                        // throw null is reached only if that call returns.
                        if (activityBinding2 != null) {
                            inputMethodManager.showSoftInput(activityBinding2.statusText, 1);
                            return;
                        }
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    return;
                }
                case 15: {
                    StatusViewerActivity statusViewerActivity = (StatusViewerActivity) target;
                    // closing is set before reload, so reload runs with the flag already set.
                    statusViewerActivity.closing = true;
                    statusViewerActivity.reload();
                    return;
                }
                case 16: {
                    ResultMap resultMap = ((ExportTask) target).results;
                    // A null results map means nothing to cancel. Otherwise every stored
                    // Cancelable is cancelled, and the map itself is left as it is.
                    if (resultMap != null) {
                        Iterator<Cancelable> iterator = resultMap.values().iterator();
                        while (iterator.hasNext()) {
                            iterator.next().cancel();
                        }
                        return;
                    }
                    return;
                }
                case 17: {
                    ((ScheduleEventTask) target).execute();
                    return;
                }
                case 18: {
                    View view = ((ViewHolderRef) target).view;
                    ViewParent parent = view.getParent();
                    // Only a ViewGroup parent can remove a child. A detached view, or one under
                    // another parent type, is left in place.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                        return;
                    }
                    return;
                }
                case 19: {
                    TcpTunneledSocket tcpTunneledSocket = (TcpTunneledSocket) target;
                    AtomicLong atomicLong = tcpTunneledSocket.closeState;
                    try {
                        // The close request names the tunnel in its path and carries a one-byte
                        // zero payload.
                        tcpTunneledSocket.writeFrame("close/" + tcpTunneledSocket.tunnelId, tcpTunneledSocket.channel, new byte[]{0});
                        Log.i("TcpTunneledSocket", "Close success");
                    } catch (IOException e) {
                        Log.e("TcpTunneledSocket", "Close request failed: " + e.getMessage());
                    } finally {
                        atomicLong.set(0L);
                        tcpTunneledSocket.tunnelId = "";
                    }
                    return;
                }
                case 20: {
                    // Every executor is told to stop first, and then each is awaited for up to one
                    // second, so they wind down in parallel. The total wait can reach one second
                    // per executor that does not finish.
                    Iterator<ExecutorService> shutdownIterator = ((ArrayList<ExecutorService>) target).iterator();
                    while (shutdownIterator.hasNext()) {
                        shutdownIterator.next().shutdownNow();
                    }
                    Iterator<ExecutorService> awaitIterator = ((ArrayList<ExecutorService>) target).iterator();
                    while (awaitIterator.hasNext()) {
                        // An interrupt during this wait surfaces as InterruptedException, which
                        // the outer catch rethrows, leaving any later executors unawaited.
                        awaitIterator.next().awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    return;
                }
                case 21: {
                    ExecutorService executorService = (ExecutorService) target;
                    executorService.shutdownNow();
                    executorService.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                }
                case 22: {
                    LinearLayout panel = (LinearLayout) target;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // The panel starts 35% of its height below its resting place, then slides up
                    // and fades to full opacity over 160 ms. A 400 px panel starts 140 px down. An
                    // unmeasured panel has height 0, so only the fade moves it.
                    panel.setTranslationY(panel.getHeight() * 0.35f);
                    panel.animate().translationY(0.0f).alpha(1.0f).setDuration(160L).start();
                    return;
                }
                case 23: {
                    LambdaTask task = (LambdaTask) target;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    task.invoke();
                    return;
                }
                case 24: {
                    ChromeController controller = (ChromeController) target;
                    BaseFragment fragment = (BaseFragment) controller.fragment;
                    BaseActivity activity = fragment.getActivity();
                    // The fragment may be detached when this runs. Without an activity or a
                    // context there is nothing to show, so the branch returns.
                    if (activity == null) {
                        return;
                    }
                    Context context = fragment.getContext();
                    if (context == null) {
                        return;
                    }
                    // A capacity of 6 matches the most items added: five fixed entries plus the
                    // optional editor entry.
                    ArrayList items = new ArrayList(6);
                    ActivityLauncher2 launcher = new ActivityLauncher2(activity, 1);
                    items.add(new ActionSheetItem(R.drawable.ic_live_gift, "Live earnings", false, launcher));
                    File cacheDir = context.getCacheDir();
                    // The editor entry is included only while a marker file named editor_nle_off
                    // is absent from the cache directory, so creating that file hides it.
                    ActionSheetItem[] editorItems = !new File(cacheDir, "editor_nle_off").exists() ? new ActionSheetItem[]{new ActionSheetItem(R.drawable.ic_nav_editor, "MutinEditor", false, new ActivityLauncher2(activity, 2))} : new ActionSheetItem[0];
                    if (editorItems.length > 0) {
                        items.ensureCapacity(items.size() + editorItems.length);
                        Collections.addAll(items, editorItems);
                    }
                    items.add(new ActionSheetItem(R.drawable.ic_person_minus, "Followers & following", false, new ActivityLauncher2(activity, 3)));
                    items.add(new ActionSheetItem(R.drawable.ic_nav_sella, "Selling on Sella", false, new ActivityLauncher2(activity, 4)));
                    items.add(new ActionSheetItem(R.drawable.ic_pe_lock, "Who can reach you", false, new ActivityLauncher2(activity, 5)));
                    items.add(new ActionSheetItem(R.drawable.ic_pe_info, "Help & feedback", false, new ActivityLauncher2(activity, 7)));
                    BottomSheets.show(activity, ListUtils.listOf(items.toArray(new ActionSheetItem[items.size()])), null);
                    return;
                }
                case 25: {
                    PanelFactory panelFactory = (PanelFactory) target;
                    // Fetched synchronously. The catalog is parsed only when the response has ok
                    // set to true.
                    JSONObject response = TvApi.get("/meetup/tv/gifts/catalogue");
                    GiftCatalog catalog = null;
                    if (response != null) {
                        JSONObject okResponse = response.optBoolean("ok") ? response : null;
                        if (okResponse != null) {
                            Object parsed;
                            try {
                                parsed = GiftCatalogParser.parse(okResponse);
                            } catch (Throwable th) {
                                parsed = new Failure(th);
                            }
                            // A parse failure is treated like a missing or non-ok response: the
                            // callback receives null.
                            if (parsed instanceof Failure) {
                                parsed = null;
                            }
                            catalog = (GiftCatalog) parsed;
                        }
                    }
                    TvApi.postOnMainThread(panelFactory, (Object) catalog);
                    return;
                }
                case 26: {
                    MultiActionCallback callback = (MultiActionCallback) target;
                    JSONObject nowPlaying = TvApi.get("/tv-handle/now-playing.json");
                    String title = (String) null;
                    // A missing response, or a missing or blank title, posts null.
                    if (nowPlaying != null) {
                        String t = nowPlaying.optString("title");
                        if (t != null && !Strings.isBlank(t)) {
                            title = t;
                        }
                    }
                    TvApi.postOnMainThread(callback, (Object) title);
                    return;
                }
                case 27: {
                    SwitchCallback callback = (SwitchCallback) target;
                    // The request asks for at most 20 entries. Rows that are not objects, or that
                    // lack a non-blank title, are skipped.
                    JSONObject resp = TvApi.get("/tv/just-played.json?limit=20");
                    JSONArray songs = null;
                    if (resp != null) {
                        songs = resp.optJSONArray("songs");
                    }

                    List<PlayedTrack> parsed = new ArrayList<PlayedTrack>();

                    int length = 0;
                    if (songs != null) {
                    	length = songs.length();
                    }
                    for (int i = 0; i < length; i++) {
                        JSONObject row = null;
                        if (songs != null) {
                        	row = songs.optJSONObject(i);
                        }
                        if (row == null) {
                            continue;
                        }

                        String title = row.optString("title");
                        if (Strings.isBlank(title)) {
                            title = null;
                        }
                        if (title == null) {
                            continue;
                        }

                        String artist = row.optString("artist");
                        // The artist is also cleared when it is the literal text null, which
                        // optString can return for a JSON null value.
                        if (Strings.isBlank(artist) || artist.equals("null")) {
                            artist = null;
                        }

                        // A missing or non-numeric at value gives 0.
                        long playedAt = row.optLong("at");
                        parsed.add(new PlayedTrack(playedAt, artist, title));
                    }

                    // The list is posted even when it is empty, for example when the fetch failed.
                    TvApi.postOnMainThread(callback, parsed);
                    return;
                }
                case 28: {
                    Listing2 commentAdapter = (Listing2) target;
                    commentAdapter.expandedIds.clear();
                    return;
                }
                default: {
                    ResultCallback9 otpResendTask = (ResultCallback9) target;
                    // Posts an empty form body. No response, or any throw while reading it, gives
                    // NETWORK_ERROR.
                    JSONObject response = HttpJsonClient.postForm("/tv-handle/otp/resend", "");
                    SimpleResult result = SimpleResult.NETWORK_ERROR;
                    if (response != null) {
                        Object parsed;
                        try {
                            boolean ok = response.optBoolean("ok");
                            String error = JsonStrings.optStringOrNull("error", response);
                            // ok and expired read as false when they are missing.
                            parsed = new SimpleResult(error, ok, response.optBoolean("expired"));
                        } catch (Throwable th) {
                            parsed = new Failure(th);
                        }
                        SimpleResult parsedResult = (SimpleResult) (parsed instanceof Failure ? null : parsed);
                        if (parsedResult == null) {
                            parsedResult = SimpleResult.NETWORK_ERROR;
                        }
                        result = parsedResult;
                    }
                    HttpJsonClient.postOnMain(otpResendTask, result);
                    return;
                }
            }
        } catch (InterruptedException e) {
            // The exception is rethrown as is, unwrapped and undeclared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the erased cast never checks and
        // the original object is thrown. The declared return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
