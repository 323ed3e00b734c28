/*
 * One Runnable type serves many unrelated jobs, picked by kind. The meaning of target, and the
 * type it is cast to, differ per kind, so a mismatched pair fails with ClassCastException. Many
 * kinds poll by reposting themselves on a Handler or View after doing their work. Some of these
 * stop once their condition ends, while others keep going until the handler's callbacks are
 * removed. Kind 26 turns the runnable into a serial queue drainer through drainQueue, with state
 * shared under the AudioStreamListener queue lock.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView.SearchAutoComplete;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.editor.SlideshowActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveBrowseActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;
import com.dranotix.dranotix.tv.LiveAudioService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {

    /**
     * Selects the branch in run; kinds 0 to 28 have their own case, and any other value runs the
     * trim-loop check in the default branch.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs queued tasks one at a time on the calling thread until the queue is empty. The state
     * check under the lock makes a second caller return at once while a drain is already active,
     * which keeps tasks sequential.
     */
    public void drainQueue() {
        boolean localInterrupt = false;
        try {
            boolean alreadyRunning = false;
            while (true) {
                Runnable nextTask;
                synchronized (((AudioStreamListener) this.target).queue) {

                    // state 4 marks the worker as running, state 1 as idle
                    if (!alreadyRunning) {
                        if (((AudioStreamListener) this.target).state == 4) {
                            return;
                        }

                        AudioStreamListener loader = (AudioStreamListener) this.target;
                        // runCount grows once per drain pass, only on the pass that switches the
                        // worker from idle to running.
                        loader.runCount += 1;
                        loader.state = 4;
                        alreadyRunning = true;
                    }

                    // Polling happens under the lock but the task runs outside it, so other
                    // threads can enqueue while a task runs.
                    nextTask = ((AudioStreamListener) this.target).queue.poll();
                    if (nextTask == null) {

                        AudioStreamListener idleLoader = (AudioStreamListener) this.target;
                        // Going idle and finding the queue empty happen under the same lock, so a
                        // task enqueued after this point will see state 1 and can start a new
                        // drain.
                        idleLoader.state = 1;

                        return;
                    }
                }

                // Clears the thread's interrupt flag before each task, so one task's interrupt
                // doesn't leak into the next; the flag is restored in finally.
                localInterrupt |= Thread.interrupted();
                try {
                    nextTask.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop goes on with the next task; Errors
                    // propagate to kind 26.
                    DebugFlags.logError("SequentialExecutor", "Exception while executing runnable " + nextTask, e);
                }
            }
        } finally {
            if (localInterrupt) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Playback tick: reads the position, handles the loop end, applies a volume curve,
                // reports the time, then reposts itself every 33 ms.
                PlaybackController playbackController = (PlaybackController) this.target;
                MediaPlayer mediaPlayer = playbackController.player;
                if (mediaPlayer == null || !playbackController.playing) {
                    return;
                }

                Object posResult;
                try {
                    // getCurrentPosition gives milliseconds, so this scales to microseconds, e.g.
                    // 1,500 ms becomes 1,500,000.
                    posResult = Long.valueOf((long) mediaPlayer.getCurrentPosition() * 1000);
                } catch (Throwable t) {
                    posResult = new Failure(t);
                }

                long positionUs = ((Number) (posResult instanceof Failure ? Long.valueOf(playbackController.loopStartMs) : posResult)).longValue();
                // Reaching loopEndUs either seeks back to the loop start or ends playback; ending
                // returns without reposting, which stops the tick loop.
                if (positionUs >= playbackController.loopEndUs) {
                    if (playbackController.looping) {
                        try {
                            CallNotificationHelper.seekToClosestFrame(mediaPlayer, playbackController.loopStartMs / 1000);
                        } catch (Throwable ignored) {
                        }
                    } else {
                        playbackController.onEnd();

                        return;
                    }
                }

                TimelineSetter volumeSetter = playbackController.volumeSetter;
                if (volumeSetter != null) {
                    Number volume = (Number) volumeSetter.invoke(positionUs);
                    float clampedVolume = playbackController.volume;
                    // The curve value is scaled by the controller volume and clamped to [0, 1],
                    // e.g. 0.8 × 1.5 = 1.2 gives 1.0.
                    float effectiveVolume = MathUtils2.clamp(volume.floatValue() * clampedVolume, 0.0f, 1.0f);
                    try {
                        mediaPlayer.setVolume(effectiveVolume, effectiveVolume);
                    } catch (Throwable ignored) {
                    }
                }

                playbackController.timeListener.onTimeUpdate(positionUs);
                ViewUpdater updater = playbackController.updater;
                if (updater != null) {
                    updater.invoke(positionUs);
                }

                // Repost interval of 33 ms gives about 30 ticks per second while playing; a null
                // player or stopped playback ends the loop at the top.
                playbackController.handler.postDelayed(this, 33);
                return;
            case 1:
                // Auto-scroll frame: scrolls the list by a gain-shaped amount each animation frame
                // until the fade-out ends or canContinue says stop.
                MathUtil touchCoordinator = (MathUtil) this.target;
                TouchView touchView = touchCoordinator.view;
                FadeEnvelope fadeEnvelope = touchCoordinator.envelope;

                if (!touchCoordinator.running) {
                    return;
                }

                // On the first frame after start, the envelope is reset to begin now, with no
                // fade-out scheduled.
                if (touchCoordinator.started) {
                    touchCoordinator.started = false;
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    fadeEnvelope.startTimeUs = now;
                    fadeEnvelope.fadeOutStartUs = -1;
                    fadeEnvelope.endTimeUs = now;
                    fadeEnvelope.targetGain = 0.5f;
                }

                // Keeps going while no fade-out is set (fadeOutStartUs <= 0) or the current time
                // is still inside the fade-out window.
                if (fadeEnvelope.fadeOutStartUs <= 0 || AnimationUtils.currentAnimationTimeMillis() <= fadeEnvelope.fadeOutStartUs + fadeEnvelope.fadeOutDurationUs) {
                    if (!touchCoordinator.canContinue()) {
                        touchCoordinator.running = false;
                        return;
                    }

                    // Sends a single ACTION_CANCEL (action 3) to the view so that a touch gesture
                    // in progress is dropped before scrolling starts.
                    if (touchCoordinator.cancelPending) {
                        touchCoordinator.cancelPending = false;
                        long timeMs = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(timeMs, timeMs, 3, 0.0f, 0.0f, 0);
                        touchView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    long envEnd = fadeEnvelope.endTimeUs;
                    // endTimeUs is set by the start block above; 0 means the envelope was never
                    // started, which raises an error.
                    if (envEnd == 0) {
                        Log2.throwRuntime("Cannot compute scroll delta before calling start()");

                        return;
                    }

                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float gain = fadeEnvelope.getGainAt(currentTime);
                    long elapsedMs = currentTime - envEnd;
                    fadeEnvelope.endTimeUs = currentTime;
                    // 4g − 4g² peaks at 1 when g = 0.5 and is 0 at g = 0 and g = 1; g = 0.25 gives
                    // 0.75.
                    float scrollSpeed = gain * gain * -4.0f + 4.0f * gain;
                    float endGain = fadeEnvelope.endGain;
                    // Distance is elapsed time × speed × endGain, truncated to int; 16 ms at speed
                    // 1 with endGain 10 scrolls 160.
                    touchCoordinator.recyclerView.scrollListBy((int) ((float) elapsedMs * scrollSpeed * endGain));
                    WeakHashMap animatorTag = ViewCompatTags.tags;

                    touchView.postOnAnimation(this);
                    return;
                }

                touchCoordinator.running = false;
                return;
            case 2: {
                SheetHost sheetHost = (SheetHost) this.target;
                SheetState sheetState = sheetHost.state;
                // Creates the sheet callback lazily, only the first time this runs for a given
                // state.
                if (sheetState.callback == null) {
                    sheetState.callback = new SheetCallback();
                }
                sheetState.callback.getClass();
                return;
            }
            case 3:
                // Deferred bottom-sheet settle: clearing pending first lets a new settle be
                // scheduled while this one runs.
                SheetSettleTask deferredTask = (SheetSettleTask) this.target;
                deferredTask.pending = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) deferredTask.sheet;

                AnimatorHolder animator = deferredTask.animator;
                if (animator != null && animator.isRunning()) {
                    deferredTask.settle(deferredTask.targetState);
                    return;
                }
                // State 2 is BottomSheetBehavior's settling state; only then is the sheet moved to
                // the target state, and otherwise nothing changes.
                if (behavior.getState() == 2) {
                    behavior.setState(deferredTask.targetState);
                    return;
                }
                return;
            case 4:
                DismissTask dismissTask = (DismissTask) this.target;
                dismissTask.dismissListener.onDismiss(dismissTask.dialog);
                return;
            case 5:
                TouchView touchView2 = (TouchView) this.target;
                touchView2.pendingPress = null;
                touchView2.drawableStateChanged();
                return;
            case 6:
                AnimatorFader iconAnimator = (AnimatorFader) this.target;
                ValueAnimator valueAnimator = iconAnimator.animator;
                int currentIconState = iconAnimator.state;

                // State 1 cancels the running animator before fading out; state 2 fades without
                // cancelling; any other state does nothing.
                if (currentIconState != 1) {
                    if (currentIconState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }

                iconAnimator.state = 3;
                Object currentValue = valueAnimator.getAnimatedValue();
                // Fades from the current animated value down to 0 over 500 ms, so an interrupted
                // animation doesn't jump.
                valueAnimator.setFloatValues((Float) currentValue, 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 7:

                final FingerprintPromptFragment fp = (FingerprintPromptFragment) this.target;

                Context context = fp.getContext();
                // A detached fragment has no context to load the string from, so the reset is
                // skipped with a warning.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }

                fp.dialogHelper.setState(1);
                fp.dialogHelper.setMessage(context.getString(R.string.fingerprint_dialog_touch_sensor));

                return;
            case 8:
                BaseFragment resumeFragment = (BaseFragment) this.target;
                if (resumeFragment.mView != null) {
                    View view = resumeFragment.requireView();
                    view.getClass();
                }

                return;
            case 9:

                TransitionHost transitionHost = (TransitionHost) this.target;

                transitionHost.setActive(true);
                return;
            case 10:

                ListenableFuture listenableResult = (ListenableFuture) this.target;
                // true lets cancellation interrupt the thread running the future, if it has
                // started.
                listenableResult.cancel(true);
                return;
            case 11:

                GoLiveActivity activity = (GoLiveActivity) this.target;

                if (activity.liveState == LiveState.LIVE) {
                    // Whole seconds since liveStartedAt, e.g. 12,500 ms gives 12.
                    activity.pendingViewers = (int) ((System.currentTimeMillis() - activity.liveStartedAt) / 1000);
                    // The label shows elapsed live time and is refreshed only while liveState is
                    // LIVE, though the tick itself keeps reposting every second.
                    TextView textView = activity.clockLabel;
                    textView.setText(GoLiveActivity.formatDuration(activity.pendingViewers));

                    // Stats are fetched on elapsed seconds divisible by 5, e.g. 10 or 15. A tick
                    // that lands late can skip a multiple and so miss that fetch.
                    if (activity.pendingViewers % 5 == 0 && activity.liveInfo != null) {
                        LiveMetadata metadata = activity.liveInfo;
                        ExecutorService executor = LiveCallApi.executor;
                        long sessionId = metadata.id;
                        LiveEventHandler consumer = new LiveEventHandler(activity, 11);
                        LiveCallApi.execute(new LiveStatsTask(sessionId, consumer, 0));
                    }
                }

                activity.mainHandler.postDelayed(this, 1000);
                return;
            case 12:

                CachedValue cachedValue = (CachedValue) this.target;
                ScheduledTask task = (ScheduledTask) cachedValue.task;
                // Swapping pending to null first means callbacks are removed only when something
                // was still pending, and only once.
                if (task.pending.getAndSet(null) != null) {
                    ((Handler) cachedValue.handler).removeCallbacks(task);
                }

                return;
            case 13:

                ImmersivePostActivity immersiveActivity = (ImmersivePostActivity) this.target;

                ImmersivePostAdapter adapter = immersiveActivity.adapter;
                ImmersiveBinding binding = immersiveActivity.binding;
                int currentIndex = binding.pager.getCurrentItem();
                ImmersivePost post = (ImmersivePost) ListUtils.getOrNull(currentIndex, adapter.items);
                if (post != null && post.isVideo) {
                    ClipListener playback = immersiveActivity.playback;
                    int targetId = post.id;

                    Integer trackId = (Integer) playback.trackState;
                    Float progressValue;
                    ExoPlayerHandle handle;
                    long duration;
                    // Progress is shown only when the player's current track is this post and its
                    // duration is known and positive.
                    if (trackId != null && trackId.intValue() == targetId
                            && (handle = (ExoPlayerHandle) playback.player) != null
                            && (duration = handle.getDuration()) > 0L) {
                        // Position over duration, clamped; 3,000 of 12,000 ms gives 0.25.
                        progressValue = MathUtils2.clamp((float) handle.getCurrentPosition() / duration, 0.0f, 1.0f);
                    } else {
                        progressValue = null;
                    }

                    if (progressValue != null) {
                        float progress = progressValue.floatValue();
                        ImmersivePostAdapter currentAdapter = immersiveActivity.adapter;
                        currentAdapter.scrubProgress = progress;
                        int count = currentAdapter.items.size();
                        int selected = currentAdapter.selectedPosition;
                        // The "immersive_progress" payload lets the adapter rebind just the
                        // progress for the selected row; an out-of-range selection is skipped.
                        if (selected >= 0 && selected < count) {
                            currentAdapter.notifyItemChanged(selected, "immersive_progress");
                        }
                    }
                }

                // Reposts every 250 ms whatever the current post is, so progress resumes when a
                // video page is shown again.
                immersiveActivity.handler.postDelayed(this, 250);
                return;
            case 14:

                ResettableHolder resettableHolder = (ResettableHolder) this.target;
                resettableHolder.source = null;
                resettableHolder.value = null;

                return;
            case 15:

                ExecutorService executor = LiveCallApi.executor;
                LiveAudioService audioService = (LiveAudioService) this.target;
                MultiActionCallback callback = new MultiActionCallback(17, audioService);
                // Queues the periodic background action on the shared executor, then schedules the
                // next run 20 s later on the player handler.
                LiveCallApi.executor.execute(new DispatchTask2(26, callback));

                audioService.playerHandler.postDelayed(this, 20000);
                return;
            case 16:

                LiveBrowseActivity browseActivity = (LiveBrowseActivity) this.target;

                int defaultValue = LiveBrowseActivity.DEFAULT_VALUE;
                browseActivity.load();

                browseActivity.handler.postDelayed(this, 20000);
                return;
            case 17:

                Object latest;
                // Takes the latest pending value and puts the NO_VALUE sentinel back under the
                // lock, so each value is handed over once; delivery runs outside the lock.
                synchronized (((ConnectionHandler) this.target).lock) {
                    latest = ((ConnectionHandler) this.target).pending;
                    ((ConnectionHandler) this.target).pending = ConnectionHandler.NO_VALUE;
                }

                ((ConnectionHandler) this.target).deliver(latest);
                return;
            case 18:

                long nowMs = SystemClock.uptimeMillis();
                ToastStackView toastStack = (ToastStackView) this.target;

                ArrayList items = toastStack.activeItems;
                ArrayList expired = new ArrayList();

                // Expired items are gathered into a separate list first. That way, if dismissLane
                // changes activeItems, the loop isn't iterating the list being changed.
                for (Object item : items) {
                    if (((OverlayView) item).expiresAt <= nowMs) {
                        expired.add(item);
                    }
                }

                Iterator<?> it = expired.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    ToastStackView.dismissLane(toastStack, (OverlayView) item);
                }

                // The sweep keeps repeating every 200 ms only while items remain; an empty stack
                // ends the loop.
                if (!items.isEmpty()) {
                    toastStack.postDelayed(this, 200);

                    return;
                }
                return;
            case 19: {
                JSONObject pingMessage;
                try {
                    // Builds {"t":"ping"}; put only throws JSONException for bad keys or values,
                    // and sneakyThrow rethrows it unchecked.
                    pingMessage = new JSONObject().put("t", "ping");
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                pingMessage.getClass();
                LiveChatClient chatClient = (LiveChatClient) this.target;
                chatClient.sendJson(pingMessage);
                // Sends a ping every 15 s for as long as the callbacks stay posted.
                chatClient.mainHandler.postDelayed(this, 15000);
                return;
            }
            case 20:

                PulseView pulseView = (PulseView) this.target;
                if (pulseView.getActive()) {
                    // Phase advances 0.4 per 120 ms tick only while active; the tick reposts even
                    // when inactive so the pulse can resume.
                    pulseView.phase += 0.4;
                    pulseView.invalidate();
                }

                pulseView.postDelayed(this, 120);
                return;
            case 21:

                TickTask tickTask = (TickTask) this.target;
                tickTask.tick();

                return;
            case 22:
                DeathWatcher deathWatcher = (DeathWatcher) this.target;
                ConstructorCache clients = deathWatcher.service.connections;
                ClientCallback callbackRef = deathWatcher.callback;
                callbackRef.getClass();
                // The client entry is keyed by its Messenger's binder, so removal must use the
                // same binder that registered it.
                clients.remove(((Messenger) callbackRef.messenger).getBinder());
                return;
            case 23: {

                RoomThreadActivity roomActivity = (RoomThreadActivity) this.target;

                SimpleDateFormat dateFormat = RoomThreadActivity.dateFormat;
                roomActivity.refresh(false);
                roomActivity.handler.postDelayed(this, 3000);
                return;
            }
            case 24:

                SearchAutoComplete autoComplete = (SearchAutoComplete) this.target;

                // The keyboard is requested only if the field still has focus when this runs.
                if (autoComplete.hasFocus()) {
                    Context context2 = autoComplete.getContext();
                    InputMethodManager imm = (InputMethodManager) context2.getSystemService("input_method");
                    imm.showSoftInput(autoComplete, 0);
                }

                return;
            case 25:

                FeedApi market = FeedApi.INSTANCE;
                SellaBrowseFragment sellaFragment = (SellaBrowseFragment) this.target;
                SellaEventHandler itemsHandler = new SellaEventHandler(sellaFragment, 6);
                // Starts two fetches, one for the feed and one for statuses, then repeats them
                // every 30 s.
                FeedApi.fetchAsync(itemsHandler);

                StatusApi statusApi = StatusApi.INSTANCE;
                StatusApi.submit(new SellaEventHandler(sellaFragment, 7));

                sellaFragment.handler.postDelayed(this, 30000);
                return;
            case 26: {
                try {
                    // A drain that ends normally sets state back to 1 on its own.
                    drainQueue();

                    return;
                } catch (Error error) {
                    // An Error skips drainQueue's reset to idle, so state is set to 1 here under
                    // the same lock before rethrowing; without this no later drain could start.
                    synchronized (((AudioStreamListener) this.target).queue) {

                        ((AudioStreamListener) this.target).state = 1;
                        throw error;
                    }
                }
            }
            case 27:

                SlideshowActivity slideshowActivity = (SlideshowActivity) this.target;

                int defaultIndex = SlideshowActivity.DEFAULT_STATE;
                slideshowActivity.showNextPhoto();
                // The delay is read on every tick, so a change to intervalMs takes effect from the
                // next photo.
                slideshowActivity.handler.postDelayed(this, slideshowActivity.intervalMs);
                return;
            case 28:

                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) this.target;
                // Idle (0) is the state in which the manager checks its spans for gaps.
                layoutManager.onScrollStateChanged(0);
                return;
            default:

                StatusComposerActivity composerActivity = (StatusComposerActivity) this.target;
                ExoPlayerHandle audioPlayer = composerActivity.player;
                // Loops the trimmed range: once the position reaches trimEndMs, playback jumps
                // back to trimStartMs; an empty or reversed range (end <= start) is left alone.
                if (audioPlayer != null && composerActivity.trimEndMs > composerActivity.trimStartMs && audioPlayer.getCurrentPosition() >= composerActivity.trimEndMs) {
                    audioPlayer.seekTo(composerActivity.trimStartMs);
                }
                // Checks every 100 ms, so playback can run up to about 100 ms past trimEndMs
                // before looping.
                composerActivity.handler.postDelayed(this, 100);
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the
        // unchecked rethrow; the cast is erased, so the original checked exception is what gets
        // thrown.
        throw (T) thrown;
    }
}
