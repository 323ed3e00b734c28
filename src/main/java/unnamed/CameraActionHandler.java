/*
 * Runs one camera-screen action on an NleCameraActivity, picked by the action number fixed at
 * construction. invoke() reads and changes the activity's shared fields (hasCameraPermission,
 * isPreviewReady, photoPath, isPaused, activeRecording) and then calls back into the activity, for
 * example bindCamera, updateStatus or startRecording. Actions 0 to 5 have their own cases: finish,
 * rebind the camera, toggle the preview, take a photo, pause or resume, and start or stop
 * recording. Any other value calls stopOrFinish.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.editor.NleCameraActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class CameraActionHandler implements Action2 {
    /**
     * Chooses the branch in invoke. Values 0 to 5 each have a case, and every other value goes to
     * the default branch.
     */
    public final int action;
    /**
     * The handler reads and writes this activity's fields directly, so it must run on the thread
     * that owns them.
     */
    public final NleCameraActivity activity;

    public CameraActionHandler(NleCameraActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NleCameraActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int i = NleCameraActivity.NO_FLAGS;
                activity.finish();
                return KotlinUnit.INSTANCE;
            case 1:
                // XOR with true flips the flag. bindCamera runs after the flip, so it sees the new
                // value.
                activity.hasCameraPermission ^= true;
                activity.bindCamera();
                return KotlinUnit.INSTANCE;
            case 2:
                // The flag is flipped first, and the new value is what fetchAll receives. If
                // cameraInfo or its callbacks are null, only the flag changes.
                activity.isPreviewReady ^= true;
                CameraHandle camera = activity.cameraInfo;
                if (camera != null) {
                    LiveCallbacks callbacks = camera.callbacks();
                    if (callbacks != null) {
                        callbacks.fetchAll(activity.isPreviewReady);
                    }
                }
                return KotlinUnit.INSTANCE;
            case 3:
                int i2 = NleCameraActivity.NO_FLAGS;
                // Photos go into an "editor_media" folder under the app's files directory. mkdirs
                // is also called when the folder already exists, and its result is not read.
                File file = new File(activity.getFilesDir(), "editor_media");
                file.mkdirs();
                // The file name is built by Registry.concat from the current time in milliseconds
                // and the "shot_" and ".jpg" pieces.
                File photoFile = new File(file, Registry.concat(System.currentTimeMillis(), "shot_", ".jpg"));
                ImageCaptureSource imageCaptureSource = activity.photoCapture;
                if (imageCaptureSource != null) {
                    // When a capture source exists, the photo is written by that source. The
                    // BackgroundTask gets the activity and the file and runs on the main executor,
                    // so setting the path and reporting happen there, not in this method.
                    imageCaptureSource.capture(new ImageCaptureSource.OutputFileOptions(photoFile), ExecutorUtil.mainExecutor(activity), new BackgroundTask(29, activity, photoFile));
                } else {
                    // Without a capture source, the photo is instead taken from the preview's
                    // current bitmap. That requires previewView to be set.
                    ViewPortHost previewHost = activity.previewView;
                    if (previewHost == null) {
                        Intrinsics.throwUninitialized("previewView");
                        throw null;
                    }
                    Bitmap bitmap = previewHost.getBitmap();
                    // A null bitmap means nothing is written and no toast is shown.
                    if (bitmap != null) {
                        // A write failure is reported, and the photo is reported as taken only on success.
                        Throwable error = null;
                        try {
                            FileOutputStream stream = new FileOutputStream(photoFile);
                            Throwable failure = null;
                            try {
                                // JPEG at quality 92, streamed straight into photoFile.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream);
                            } catch (Throwable compressError) {
                                failure = compressError;
                                try {
                                    throw failure;
                                } catch (Throwable rethrown) {
                                    // On a compress failure, the stream is closed with the failure
                                    // attached, and the failure is rethrown to the outer catch,
                                    // which records it as error.
                                    CloseUtils.closeFinally(stream, failure);
                                    throw rethrown;
                                }
                            }
                            try {
                                // A failure while closing also counts as a failed save, so the
                                // "could not be saved" toast is shown and photoPath keeps its old
                                // value.
                                stream.close();
                            } catch (Throwable closeError) {
                                error = closeError;
                            }
                        } catch (Throwable writeError) {
                            error = writeError;
                        }
                        // Set only when writing succeeded.
                        if (error == null) {
                            activity.photoPath = photoFile.getPath();
                            activity.updateStatus();
                            Toast.makeText(activity, "Photo taken", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Photo could not be saved", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            case 4:
                // With no active recording, this action does nothing.
                RecordingHandle recording = activity.activeRecording;
                if (recording != null) {
                    // isPaused picks the direction. When paused the press resumes, and otherwise
                    // it pauses.
                    if (activity.isPaused) {
                        // A recording that is already closed goes to the error helper. null is
                        // returned instead of the unit value.
                        if (recording.closed.get()) {
                            DispatchingAdapter.throwIllegalStateMessage("The recording has been stopped.");
                            return null;
                        } else {
                            VideoRecorder recorder = recording.recorder;
                            Object lock = recorder.lock;
                            // The check of the recording and the change of recorder state happen
                            // under the recorder's lock, so other code that holds the same lock
                            // cannot change the state in between.
                            synchronized (lock) {
                                // Only the recorder's pending or active recording is acted on. Any
                                // other recording just logs a warning, but the button and isPaused
                                // below still switch to "recording".
                                if (VideoRecorder.isSameRecording(recording, recorder.pendingRecord) || VideoRecorder.isSameRecording(recording, recorder.activeRecord)) {
                                    int ordinal = recorder.state.ordinal();
                                    // Ordinals 0 and 3 are rejected. Ordinal 2 becomes
                                    // PENDING_RECORDING. Ordinal 5 becomes RECORDING and queues a
                                    // TaskRunnable7 with flag 0 on the recorder executor. Any
                                    // other ordinal leaves the state unchanged.
                                    if (ordinal == 0 || ordinal == 3) {
                                        throw new IllegalStateException("Called resume() from invalid state: " + recorder.state);
                                    }
                                    if (ordinal == 2) {
                                        recorder.setState(RecorderState.PENDING_RECORDING);
                                    } else if (ordinal == 5) {
                                        recorder.setState(RecorderState.RECORDING);
                                        Presenter presenter = recorder.activeRecord;
                                        recorder.executor.execute(new TaskRunnable7(recorder, presenter, 0));
                                    }
                                } else {
                                    DebugFlags.warn("Recorder", "resume() called on a recording that is no longer active: " + recording.outputOptions);
                                }
                            }
                            activity.isPaused = false;
                            TextView pauseButton = activity.pauseButton;
                            if (pauseButton == null) {
                                Intrinsics.throwUninitialized("pauseBtn");
                                throw null;
                            }
                            // The pause glyph is shown while recording runs, so the next press
                            // pauses.
                            pauseButton.setText("❚❚");
                            activity.updateStatus();
                        }
                    } else if (recording.closed.get()) {
                        DispatchingAdapter.throwIllegalStateMessage("The recording has been stopped.");
                        return null;
                    } else {
                        VideoRecorder recorder = recording.recorder;
                        Object lock = recorder.lock;
                        synchronized (lock) {
                            if (VideoRecorder.isSameRecording(recording, recorder.pendingRecord) || VideoRecorder.isSameRecording(recording, recorder.activeRecord)) {
                                int ordinal = recorder.state.ordinal();
                                // This mirrors resume. Ordinals 0 and 3 are rejected, 1 becomes
                                // PENDING_PAUSED, and 4 becomes PAUSED and queues a TaskRunnable7
                                // with flag 1.
                                if (ordinal == 0 || ordinal == 3) {
                                    throw new IllegalStateException("Called pause() from invalid state: " + recorder.state);
                                }
                                if (ordinal == 1) {
                                    recorder.setState(RecorderState.PENDING_PAUSED);
                                } else if (ordinal == 4) {
                                    recorder.setState(RecorderState.PAUSED);
                                    Presenter presenter = recorder.activeRecord;
                                    recorder.executor.execute(new TaskRunnable7(recorder, presenter, 1));
                                }
                            } else {
                                DebugFlags.warn("Recorder", "pause() called on a recording that is no longer active: " + recording.outputOptions);
                            }
                        }
                        // As on the resume path, the flag and button change even when the recorder
                        // only logged a warning.
                        activity.isPaused = true;
                        TextView pauseButton = activity.pauseButton;
                        if (pauseButton == null) {
                            Intrinsics.throwUninitialized("pauseBtn");
                            throw null;
                        }
                        // The play glyph is shown while paused, so the next press resumes.
                        pauseButton.setText("▶");
                        activity.updateStatus();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 5:
                // With an active recording, this press stops it. Otherwise countdownSeconds is used as
                // the countdown count: above 0 starts the countdown, and 0 or less records at
                // once.
                RecordingHandle current = activity.activeRecording;
                if (current != null) {
                    // close() is called on the handle, and activeRecording is not cleared in this
                    // method.
                    current.close();
                } else {
                    int seconds = activity.countdownSeconds;
                    if (seconds > 0) {
                        // The remaining seconds sit in a mutable IntHolder, so the CleanupCallback
                        // can count them down between its runs.
                        IntHolder remaining = new IntHolder();
                        remaining.value = seconds;
                        View countdown = activity.countdownText;
                        if (countdown == null) {
                            Intrinsics.throwUninitialized("countdown");
                            throw null;
                        }
                        countdown.setVisibility(View.VISIBLE);
                        // run() is called directly, so the first countdown step happens right away
                        // on this thread.
                        new CleanupCallback(7, remaining, activity).run();
                    } else {
                        activity.startRecording();
                    }
                }
                return KotlinUnit.INSTANCE;
            default:
                int i4 = NleCameraActivity.NO_FLAGS;
                // Every action number outside 0 to 5 ends up here.
                activity.stopOrFinish();
                return KotlinUnit.INSTANCE;
        }
    }
}
