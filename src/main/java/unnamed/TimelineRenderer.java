/*
 * Serves several unrelated callbacks through two untyped slots, owner and host, and two long
 * fields whose meaning depends on the caller. As an export listener, owner is the timeline editor
 * and host a dialog. Completion moves the rendered file into the editor's media folder and adds it
 * as an undoable compound clip. As a seeker, startTime is a duration and host holds positions.
 * sendEngagement treats host as a playback fragment, owner as a timer and both fields as
 * timestamps. Each use must supply matching owner and host types, or the casts throw.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;

public final class TimelineRenderer implements PositionSeeker, ExportListener {
    public long startTime;
    public long endTime;
    public Object owner;
    public Object host;

    @Override
    public void onProgress(int percent) {
        TimelineEditorActivity.updateProgress((TimelineEditorActivity) owner, percent);
    }

    @Override
    public void onCompleted(File peer) {
        TimelineEditorActivity activity = (TimelineEditorActivity) owner;
        // Completion and error share the same teardown: clear clipAdapter, dispose the dialog and
        // hide the progress indicator.
        activity.clipAdapter = null;
        ((BottomPanelDialog) host).dispose();
        activity.showProgress("Rendering your video", false);
        // Move the rendered file under the editor's own media directory.
        File dir = new File(activity.getFilesDir(), "editor_media");
        dir.mkdirs();
        File out = new File(dir, Registry.concat(
                System.currentTimeMillis(), "compound_", ".mp4"));
        // renameTo can fail, for example across file systems, so the file is copied instead.
        if (!peer.renameTo(out)) {
            FileUtils.copy(peer, out);
        }
        Uri uri = Uri.fromFile(out);
        uri.getClass();
        // Prefer the file's own duration, capped at the rendered range.
        CompoundSettings meta = activity.readVideoMetadata(uri);
        long reported = meta.durationUs;
        // len is startTime minus endTime. Example: 7,000,000 and 2,000,000 give 5,000,000 us; a
        // reported 5,100,000 is capped to 5,000,000, a reported 0 falls back to 5,000,000, and
        // 4,800,000 is kept.
        long dur = reported > 0 ? reported : startTime - endTime;
        long len = startTime - endTime;
        long timelineDur = dur > len ? len : dur;
        EditHistory history = activity.history;
        // A missing history or project throws here, after the file has already been moved, and no
        // clip is added.
        if (history == null) {
            Intrinsics.throwUninitialized("history");
            throw null;
        }
        Project project = activity.project;
        if (project == null) {
            Intrinsics.throwUninitialized("project");
            throw null;
        }
        AddCompoundClipAction action = new AddCompoundClipAction(activity, endTime, startTime, uri, meta, timelineDur);
        // Taken before the action runs so the history entry keeps the project as it was, which undo
        // restores.
        String snapshot = ProjectJson.projectToJson(project).toString();
        snapshot.getClass();
        action.invoke();
        // The entry stores the project JSON from before and after the action under one label.
        history.record(new HistoryEntry("Compound clip", snapshot, ProjectJson.projectToJson(project).toString()));
        activity.attachPreview();
        activity.pausePreviews();
        // Shown in seconds with one decimal, so 5,000,000 us prints as 5.0.
        Toast.makeText(activity, "Range rendered into one clip (" + String.format("%.1f", new Object[] {Double.valueOf(timelineDur / 1e6d)}) + " s) \u2014 undo brings the pieces back", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(String peer) {
        TimelineEditorActivity activity = (TimelineEditorActivity) owner;
        activity.clipAdapter = null;
        ((BottomPanelDialog) host).dispose();
        activity.showProgress("Rendering your video", false);
        Toast.makeText(activity, "Couldn't render the range: ".concat(peer), Toast.LENGTH_LONG).show();
    }

    @Override
    public long readPosition(PositionedInput peer) {
        long p = endTime;
        if (p >= 0) {
            endTime = -1;
            // A pending position p is handed out once, as -(p + 2), and then cleared; later calls
            // return -1 for none pending. Example: p 0 gives -2 and p 1000 gives -1002.
            return -(p + 2);
        }
        return -1;
    }

    @Override
    public SeekMap2 getSeekMap() {
        // startTime, set from trackDuration in the two-argument constructor, must not be -1 here.
        Assertions.checkState(startTime != -1);
        return new UnseekableSeekMap((StreamMetadata) owner, startTime, 1);
    }

    @Override
    public void seekTo(long v) {
        long[] ptrs = (long[]) ((DataSourceFactory2) host).values;
        // The value at the index AtomTypeNames.binarySearchFloor returns for v becomes the pending
        // position that readPosition hands out once.
        endTime = ptrs[AtomTypeNames.binarySearchFloor(ptrs, v, true)];
    }

    public boolean sendEngagement(long nowMillis, boolean force, boolean natural) {
        ChatPlaybackFragment viewer = (ChatPlaybackFragment) host;
        viewer.checkInitialized();
        viewer.checkThread();
        AnalyticsSettings currentScreenTracker = (AnalyticsSettings) viewer.owner;
        // When the tracker is ready, the engagement clock is stamped before the threshold check,
        // so it updates even if no event is sent.
        boolean ready = currentScreenTracker.isReady();
        AnalyticsLoggers logger = currentScreenTracker.logger;
        if (ready) {
            PrefsProvider prefs = currentScreenTracker.prefs;
            AnalyticsSettings.checkPrefs(prefs);
            PlaybackClock playbackTimer = prefs.engagementClock;
            currentScreenTracker.clock.getClass();
            playbackTimer.saveValue(System.currentTimeMillis());
        }
        // Example: startTime 10,000 and nowMillis 10,600 give a delta of 600, below 1000, so
        // without force nothing is recorded and startTime stays put.
        long delta = nowMillis - startTime;
        if (!force) {
            if (delta < 1000) {
                AnalyticsSettings.checkLogger(logger);
                logger.verbose.log("Screen exposed for less than 1000 ms. Event not sent. time", delta);
                return false;
            }
        }
        // The natural path counts from startTime; the other path counts from endTime and moves
        // endTime to now, so its next call counts from here.
        long engagementTimeMs = natural ? delta : nowMillis - endTime;
        if (!natural) {
            endTime = nowMillis;
        }
        AnalyticsSettings.checkLogger(logger);
        logger.verbose.log("Recording user engagement, ms", engagementTimeMs);
        Bundle bundle = new Bundle();
        bundle.putLong("_et", engagementTimeMs);
        boolean z = !currentScreenTracker.config.isEnabled();
        HolderFragment tracer = currentScreenTracker.tracer;
        AnalyticsSettings.checkComponent(tracer);
        BundleUtils.putScreenInfo(tracer.currentScreen(z), bundle, true);
        // Only the non-natural path logs the _e event; the natural path still builds the bundle,
        // moves startTime and restarts the timer.
        if (!natural) {
            ConsentController earlyLogger = currentScreenTracker.consent;
            AnalyticsSettings.checkComponent(earlyLogger);
            earlyLogger.logEvent("auto", "_e", bundle);
        }
        // Every recorded call restarts the timer with the configured engagement interval.
        startTime = nowMillis;
        Timer session = (Timer) owner;
        session.cancel();
        session.schedule((Long) FlagsHolder.ENGAGEMENT_INTERVAL.get(null));
        return true;
    }

    public TimelineRenderer(long trackDuration, int limitMillis) {
        Assertions.checkState(owner == null);
        startTime = trackDuration;
        endTime = trackDuration + limitMillis;
    }

    public TimelineRenderer(Object owner, Object host, long startTime, long endTime) {
        this.owner = owner;
        this.host = host;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public TimelineRenderer() {}
}
