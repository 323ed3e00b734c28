/*
 * Runs one of many unrelated jobs from a single Runnable class: the integer taskId picks the job,
 * and the stored target is cast to whatever object that job works on. Most constructors fix taskId
 * and target together. The (int, Object) constructor accepts any pairing, so the caller must
 * supply the target type the chosen case casts to. Several jobs are repeating loops that repost
 * this same instance. Status progress, feed refresh and video-note progress repost on every run,
 * while timeline playback and edge auto-scroll repost only while their flags stay set. The other
 * jobs run once, for example draining a task queue, releasing a timed-out wake lock, initializing
 * upload components or aggregating timing samples.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.exoplayer.ExoPlayer;

import com.dranotix.dranotix.chat.VideoNoteActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the switch case in run(); it is final, so a given instance always repeats the same
     * job when it is reposted.
     */
    public final int taskId;
    /**
     * Object the selected case acts on, cast to the type that case expects; a wrong pairing with
     * taskId fails with ClassCastException when run.
     */
    public final Object target;

    /**
     * Fixes the job to case 21, which aggregates pending segmentation timings on the given
     * controller.
     */
    public SwitchRunnable(SegmentationController controller, SegmentationCallback callback) {
        this.taskId = 21;
        UnknownEventType type = UnknownEventType.UNKNOWN_EVENT;
        this.target = controller;
    }

    @Override
    public final void run() {
        int kind = this.taskId;
        // Fallback values: case 3 uses zeroTime as the lower clamp of the playhead, and case 6
        // shows zero progress and zero remaining time when the player reports no positive
        // duration.
        float zeroProgress = 0.0f;
        long zeroTime = 0L;
        // Each case casts target to its own type and reads or writes fields on it directly, so
        // these jobs are expected to run on the thread that owns those objects.
        switch (kind) {
            // Status viewer progress tick, reposted every 30 ms; progress holds a 0..1 fraction of
            // the current item.
            case 0: {
                StatusViewerActivity statusViewerActivity = (StatusViewerActivity) this.target;
                Handler mainHandler = statusViewerActivity.handler;
                // In ad mode only the bar at index 0 is driven; otherwise the bar at progressIndex
                // follows the current status item.
                if (statusViewerActivity.isAdMode) {
                    StatusAd adItem = statusViewerActivity.currentAd;
                    if (adItem != null) {
                        statusViewerActivity.updateViews();
                        if (!statusViewerActivity.isPaused()) {
                            // The impression is logged at most once per ad: the flag is set as it
                            // is logged, and elapsedMs must first reach 1000.
                            if (!statusViewerActivity.adImpressionSent && statusViewerActivity.elapsedMs() >= 1000) {
                                statusViewerActivity.adImpressionSent = true;
                                statusViewerActivity.logEvent("adImpression");
                            }
                            if (adItem.isVideo()) {
                                ExoPlayerHandle exoPlayer = statusViewerActivity.videoPlayer;
                                // A missing player or a non-positive duration leaves progress
                                // unchanged instead of dividing by zero; for example, position
                                // 15000 of duration 60000 gives 0.25.
                                long duration = exoPlayer != null ? exoPlayer.getDuration() : 0L;
                                if (exoPlayer != null && duration > 0) {
                                    statusViewerActivity.progress = MathUtils2.clamp(((float) exoPlayer.getCurrentPosition()) / duration, 0.0f, 1.0f);
                                }
                                // Quartile milestones: the add on reachedMilestones returns false
                                // for a value already present, so each percentage is logged once.
                                // At progress 0.52 the first such tick logs ad25Percent and
                                // ad50Percent, and later ticks log nothing new until 75 is
                                // crossed.
                                Iterator it = ListUtils.asList(new Number[]{25, 50, 75}).iterator();
                                while (it.hasNext()) {
                                    int intValue = ((Number) it.next()).intValue();
                                    if (statusViewerActivity.progress * 100.0f >= intValue && statusViewerActivity.reachedMilestones.add(intValue)) {
                                        statusViewerActivity.logEvent("ad" + intValue + "Percent");
                                    }
                                }
                                // getOrNull returns null for a missing index, so a viewer without
                                // bars simply skips the update.
                                ProgressBar progressBar = (ProgressBar) ListUtils.getOrNull(0, statusViewerActivity.progressBars);
                                if (progressBar != null) {
                                    // The bar is fed thousandths of progress, so 0.25 becomes 250.
                                    progressBar.setProgress((int) (statusViewerActivity.progress * 1000.0f));
                                }
                            } else {
                                // Image ads advance by time: each 30 ms tick adds 30/adDuration.
                                // With adDuration 5000 that is 0.006 per tick, so the ad completes
                                // after 167 ticks, about 5 s.
                                statusViewerActivity.progress += 30.0f / statusViewerActivity.adDuration;
                                if (statusViewerActivity.progress >= 1.0f) {
                                    // On completion finishAd(true) runs and the bar is not updated
                                    // on this tick.
                                    statusViewerActivity.finishAd(true);
                                } else {
                                    ProgressBar progressBar2 = (ProgressBar) ListUtils.getOrNull(0, statusViewerActivity.progressBars);
                                    if (progressBar2 != null) {
                                        progressBar2.setProgress((int) (statusViewerActivity.progress * 1000.0f));
                                    }
                                }
                            }
                        }
                    }
                    // Reposted even while paused or with no current ad, so the tick keeps running
                    // and resumes advancing as soon as the viewer is unpaused.
                    mainHandler.postDelayed(this, 30L);
                } else {
                    StatusItem currentItem = statusViewerActivity.getCurrentStatus();
                    // A null status or a paused viewer skips the progress update but still falls
                    // through to the repost below.
                    if (currentItem != null && !statusViewerActivity.isPaused()) {
                        if (currentItem.isVideo()) {
                            ExoPlayerHandle exoPlayer2 = statusViewerActivity.videoPlayer;
                            long duration2 = exoPlayer2 != null ? exoPlayer2.getDuration() : 0L;
                            if (exoPlayer2 != null && duration2 > 0) {
                                statusViewerActivity.progress = MathUtils2.clamp(((float) exoPlayer2.getCurrentPosition()) / duration2, 0.0f, 1.0f);
                            }
                            ProgressBar progressBar3 = (ProgressBar) ListUtils.getOrNull(statusViewerActivity.progressIndex, statusViewerActivity.progressBars);
                            if (progressBar3 != null) {
                                progressBar3.setProgress((int) (statusViewerActivity.progress * 1000.0f));
                            }
                        } else {
                            // Same time stepping as image ads but with statusDuration; for
                            // example, 3000 adds 0.01 per tick and finishes after 100 ticks, about
                            // 3 s.
                            statusViewerActivity.progress += 30.0f / statusViewerActivity.statusDuration;
                            if (statusViewerActivity.progress >= 1.0f) {
                                // advance(true) moves to the next item once the fraction reaches
                                // 1.0; the bar is not set to full on this tick.
                                statusViewerActivity.advance(true);
                            } else {
                                ProgressBar progressBar4 = (ProgressBar) ListUtils.getOrNull(statusViewerActivity.progressIndex, statusViewerActivity.progressBars);
                                if (progressBar4 != null) {
                                    progressBar4.setProgress((int) (statusViewerActivity.progress * 1000.0f));
                                }
                            }
                        }
                    }
                    mainHandler.postDelayed(this, 30L);
                }
                return;
            }
            // Drains the scheduler's queue on the current thread, one task per loop pass, until
            // poll returns null.
            case 1: {
                while (true) {
                    TaskScheduler taskScheduler = (TaskScheduler) this.target;
                    QueuedTask queuedTask;
                    // Only the poll happens under the scheduler's lock, so the task itself runs
                    // without holding it and other threads can enqueue meanwhile.
                    synchronized (taskScheduler) {
                        queuedTask = taskScheduler.poll();
                    }
                    if (queuedTask == null) {
                        return;
                    }
                    TaskTrace taskTrace = queuedTask.detail;
                    // Dereferences the trace so a task with a null detail fails here, before any
                    // logging or running.
                    taskTrace.getClass();
                    TaskScheduler taskScheduler2 = (TaskScheduler) this.target;
                    // The FINE check is read once per task, so the start and finish logs of one
                    // task stay paired; -1 marks an unused start time.
                    boolean isLoggable = TaskScheduler.LOG.isLoggable(Level.FINE);
                    long startNanos;
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        TaskLogs.log(queuedTask, taskTrace, "starting");
                    } else {
                        startNanos = -1;
                    }
                    try {
                        TaskScheduler.runTask(taskScheduler2, queuedTask);
                    } catch (Throwable th) {
                        // If a task throws, this runnable is resubmitted to the pool's executor
                        // before the error propagates, so the remaining queued tasks keep draining
                        // on another thread.
                        try {
                            ((ThreadPoolExecutor) taskScheduler2.pool.target).execute(this);
                            throw th;
                        } finally {
                            // The failure duration is logged in finally, so it is written even
                            // though the throwable is rethrown.
                            if (isLoggable) {
                                TaskLogs.log(queuedTask, taskTrace, "failed a run in ".concat(TaskLogs.format(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (isLoggable) {
                        TaskLogs.log(queuedTask, taskTrace, "finished run in ".concat(TaskLogs.format(System.nanoTime() - startNanos)));
                    }
                }
            }
            // Timeline playback frame: moves the playhead and audio preview and syncs clip gain,
            // reposting on each animation frame while isPlaying is true.
            case 2: {
                TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) this.target;
                if (timelineEditorActivity.isPlaying) {
                    Project project = timelineEditorActivity.project;
                    // project, timeline and audioPreview must be initialized; an unset one throws
                    // through Intrinsics with the property name.
                    if (project == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    long durationUs = project.getDurationUs();
                    Project project2 = timelineEditorActivity.project;
                    if (project2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    // Loop bounds: the start is inUs or 0, and the end is outUs only when it does
                    // not exceed the project duration. With duration 10_000_000 µs, an outUs of
                    // 8_000_000 becomes the end, while an outUs of 12_000_000 is ignored.
                    Long rangeStart = project2.settings.inUs;
                    long loopStartUs = rangeStart != null ? rangeStart.longValue() : 0L;
                    Project project3 = timelineEditorActivity.project;
                    if (project3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    Long rangeEnd = project3.settings.outUs;
                    if (rangeEnd != null) {
                        long rangeEndUs = rangeEnd;
                        if (rangeEndUs <= durationUs) {
                            durationUs = rangeEndUs;
                        }
                    }
                    NlePlaybackController timelineController = timelineEditorActivity.playbackController;
                    // The clock estimate is the milliseconds since lastTapTime times 1000, plus
                    // the playhead where play began. Starting at 2_000_000 µs with 500 ms elapsed
                    // gives 2_500_000 µs.
                    long positionUs = (SystemClock.uptimeMillis() - timelineEditorActivity.lastTapTime) * 1000 + timelineEditorActivity.playStartPlayheadUs;
                    if (timelineController != null && timelineController.exoPlayer.isPlaying()) {
                        long currentPosition = timelineController.getCurrentPosition();
                        // The player's own position replaces the estimate only while it is playing
                        // and within 150_000 µs (150 ms) of it; a larger drift keeps the
                        // clock-based value.
                        if (Math.abs(currentPosition - positionUs) < 150000) {
                            positionUs = currentPosition;
                        }
                    }
                    long playheadUs;
                    // At or past the end, playback loops: the clock anchor is reset to now at
                    // loopStartUs, the controller seeks there, and the player is told to play.
                    if (positionUs >= durationUs) {
                        timelineEditorActivity.playStartPlayheadUs = loopStartUs;
                        timelineEditorActivity.lastTapTime = SystemClock.uptimeMillis();
                        if (timelineController != null) {
                            timelineController.seekToPosition(loopStartUs);
                        }
                        if (timelineController != null) {
                            ExoPlayerHandle exoPlayerHandle = timelineController.exoPlayer;
                            // When the player reports playback state 4, it is first seeked to 0
                            // before play is called.
                            if (exoPlayerHandle.getPlaybackState() == 4) {
                                timelineController.seekToPosition(0L);
                            }
                            exoPlayerHandle.play();
                        }
                        playheadUs = loopStartUs;
                    } else {
                        playheadUs = positionUs;
                    }
                    TimelineView timelineView = timelineEditorActivity.timeline;
                    if (timelineView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timeline");
                        throw null;
                    }
                    timelineView.setPlayheadUs(playheadUs);
                    AudioPreview audioPreview = timelineEditorActivity.audioPreview;
                    if (audioPreview == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioPreview");
                        throw null;
                    }
                    audioPreview.setPosition(playheadUs, true);
                    if (timelineController != null) {
                        // The clip is found by the player's current media item index, so clips
                        // must stay index-aligned with the player's items.
                        List clips = timelineController.clips;
                        Clip clip = (Clip) ListUtils.getOrNull(timelineController.exoPlayer.getCurrentMediaItemIndex(), clips);
                        if (clip != null) {
                            // The search leaves volumeTrack as the first keyframe track whose
                            // property is "audio.volume", or null when the clip has none.
                            Iterator trackIterator = ((Iterable) clip.keyframes).iterator();
                            Object volumeTrack;
                            do {
                                if (!trackIterator.hasNext()) {
                                    volumeTrack = null;
                                    break;
                                }
                                volumeTrack = trackIterator.next();
                            } while (!Intrinsics.areEqual(((KeyframeTrack) volumeTrack).property, "audio.volume"));
                            // The gain comes from valueAt at the playhead relative to clip.startUs
                            // with default 1.0, clamped to 0..2.
                            float clamp = MathUtils2.clamp(KeyframeTrack.valueAt((KeyframeTrack) volumeTrack, playheadUs, clip.startUs, 1.0f), 0.0f, 2.0f) * 1.0f;
                            // Audio is re-applied only when the gain moves by more than 0.01, so a
                            // change from 1.0 to 1.005 is skipped and a change to 1.02 is applied.
                            if (Math.abs(clamp - timelineController.gainScale) > 0.01f) {
                                timelineController.gainScale = clamp;
                                timelineController.applyClipAudio();
                            }
                        }
                    }
                    TimelineView timelineView2 = timelineEditorActivity.timeline;
                    if (timelineView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timeline");
                        throw null;
                    }
                    // No repost happens once isPlaying is false, which ends the loop.
                    timelineView2.postOnAnimation(this);
                }
                return;
            }
            // Auto-scrolls the timeline while a drag rests near either edge, one step per
            // animation frame.
            case 3: {
                TimelineView timelineView3 = (TimelineView) this.target;
                float density = timelineView3.density;
                if (timelineView3.autoScrolling) {
                    // The edge zone is 48 density-scaled pixels, for example 96 px at density 2.
                    float edgeWidth = 48.0f * density;
                    Project project4 = timelineView3.getProject();
                    long projectDurationUs;
                    if (project4 != null) {
                        projectDurationUs = project4.durationUs;
                    } else {
                        projectDurationUs = 0L;
                    }
                    // Each frame moves 6 density-scaled pixels' worth of time in µs. At density 2
                    // and 100 pixelsPerSecond that is 12 / 100 s = 120_000 µs.
                    double stepUs = 6.0f * density / timelineView3.pixelsPerSecond * 1E06;
                    if (!Double.isNaN(stepUs)) {
                        long round = Math.round(stepUs);
                        // Near the right edge the playhead moves forward, clamped to the project
                        // duration; with no project that duration is 0, so no forward scroll
                        // happens.
                        if (timelineView3.lastTouchX > timelineView3.getWidth() - edgeWidth && timelineView3.getPlayheadUs() < projectDurationUs) {
                            long playheadUs2 = timelineView3.getPlayheadUs() + round;
                            timelineView3.setPlayheadUs(playheadUs2 <= projectDurationUs ? playheadUs2 : projectDurationUs);
                        } else {
                            // Outside both edge zones, or at 0 on the left, autoScrolling is
                            // cleared and the loop ends without reposting.
                            if (!(timelineView3.lastTouchX < edgeWidth) || timelineView3.getPlayheadUs() <= 0) {
                                timelineView3.autoScrolling = false;
                                return;
                            }
                            long playheadUs3 = timelineView3.getPlayheadUs() - round;
                            timelineView3.setPlayheadUs(playheadUs3 >= 0L ? playheadUs3 : zeroTime);
                        }
                        // The drag is re-applied at the last touch point after the playhead moves,
                        // and then the next frame is scheduled.
                        timelineView3.updateDrag(timelineView3.lastTouchX, timelineView3.touchDownY);
                        timelineView3.postOnAnimation(this);
                    } else {
                        // A NaN step logs a warning and does not repost, which ends this run of
                        // the loop while autoScrolling stays set.
                        Logger.warn("Cannot round NaN value.");
                    }
                }
                return;
            }
            case 4: {
                // The toolbar's menu view and its presenter are private to AppCompat; this public
                // call shows the overflow menu through them.
                ((Toolbar) this.target).showOverflowMenu();
                return;
            }
            // Every 30 s, starts a feed fetch and a status submission for the fragment, each
            // reporting back through an AdSink with its own code, then reposts itself.
            case 5: {
                FeedApi feedApi = FeedApi.INSTANCE;
                UpdatesFragment updatesFragment = (UpdatesFragment) this.target;
                FeedApi.fetchAsync(new AdSink(updatesFragment, 8));
                StatusApi statusApi = StatusApi.INSTANCE;
                StatusApi.submit(new AdSink(updatesFragment, 9));
                updatesFragment.mainHandler.postDelayed(this, 30000L);
                return;
            }
            // Video note progress tick, reposted every 50 ms, with a 60_000 ms recording limit.
            case 6: {
                VideoNoteActivity videoNoteActivity = (VideoNoteActivity) this.target;
                // While a recorder exists, the ring shows elapsed time over 60 s; for example,
                // 30_000 ms gives 0.5.
                if (videoNoteActivity.recorder != null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime() - videoNoteActivity.startTime;
                    ProgressRingView progressRing = videoNoteActivity.ring;
                    if (progressRing != null) {
                        progressRing.setProgress(MathUtils2.clamp(elapsedRealtime / 60000.0f, 0.0f, 1.0f));
                        TextView textView = videoNoteActivity.timeLabel;
                        if (textView != null) {
                            textView.setText(VideoNoteActivity.formatDuration(elapsedRealtime) + " / " + VideoNoteActivity.formatDuration(60000L));
                            // The recorder is closed once 60_000 ms is reached; the label still
                            // shows the elapsed time beside the fixed limit.
                            if (elapsedRealtime >= 60000) {
                                RecordingHandle recorder = videoNoteActivity.recorder;
                                if (recorder != null) {
                                    recorder.close();
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("timeLabel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ring");
                        throw null;
                    }
                } else {
                    // Without a recorder, the ring tracks the player instead; with no player,
                    // nothing is updated but the tick still reposts.
                    ExoPlayerHandle exoPlayerHandle3 = videoNoteActivity.player;
                    if (exoPlayerHandle3 != null) {
                        long duration = exoPlayerHandle3.getDuration();
                        // A non-positive duration is treated as 0, which selects zero progress and
                        // zero remaining time below.
                        Long positiveDuration = duration > 0 ? Long.valueOf(duration) : null;
                        long durationMs = positiveDuration != null ? positiveDuration.longValue() : 0L;
                        ProgressRingView progressRing2 = videoNoteActivity.ring;
                        if (progressRing2 != null) {
                            // With duration 20_000 and position 5_000, the ring shows 0.25.
                            float playbackProgress = durationMs > 0 ? MathUtils2.clamp(((float) exoPlayerHandle3.getCurrentPosition()) / durationMs, 0.0f, 1.0f) : zeroProgress;
                            progressRing2.setProgress(playbackProgress);
                            if (videoNoteActivity.isPlayback) {
                                TextView textView2 = videoNoteActivity.timeLabel;
                                if (textView2 != null) {
                                    // In playback mode the label counts down the remaining time,
                                    // 15_000 ms in the example above.
                                    textView2.setText(VideoNoteActivity.formatDuration(durationMs > 0 ? durationMs - exoPlayerHandle3.getCurrentPosition() : zeroTime));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("timeLabel");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ring");
                            throw null;
                        }
                    }
                }
                // The repost is unconditional, so this tick keeps running until an exception ends
                // it.
                videoNoteActivity.mainHandler.postDelayed(this, 50L);
                return;
            }
            case 7:
                ((AnimatorHolder) this.target).update(0);
                return;
            case 8:
                ((ConnectionHolder) this.target).disconnect();
                return;
            case 9: {
                // The target is an adapter whose own target is the connection holder; this case
                // only sets a label on the connection, built from its class name.
                ConnectionHandle connectionHandle = ((ConnectionHolder) ((ServiceAdapter) this.target).target).connection;
                connectionHandle.setLabel(connectionHandle.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 10:
                ((StateOwner) this.target).events.post(new Event(4));
                return;
            case 11:
                throw null;
            // Timeout release of a wake lock, done under the holder's monitor so it cannot
            // interleave with other locked acquire or release paths.
            case 12: {
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                Object monitor = wakeLockHolder.monitor;
                synchronized (monitor) {
                    // Does nothing when the lock is no longer held; otherwise it logs the tag,
                    // then releases.
                    if (wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockHolder.release();
                        // If one release still leaves it held, state is set to 1 and forceRelease
                        // is called.
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.state = 1;
                            wakeLockHolder.forceRelease();
                        }
                    }
                }
                return;
            }
            // Reports a request timeout as an IOException "TIMEOUT"; the warning is logged only
            // when handleFailure returns true.
            case 13: {
                IOException iOException = new IOException("TIMEOUT");
                if (((TokenConsumer) this.target).handleFailure(iOException)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 14:
                // The dismiss runs while holding the forwarder's lock.
                synchronized (((ExecutorCallbackForwarder) this.target).lock) {
                    ((Dismissable) ((ExecutorCallbackForwarder) this.target).target).dismiss();
                }
                return;
            case 15:
                ((UploadManager) this.target).service.flush();
                return;
            case 16: {
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                JobQueue jobQueue = serviceHolder.jobs;
                Context context = ((ChatActivity) jobQueue.owner).context;
                // Starts a service by component name, using the chat activity's context.
                jobQueue.startService(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 17: {
                JobQueue jobQueue2 = ((ServiceHolder) ((SubHolder) this.target).holder).jobs;
                Session session = ((ChatActivity) jobQueue2.owner).session;
                // The session must be initialized before a listener bound to the job queue is
                // added.
                ChatActivity.requireInitialized(session);
                session.addListener(new SessionCallback(jobQueue2, 0));
                return;
            }
            // Handles the app going to the background: logging, flag updates, engagement reporting
            // and upload scheduling, in that order.
            case 18: {
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                ChatPlaybackFragment chatPlaybackFragment = (ChatPlaybackFragment) backgroundEvent.holder.holder;
                chatPlaybackFragment.checkInitialized();
                ChatActivity chatActivity = (ChatActivity) chatPlaybackFragment.owner;
                AnalyticsLoggers analyticsLoggers = chatActivity.logger;
                Context context2 = chatActivity.context;
                ChatActivity.requireInitialized(analyticsLoggers);
                analyticsLoggers.debug.log("Application going to the background");
                PrefsProvider prefsProvider = chatActivity.prefs;
                ChatActivity.requireNonNull(prefsProvider);
                // The prefs flag is set and started marked before any engagement is sent.
                prefsProvider.flag.setValue(true);
                chatPlaybackFragment.checkInitialized();
                chatPlaybackFragment.started = true;
                AppConfig appConfig = chatActivity.config;
                // When the config is not enabled, engagement time is taken from the event's target
                // field and sent, and then the timer is reset.
                if (!appConfig.isEnabled()) {
                    long engagementTime = backgroundEvent.target;
                    TimelineRenderer timelineRenderer = chatPlaybackFragment.timer;
                    timelineRenderer.sendEngagement(engagementTime, false, false);
                    ((Timer) timelineRenderer.owner).reset();
                }
                // The event's kind field carries the backgrounded timestamp that is logged.
                long backgroundedAt = backgroundEvent.kind;
                ChatActivity.requireInitialized(analyticsLoggers);
                analyticsLoggers.timing.log("Application backgrounded at: timestamp_millis", backgroundedAt);
                ConsentController consentController = chatActivity.consent;
                ChatActivity.requireConsent(consentController);
                consentController.ensureInitialized();
                ChatActivity chatActivity2 = (ChatActivity) consentController.owner;
                consentController.ensureReady();
                JobQueue jobQueue3 = chatActivity2.getJobQueue();
                jobQueue3.ensureInitialized();
                jobQueue3.ensureReady();
                // Older releases skip the client callback when the queue is supported
                sendClient:
                {
                    if (jobQueue3.isSupported()) {
                        ReleaseInfo releaseInfo2 = ((ChatActivity) jobQueue3.owner).releaseInfo;
                        ChatActivity.requireNonNull(releaseInfo2);
                        if (releaseInfo2.getVersion() < 242600) {
                            break sendClient;
                        }
                    }
                    // Reached unless the break above fires; it fetches a client and enqueues a
                    // JobTask carrying it.
                    JobQueue jobQueue4 = chatActivity2.getJobQueue();
                    jobQueue4.ensureInitialized();
                    jobQueue4.ensureReady();
                    ClientCallback clientCallback = jobQueue4.fetchClient(true);
                    jobQueue4.enqueue(new JobTask(jobQueue4, clientCallback, 1));
                }
                // Batch upload latency is 1000 ms for an eligible package; otherwise the
                // per-package flag value is used.
                if (appConfig.getBoolean(null, FlagsHolder.SGTM_BATCH_UPLOAD)) {
                    ReleaseInfo releaseInfo3 = chatActivity.releaseInfo;
                    ChatActivity.requireNonNull(releaseInfo3);
                    long latencyMs;
                    if (releaseInfo3.isUploadEligible(context2.getPackageName(), appConfig.uploadSettings)) {
                        latencyMs = 1000L;
                    } else {
                        latencyMs = appConfig.getLong(context2.getPackageName(), FlagsHolder.BATCH_UPLOAD_LATENCY);
                    }
                    ChatActivity.requireInitialized(analyticsLoggers);
                    analyticsLoggers.info.log("[sgtm] Scheduling batch upload with minimum latency in millis", latencyMs);
                    ChatActivity.requireUploader(chatActivity.uploader);
                    chatActivity.uploader.scheduleUpload(latencyMs);
                }
                return;
            }
            // Builds the upload components in a fixed order, marks the service ready, prunes stale
            // trigger URIs, seeds the receipts clock and flushes.
            case 19: {
                MeasurementService measurementService = (MeasurementService) this.target;
                // Each component is constructed, then init is called, and only then is it stored
                // on the service, so a stored component has always run init.
                measurementService.getRunner().ensureInitialized();
                measurementService.uploadHandler = new UploadHandler(measurementService);
                EventSink eventSink = new EventSink(measurementService);
                eventSink.init();
                measurementService.eventSink = eventSink;
                MeasurementStore measurementStore = measurementService.store;
                AppConfig config = measurementService.getConfig();
                Preconditions2.requireNonNull(measurementStore);
                config.store = measurementStore;
                ReceiptStore receiptStore = new ReceiptStore(measurementService);
                receiptStore.init();
                measurementService.receipts = receiptStore;
                TriggerStore triggerStore = new TriggerStore(measurementService);
                triggerStore.init();
                measurementService.triggerStore = triggerStore;
                DeliveryQueue deliveryQueue = new DeliveryQueue(measurementService, 1);
                deliveryQueue.init();
                measurementService.queue = deliveryQueue;
                UploadScheduler uploadScheduler = new UploadScheduler(measurementService);
                uploadScheduler.init();
                measurementService.scheduler = uploadScheduler;
                measurementService.manager = new UploadManager(measurementService);
                // A mismatch between initCount and initTarget is only logged as an error;
                // initialization still continues and ready is set.
                if (measurementService.initCount != measurementService.initTarget) {
                    measurementService.getLogger().error.log(measurementService.initCount, measurementService.initTarget, "Not all upload components initialized");
                }
                measurementService.ready.set(true);
                measurementService.getLogger().info.log("UploadController is now fully initialized");
                measurementService.getRunner().ensureInitialized();
                EventSink eventSink2 = measurementService.eventSink;
                MeasurementService.checkAttached(eventSink2);
                eventSink2.prepare();
                EventSink eventSink3 = measurementService.eventSink;
                MeasurementService.checkAttached(eventSink3);
                eventSink3.ensureInitialized();
                eventSink3.ensureReady();
                // Pruning happens only when the table exists and the max-age flag is non-zero.
                if (eventSink3.hasTable()) {
                    FlagCache flagCache = FlagsHolder.TRIGGER_URI_MAX_AGE;
                    if (((Long) flagCache.resolve(null)).longValue() != 0) {
                        SQLiteDatabase database = eventSink3.getDatabase();
                        ChatActivity chatActivity3 = (ChatActivity) eventSink3.owner;
                        chatActivity3.clock.getClass();
                        // Deletes rows whose timestamp differs from now by more than the max age
                        // in either direction. With a max age of 86_400_000 ms, rows a day and a
                        // half old are removed, as are rows that far in the future.
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(flagCache.resolve(null))});
                        if (delete > 0) {
                            AnalyticsLoggers analyticsLoggers3 = chatActivity3.logger;
                            ChatActivity.requireInitialized(analyticsLoggers3);
                            analyticsLoggers3.info.log("Deleted stale trigger uris. rowsDeleted", delete);
                        }
                    }
                }
                // A stored clock value of 0 counts as unset and is replaced by the current time.
                if (measurementService.receipts.clock.load() == 0) {
                    PlaybackClock playbackClock = measurementService.receipts.clock;
                    measurementService.getClock().getClass();
                    playbackClock.saveValue(System.currentTimeMillis());
                }
                measurementService.flush();
                return;
            }
            case 20: {
                ChatActivity chatActivity4 = (ChatActivity) ((ChatHolder) this.target).activity;
                ChatActivity.requireUploader(chatActivity4.uploader);
                chatActivity4.uploader.scheduleUpload((Long) FlagsHolder.UPLOAD_DELAY.resolve(null));
                return;
            }
            // Aggregates the timing samples pending for on-device segmentation, sending one event
            // per key and then clearing them.
            case 21: {
                SegmentationController segmentationController = (SegmentationController) this.target;
                UnknownEventType unknownEventType = UnknownEventType.AGGREGATED_ON_DEVICE_SEGMENTATION;
                HashMap hashMap = segmentationController.pending;
                ArrayHolder arrayHolder = (ArrayHolder) hashMap.get(unknownEventType);
                if (arrayHolder != null) {
                    MultimapBase multimapBase = (MultimapBase) arrayHolder;
                    KeyIterable keyIterable = multimapBase.keys;
                    // The keys view is created on first use and cached on the multimap for later
                    // calls.
                    if (keyIterable == null) {
                        ArrayHolder keyOwner = (ArrayHolder) multimapBase;
                        BackingMap backingMap = keyOwner.holder;
                        keyIterable = multimapBase.keys = new KeyIterable(keyOwner, backingMap);
                    }
                    for (Object key : keyIterable) {
                        Collection collection = (Collection) arrayHolder.holder.get(key);
                        // A key without a collection is treated as an empty ArrayList.
                        if (collection == null) {
                            collection = new ArrayList<>(3);
                        }
                        List values = (List) collection;
                        // Random-access lists get the random-access wrapper; both are copied into
                        // a new list, so the sort does not reorder the stored values.
                        WrappedList wrappedList = values instanceof RandomAccess ? new RandomWrappedList(arrayHolder, key, values, null) : new WrappedList(arrayHolder, key, values, null);
                        ArrayList arrayList2 = new ArrayList<>(wrappedList);
                        Collections.sort(arrayList2);
                        TimingSnapshot timingSnapshot = new TimingSnapshot();
                        // The values must be non-empty: the mean divides by the size. For example,
                        // [40, 10, 30, 20] sorts to [10, 20, 30, 40] and gives a total of 100 and
                        // a mean of 25.
                        int size = arrayList2.size();
                        long total = 0L;
                        int index = 0;
                        while (index < size) {
                            Object value = arrayList2.get(index);
                            index++;
                            total = (Long) value + total;
                        }
                        // Masking with Long.MAX_VALUE clears the sign bit, so a negative result
                        // such as -1 becomes Long.MAX_VALUE instead of staying negative.
                        timingSnapshot.thirdTimestamp = (total / arrayList2.size()) & Long.MAX_VALUE;
                        // Percentiles at 100, 75, 50 and 25 are computed on the sorted copy, and 0
                        // follows below.
                        timingSnapshot.firstTimestamp = SegmentationController.percentile(arrayList2, 100.0d) & Long.MAX_VALUE;
                        timingSnapshot.sixthTimestamp = SegmentationController.percentile(arrayList2, 75.0d) & Long.MAX_VALUE;
                        timingSnapshot.fifthTimestamp = SegmentationController.percentile(arrayList2, 50.0d) & Long.MAX_VALUE;
                        timingSnapshot.fourthTimestamp = SegmentationController.percentile(arrayList2, 25.0d) & Long.MAX_VALUE;
                        timingSnapshot.secondTimestamp = SegmentationController.percentile(arrayList2, 0.0d) & Long.MAX_VALUE;
                        ColorHolder colorHolder = new ColorHolder(timingSnapshot);
                        int size2 = arrayList2.size();
                        MetadataHolder metadataHolder = (MetadataHolder) key;
                        FiveSlotHolder fiveSlotHolder = new FiveSlotHolder();
                        fiveSlotHolder.third = TrackType2.TYPE_THICK;
                        BirthdayStripBinding binding = new BirthdayStripBinding(14, false);
                        // The sample count is masked to a non-negative int in the same way as the
                        // timestamps.
                        binding.count = size2 & 0x7fffffff;
                        binding.metadata = metadataHolder;
                        binding.stats = colorHolder;
                        fiveSlotHolder.fifth = new ParsedTriple(binding);
                        EventPayload eventPayload = new EventPayload(fiveSlotHolder, 0);
                        String str2 = segmentationController.key();
                        // Each key's payload is handed to TaskExecutor as a separate SegmentTask.
                        TaskExecutor.INSTANCE.execute(new SegmentTask(15, segmentationController, eventPayload, unknownEventType, str2, false));
                    }
                    // The event type is removed only after every key is queued, so the same
                    // samples are not sent twice.
                    hashMap.remove(unknownEventType);
                }
                return;
            }
            // Trigger registration: it goes ahead only when releaseInfo reports flag 1, and
            // otherwise logs a warning.
            default: {
                ChatActivity chatActivity5 = (ChatActivity) this.target;
                ReleaseInfo releaseInfo = chatActivity5.releaseInfo;
                ConsentController consentController3 = chatActivity5.consent;
                ChatActivity.requireNonNull(releaseInfo);
                releaseInfo.ensureInitialized();
                if (releaseInfo.getFlag() == 1L) {
                    ChatActivity.requireConsent(consentController3);
                    consentController3.ensureInitialized();
                    ConsentHandle consentHandle = consentController3.handle;
                    if (consentHandle != null) {
                        // Any existing consent handle is released before the new worker thread is
                        // started.
                        consentHandle.release();
                    }
                    ChatActivity.requireConsent(consentController3);
                    new Thread(new Runner(consentController3, 3)).start();
                } else {
                    AnalyticsLoggers analyticsLoggers5 = chatActivity5.logger;
                    ChatActivity.requireInitialized(analyticsLoggers5);
                    analyticsLoggers5.warn.log("registerTrigger called but app not eligible");
                }
                return;
            }
        }
    }

    /**
     * Fixes the job to case 11 with the session intents as target.
     */
    public SwitchRunnable(DeviceState deviceState, SessionIntents sessionIntents) {
        this.taskId = 11;
        this.target = sessionIntents;
    }

    /**
     * General form: the caller chooses the case and must pass a target of the type that case casts
     * to.
     */
    public SwitchRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Fixes the job to case 15, which flushes the manager's service.
     */
    public SwitchRunnable(UploadManager uploadManager, boolean flag) {
        this.taskId = 15;
        this.target = uploadManager;
    }

    /**
     * Fixes the job to case 19, the initialization of the measurement service's upload components.
     */
    public SwitchRunnable(MeasurementService measurementService, EmojiInitRequest emojiInitRequest) {
        this.taskId = 19;
        this.target = measurementService;
    }
}
