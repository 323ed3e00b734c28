package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.dranotix.dranotix.compose.ComposePostActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Reads the chosen photos (off the main thread) into (bytes, MIME type) pairs, then hands them
 * with the photo list to DispatchRunnable kind 16 on the main thread, which uploads them. A photo
 * that can't be read is left out, so the two lists differ in size and the post is refused.
 *
 * <p>TV comment role (the eight-argument constructor): posts one photo comment and hands the
 * parsed reply (a TvPostResult; NETWORK_ERROR when the upload fails) to onResult on the main
 * thread.
 */
public final class PhotoUploadTask implements Runnable {
    public final List photos;
    public final ComposePostActivity activity;
    public final ResultCallback9 onResult;
    public final byte[] photo;
    public final String fileName;
    public final String mimeType;
    public final String body;
    public final String sid;
    public final boolean sticker;
    public final Function2 progress;

    public PhotoUploadTask(List photos, ComposePostActivity activity) {
        this.photos = photos;
        this.activity = activity;
        this.onResult = null;
        this.photo = null;
        this.fileName = null;
        this.mimeType = null;
        this.body = null;
        this.sid = null;
        this.sticker = false;
        this.progress = null;
    }

    public PhotoUploadTask(ResultCallback9 onResult, byte[] photo, String fileName, String mimeType, String body,
            String sid, boolean sticker, Function2 progress) {
        this.photos = null;
        this.activity = null;
        this.onResult = onResult;
        this.photo = photo;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.body = body;
        this.sid = sid;
        this.sticker = sticker;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (photos == null) {
            JSONObject reply;
            try {
                reply = WebApi.uploadCommentPhoto(photo, fileName, mimeType, body, sid, sticker, progress);
            } catch (Throwable e) {
                reply = null;
            }
            WebApi.postOnMain(onResult, WebApi.parseProfile(reply));
            return;
        }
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
