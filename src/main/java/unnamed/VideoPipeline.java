package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.common.util.concurrent.FutureCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepares a picked video for a status: the part between the trim points (without its sound when
 * muted) is written to an MP4 in the cache, then the callback gets the file, or the failure.
 */
public final class VideoPipeline {
    private VideoPipeline() {
    }

    /**
     * Starts preparing uri (params: its size and length; trimEndMs 0 or below the start keeps it to
     * the end) and returns the running export.
     */
    public static ClipAdapter start(Context context, Uri uri, VideoParams params, long trimStartMs, long trimEndMs,
                                    boolean muted, FutureCallback callback) {
        File dir = new File(context.getCacheDir(), "status_video");
        dir.mkdirs();
        File out = new File(dir, "status_" + System.currentTimeMillis() + ".mp4");
        MediaClipBuilder clip = new MediaClipBuilder();
        clip.uri = uri;
        clip.mimeType = "video/mp4";
        clip.clipping.start = Math.max(0L, trimStartMs);
        long end = trimEndMs > trimStartMs ? trimEndMs : params.durationMs;
        if (end > trimStartMs) {
            clip.clipping.setEnd(end);
        }
        MediaItemHolderBuilder item = new MediaItemHolderBuilder(clip.build());
        item.removeAudio = muted;
        List sequences = new ArrayList();
        sequences.add(new ItemSequence(new SessionState2(new MediaItemHolder[]{new MediaItemHolder(item)})));
        TransformerBuilder builder = new TransformerBuilder(context);
        builder.configureVideoDefaults();
        builder.configureAudioDefaults();
        builder.listeners.add(new CallbackListener() {
            @Override
            public void onSuccess(Composition session, ListingDetails details) {
                callback.onSuccess(out);
            }

            @Override
            public void onFailure(Composition session, ListingDetails details, ExportException error) {
                out.delete();
                callback.onFailure(error);
            }
        });
        ClipAdapter export = builder.build();
        export.start(new Composition(sequences), out.getAbsolutePath());
        return export;
    }
}
