package unnamed;

import android.net.Uri;

import com.dranotix.dranotix.sella.SellaPostActivity;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Hands a result fetched in the background to its receiver on the main thread; kind picks the
 * receiver: 24 the status feed to the updates tab's sink, 28 a status's viewer report to its
 * callback, 5/6 and 18/19 an export's outcome (ApiRequest's cases); 15 (run on a background
 * executor) reads a new Sella ad's picked photos and hands them with its form fields (value) to
 * BackgroundTask6 9 on the main thread.
 */
public final class TaskRunnable11 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaskRunnable11(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /** Hands one map entry to its owner. */
    public void handleEntry(EntryOwner owner, java.util.Map.Entry entry) {
        owner.onEntry(entry.getKey(), entry.getValue());
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 24:
                // A null feed (the fetch failed) still reaches the sink, which stops its spinner.
                ((AdSink) this.target).onFeed((StatusFeed) this.value);
                return;
            case 5:
            case 6:
            case 18:
            case 19:
                // An editor export's finished file (5) and failure (6), the slideshow build's
                // failure (18) and finished file (19): ApiRequest's cases.
                new ApiRequest(this.kind, this.target, this.value).run();
                return;
            case 28:
                ((ResultCallback9) this.target).invoke(this.value);
                return;
            case 15: {
                SellaPostActivity activity = (SellaPostActivity) this.target;
                ArrayList<byte[]> photos = new ArrayList<>();
                for (Uri uri : new ArrayList<>(activity.selectedPhotos)) {
                    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                        if (in != null) {
                            photos.add(ByteStreams.readAllBytes(in));
                        }
                    } catch (Exception ignored) {
                        // an unreadable photo is left out
                    }
                }
                activity.runOnUiThread(new BackgroundTask6(activity, photos, this.value, 9));
                return;
            }
            default:
                throw new IllegalArgumentException("No task of kind " + this.kind);
        }
    }
}
