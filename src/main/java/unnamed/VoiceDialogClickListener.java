/*
 * Sends a press on the voice-take dialog to MusicPickerActivity.finishRecording. It passes on the
 * handler, ticker, recorder and output file captured when the dialog was built. The pressed button
 * (which) is ignored, so each instance serves one button through its mode.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;

import com.dranotix.dranotix.editor.MusicPickerActivity;

import java.io.File;

/** The voice-take dialog's buttons: mode 0 stops and keeps the take, mode 1 stops and throws it away. */
public final class VoiceDialogClickListener implements DialogInterface.OnClickListener {
    public final Handler handler;
    public final RecordingTicker tick;
    public final MusicPickerActivity activity;
    public final MediaRecorder recorder;
    public final File outFile;
    public final int mode;

    public VoiceDialogClickListener(Handler handler, RecordingTicker tick, MusicPickerActivity activity, MediaRecorder recorder,
            File outFile, int mode) {
        this.handler = handler;
        this.tick = tick;
        this.activity = activity;
        this.recorder = recorder;
        this.outFile = outFile;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The keep flag is true only for mode 0; any other mode passes false, the same as mode 1.
        MusicPickerActivity.finishRecording(handler, tick, activity, recorder, outFile, mode == 0);
    }
}
