package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.dranotix.dranotix.sella.SellaPostActivity;

import java.util.List;

/** Photos picked for a new Sella ad (kind 27): added after the ones chosen before, six at most. */
public final class PhotoPickCallback implements ActivityResultCallback<List<Uri>> {
    public final int kind;
    public final SellaPostActivity activity;

    public PhotoPickCallback(int kind, SellaPostActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(List<Uri> picked) {
        if (picked == null || picked.isEmpty()) {
            return;
        }
        for (Uri uri : picked) {
            if (this.activity.selectedPhotos.size() >= 6) {
                break;
            }
            if (!this.activity.selectedPhotos.contains(uri)) {
                this.activity.selectedPhotos.add(uri);
            }
        }
        this.activity.refreshThumbnails();
    }
}
