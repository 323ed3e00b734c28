/*
 * Handles clicks for several controls of VideoNoteActivity, where the index given at construction
 * picks the action. The actions are close, toggle playback, start or stop recording, discard and
 * restart the camera, or return the recorded file as the result. The listener keeps no state of
 * its own. It reads and writes the activity's player, recorder, recordedFile, startTime and
 * duration, so a recording started by one tap is stopped by the next tap on the same control.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranotix.dranotix.chat.VideoNoteActivity;

import java.io.File;
import java.util.concurrent.Executor;

public final class VideoNoteClickListener implements View.OnClickListener {
    public final int index;
    public final VideoNoteActivity activity;

    public VideoNoteClickListener(VideoNoteActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        VideoNoteActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.finish();
                break;

            case 1: {
                ExoPlayerHandle player = activity.player;
                // Playback controls do nothing until the activity has created a player.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                }
                break;
            }

            case 2: {
                // Starts a recording, or stops the one in progress.
                RecordingHandle recording = activity.recorder;
                // A null recorder means no recording is running. Storing the handle returned by
                // start routes the next tap to close instead.
                if (recording == null) {
                    VideoCaptureUseCase videoCapture = activity.cameraController;
                    if (videoCapture != null) {
                        // Each take goes to a new cache-dir file whose name Registry.concat builds
                        // from the current time plus a "videonote-" prefix and ".mp4" suffix.
                        File file = new File(activity.getCacheDir(),
                                Registry.concat(System.currentTimeMillis(), "videonote-", ".mp4"));
                        VideoRecorder recorder = videoCapture.getOutput();
                        OutputOptionsHolder output = new FileOutputBuilder(file).build();
                        RecordingRequest request = new RecordingRequest(activity, recorder, output);
                        // Audio is added only when the permission check returns 0 (granted);
                        // otherwise the video is recorded without sound.
                        if (ContextHelper.checkPermission(activity, "android.permission.RECORD_AUDIO") == 0) {
                            RecordingRequest.enableAudio(request);
                        }
                        // Taken from the monotonic elapsedRealtime clock just before recording
                        // starts, so wall-clock changes do not skew the measured time.
                        activity.startTime = SystemClock.elapsedRealtime();
                        Executor executor = ContextHelper.mainExecutor(activity);
                        // Recording events are delivered on the main thread to an ActionDispatcher
                        // holding the activity and the output file.
                        activity.recorder = request.start(executor, new ActionDispatcher(5, activity, file));

                        Drawable background = activity.recordDot.getBackground();
                        // The cast requires the dot's background to be a GradientDrawable. Shape 0
                        // is a rectangle, so the dot becomes a 30 dp square with 8 dp rounded
                        // corners while recording.
                        GradientDrawable drawable = (GradientDrawable) background;
                        drawable.setShape(0);
                        drawable.setCornerRadius(activity.dpToPx(8));

                        View recordDot = activity.recordDot;
                        ViewGroup.LayoutParams layoutParams = recordDot.getLayoutParams();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                        params.width = activity.dpToPx(30);
                        params.height = activity.dpToPx(30);
                        recordDot.setLayoutParams(params);
                        activity.recordDot.requestLayout();

                        TextView hint = activity.hint;
                        hint.setText("Tap to stop");
                        // The flip button is only dimmed to 35% alpha here, not disabled.
                        activity.flipBtn.setAlpha(0.35F);
                    }
                } else {
                    // Closing stops the recording. This branch neither clears the recorder field
                    // nor restores the dot.
                    recording.close();
                }
                break;
            }

            case 3:
                // The recording state is reset before the camera is started again.
                activity.resetRecording();
                activity.startCamera();
                break;

            default: {
                File recordedFile = activity.recordedFile;
                // Nothing happens until a recording has produced a file.
                if (recordedFile != null) {
                    ExoPlayerHandle player = activity.player;
                    if (player != null) {
                        player.pause();
                    }
                    // recordedFile is cleared before finishing so a repeated tap cannot return the
                    // same file twice.
                    activity.recordedFile = null;
                    // -1 is RESULT_OK. The caller gets the file's absolute path and the activity's
                    // duration value.
                    activity.setResult(-1,
                            new Intent().putExtra("path", recordedFile.getAbsolutePath())
                                    .putExtra("durationMs", activity.duration));
                    activity.finish();
                }
            }
        }
    }
}
