package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.dranotix.dranotix.compose.ComposePostActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the chosen photos (off the main thread) into (bytes, MIME type) pairs, then hands them
 * with the photo list to DispatchRunnable kind 16 on the main thread, which uploads them. A photo
 * that can't be read is left out, so the two lists differ in size and the post is refused.
 */
public final class PhotoUploadTask implements Runnable {
    public final List photos;
    public final ComposePostActivity activity;

    public PhotoUploadTask(List photos, ComposePostActivity activity) {
        this.photos = photos;
        this.activity = activity;
    }

    @Override
    public void run() {
        ContentResolver resolver = activity.getContentResolver();
        ArrayList<Pair2<byte[], String>> parts = new ArrayList<>();
        for (Object o : photos) {
            Uri uri = (Uri) o;
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    continue;
                }
                byte[] data = ByteStreams.readAllBytes(in);
                String type = resolver.getType(uri);
                parts.add(new Pair2<>(data, type != null ? type : "image/jpeg"));
            } catch (Exception e) {
                // left out: the size check refuses the post
            }
        }
        activity.runOnUiThread(new DispatchRunnable(parts, photos, activity));
    }
}
