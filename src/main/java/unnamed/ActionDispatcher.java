/*
 * Routes one callback to one of several completion handlers, chosen by kind: releasing a surface
 * pair, detaching a closed output surface from a preview controller or recorder, finishing a clip
 * in the camera editor, keeping the first failure of a video recorder, and finishing a video note.
 * The constructor fixes kind and the two captured objects. accept casts target, context and the
 * incoming event to the types that kind expects, so a mismatched pairing fails with
 * ClassCastException. The kinds share no state with each other between calls.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.chat.VideoNoteActivity;
import com.dranotix.dranotix.editor.NleCameraActivity;

import java.io.File;

public final class ActionDispatcher implements EventConsumer {

    /**
     * The type and meaning of target and context depend on kind; they are only cast inside accept.
     */
    public final Object target;
    public final Object context;
    public final int kind;

    public ActionDispatcher(int kind, Object target, Object context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public void accept(Object obj) {
        Object t = this.target;
        Object c = this.context;
        Object e = obj;
        switch (this.kind) {
            // Kind 0 releases the Surface and then the SurfaceTexture, whatever result the event
            // carries.
            case 0: {
                Surface surface = (Surface) t;
                SurfaceTexture texture = (SurfaceTexture) c;
                SurfaceResult result = (SurfaceResult) e;
                surface.release();
                texture.release();
                break;
            }
            case 1: {
                PreviewController controller = (PreviewController) t;
                ListenableOutputSurface output = (ListenableOutputSurface) c;
                ResultEvent event = (ResultEvent) e;
                // The output is closed first and then removed from the controller's map. Only a
                // surface that was still registered gets detached, so when the removal returns
                // null nothing more happens.
                output.close();
                Surface surface = (Surface) controller.outputSurfaces.remove(output);
                if (surface != null) {
                    SurfaceRenderer renderer = controller.renderer;
                    // These checks guard detachSurface on the renderer's running flag and its
                    // context.
                    Checks.checkState(renderer.running, true);
                    Checks.checkNotNull(renderer.context);
                    renderer.detachSurface(surface, true);
                }
                break;
            }
            case 2: {
                Recorder owner = (Recorder) t;
                ListenableOutputSurface output = (ListenableOutputSurface) c;
                ResultEvent event = (ResultEvent) e;
                // Same as case 1, with the Recorder as the owner.
                output.close();
                Surface surface = (Surface) owner.outputSurfaces.remove(output);
                if (surface != null) {
                    SurfaceRenderer renderer = owner.renderer;
                    Checks.checkState(renderer.running, true);
                    Checks.checkNotNull(renderer.context);
                    renderer.detachSurface(surface, true);
                }
                break;
            }
            case 3: {
                NleCameraActivity activity  = (NleCameraActivity) t;
                File file = (File) c;
                BaseListAdapter rv = (BaseListAdapter) e;
                int flags = NleCameraActivity.NO_FLAGS;
                // Only an IndexedBinding event finishes the clip; any other event leaves the
                // recording fields as they were.
                if (!(rv instanceof IndexedBinding)) {
                    break;
                }
                activity.activeRecording = null;
                activity.isPaused = false;
                int index = ((IndexedBinding) rv).index;
                // A clip is kept only when the index is 0 and the file is non-empty; its path is
                // then appended to clipPaths. Any other index, or an empty file, deletes the file
                // and shows a toast. For example, index 0 with length 0 is still discarded.
                if (index != 0 || file.length() <= 0) {
                    file.delete();
                    Toast.makeText(activity, "That clip couldn't be saved", Toast.LENGTH_SHORT).show();
                } else {
                    activity.clipPaths.add(file.getPath());
                }
                // Both buttons are reset whether the clip was kept or not, and updateStatus runs
                // only once both views are found.
                TextView recordButton = activity.recordButton;
                if (recordButton != null) {
                    recordButton.setText("REC");
                    View pauseButton = activity.pauseButton;
                    if (pauseButton != null) {
                        pauseButton.setVisibility(View.INVISIBLE);
                        activity.updateStatus();
                        break;
                    } else {
                        // A missing view ends in throw null, a NullPointerException, after Intrinsics.f.
                        Intrinsics.throwUninitialized("pauseBtn");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitialized("recordBtn");
                    throw null;
                }
            }
            case 4: {
                // Only the first failure is stored. Once failure is set, later throwables change
                // nothing and deferred is not completed again.
                VideoRecorder scheduler = ((VideoRecorder) t);
                DeferredHolder deferred = (DeferredHolder) c;
                Throwable th = (Throwable) e;
                if (scheduler.failure == null) {
                    // An ErrorEvent maps to state 5 and any other throwable to state 6. The state
                    // is set before failure is stored and listeners are notified, and deferred
                    // completes with null last.
                    scheduler.setState((th instanceof ErrorEvent) ? 5 : 6);
                    scheduler.failure = th;
                    scheduler.notifyChanged(true);
                    deferred.complete(null);
                    break;
                }
                break;
            }
            // Any kind other than 0 to 4 lands here and finishes a video note.
            default: {
                VideoNoteActivity activity = (VideoNoteActivity) t;
                File file = (File) c;
                BaseListAdapter rv = (BaseListAdapter) e;
                int flags = VideoNoteActivity.NO_FLAGS;
                if (rv instanceof IndexedBinding) {
                    // Measured from startTime before the recorder is cleared.
                    long elapsed = SystemClock.elapsedRealtime() - activity.startTime;
                    // The recorder reference is cleared for every outcome below.
                    activity.recorder = null;
                    int status = ((IndexedBinding) rv).index;
                    // It counts as a failure only when the status is neither 0 nor 9 and the file
                    // is missing or empty. For example, status 3 with a 10-byte file is not a
                    // failure and goes on to the length check.
                    if (status != 0 && status != 9 && (!file.exists() || file.length() <= 0L)) {
                        file.delete();
                        BiometricLoginHelper.showToast(activity, "Recording failed \u2014 try again.");
                        activity.resetRecording();
                    } else if (elapsed < 800L) {
                        file.delete();
                        BiometricLoginHelper.showToast(activity, "Hold on a little longer \u2014 that was too short.");
                        activity.resetRecording();
                    } else {
                        activity.recordedFile = file;
                        // The duration is capped at 60000 ms, so 75000 elapsed stores 60000 and
                        // 42000 stays 42000.
                        activity.duration = elapsed > 60000L ? 60000L : elapsed;
                        ExoPlayerHandle playerHolder = activity.player;
                        if (playerHolder != null) {
                            // Any current playback is stopped before the layout switches to
                            // review.
                            playerHolder.stop();
                        }
                        View liveIndicator = activity.recordDot;
                        if (liveIndicator != null) {
                            liveIndicator.setVisibility(View.GONE);
                        }
                        View recordBtn = activity.recordBtn;
                        if (recordBtn == null) {
                            Intrinsics.throwUninitialized("recordBtn");
                            throw null;
                        }
                        // The record button's whole parent container is hidden, and the cast
                        // expects that parent to be a View.
                        ViewParent parent = recordBtn.getParent();
                        ((View) parent).setVisibility(View.GONE);
                        View reviewRow = activity.reviewRow;
                        if (reviewRow == null) {
                            Intrinsics.throwUninitialized("reviewRow");
                            throw null;
                        }
                        reviewRow.setVisibility(View.VISIBLE);
                        TextView hint = activity.hint;
                        if (hint == null) {
                            Intrinsics.throwUninitialized("hint");
                            throw null;
                        }
                        hint.setText("Send it, or retake");
                        TextView timeLabel = activity.timeLabel;
                        if (timeLabel == null) {
                            Intrinsics.throwUninitialized("timeLabel");
                            throw null;
                        }
                        // The label shows the capped duration, not the raw elapsed time.
                        timeLabel.setText(VideoNoteActivity.formatDuration(activity.duration));
                        View flipBtn = activity.flipBtn;
                        if (flipBtn == null) {
                            Intrinsics.throwUninitialized("flipBtn");
                            throw null;
                        }
                        flipBtn.setAlpha(0.35F);
                        File recorded = activity.recordedFile;
                        if (recorded != null) {
                            Uri uri = Uri.fromFile(recorded);
                            // recordedFile is read back from the activity and played as a file
                            // Uri, with true passed to startPlayback.
                            activity.startPlayback(uri, true);
                        }
                    }
                }
                break;
            }
        }
    }

}
