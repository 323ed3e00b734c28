package unnamed;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.dranotix.dranotix.editor.MusicPickerActivity;

/**
 * Results for the music picker: mode 0 an audio file picked on the phone (imported off the main
 * thread into the local tracks), mode 1 the microphone permission (granted starts a voice take).
 */
public final class MusicPickerResultCallback implements ActivityResultCallback<Object> {
    public final MusicPickerActivity activity;
    public final int mode;

    public MusicPickerResultCallback(MusicPickerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
        if (mode == 0) {
            if (result instanceof Uri) {
                new Thread(new DispatchTask(9, activity, result)).start();
            }
        } else if (Boolean.TRUE.equals(result)) {
            activity.startVoiceRecording();
        } else {
            Toast.makeText(activity, "Microphone permission is needed to record.", Toast.LENGTH_SHORT).show();
        }
    }
}
