package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.editor.NleCameraActivity;

import java.io.File;

/**
 * The editor camera's answer to a taken photo: a saved photo becomes the screen's photo, a failure
 * is shown.
 */
public final class PhotoSavedCallback implements ImageCaptureSource.OnImageSavedCallback {
    public final NleCameraActivity activity;
    public final File photoFile;

    public PhotoSavedCallback(NleCameraActivity activity, File photoFile) {
        this.activity = activity;
        this.photoFile = photoFile;
    }

    @Override
    public void onImageSaved(File file) {
        this.activity.photoPath = this.photoFile.getPath();
        this.activity.updateStatus();
        Toast.makeText(this.activity, "Photo taken", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Exception error) {
        Toast.makeText(this.activity, "Photo failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
