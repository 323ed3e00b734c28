/*
 * Media screen helpers. One assembles a slideshow composition from still images plus an optional
 * looping audio track and starts an export into the app cache. The other sets a view tooltip
 * through TooltipHelper.setTooltip on API 26 and later, and through a TooltipHelper instance below
 * that.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public abstract class MediaHelpers {
    // Renders the images as a slideshow video in the cache, with an optional looping audio track.
    public static void createStatusVideo(Context context, List uris, long imageDurationMs, Uri audioUri, ServiceAdapter callback) {
        // A null list throws NullPointerException, and each output gets a random UUID name, so
        // separate runs write separate files.
        uris.getClass();
        File dir = new File(context.getCacheDir(), "status_video");
        dir.mkdirs();
        File output = new File(dir, UUID.randomUUID() + ".mp4");
        Handler handler = new Handler(Looper.getMainLooper());
        // One scaling effect with a 1280 limit is shared by every image clip.
        Resolution scale = Resolution.maxSize(1280);
        Iterable iterable = (Iterable) uris;
        ArrayList items = new ArrayList<>(ListUtils.sizeHint(iterable, 10));
        Iterator iterator = iterable.iterator();
        EmptyList noEffects;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // This is assigned before the exit check so it is set even for an empty list, which
            // leaves the image sequence with no items.
            noEffects = EmptyList.INSTANCE;
            if (!hasNext) {
                break;
            }
            Uri imageUri = (Uri) iterator.next();
            MediaClipBuilder itemBuilder = new MediaClipBuilder();
            itemBuilder.uri = imageUri;
            itemBuilder.mimeType = "image/jpeg";
            itemBuilder.setDurationMs(imageDurationMs);
            MediaClip entry = itemBuilder.build();
            MediaItemHolderBuilder editedBuilder = new MediaItemHolderBuilder(entry);
            // The holder takes the duration multiplied by 1000: 3000 ms per image becomes 3000000.
            editedBuilder.setDuration(1000L * imageDurationMs);
            editedBuilder.frameRate = 30;
            // Images get only the scale effect, in the second list; the audio item below puts its
            // mixer in the first list.
            editedBuilder.effects = new EffectSet(noEffects, ListUtils.singletonList(scale));
            items.add(new MediaItemHolder(editedBuilder));
        }
        ArrayList sequences = new ArrayList<>();
        sequences.add(new ItemSequence(new SessionState2((MediaItemHolder[]) items.toArray(new MediaItemHolder[0]))));
        if (audioUri != null) {
            ChannelMixer mixer = new ChannelMixer();
            // Builds a matrix for 1 and for 2 input channels, each scaled by clamp(0.85, 0, 4) =
            // 0.85 and stored under its input channel count.
            for (int channels = 1; channels < 3; channels++) {
                MixingMatrix matrix = MixingMatrix.create(channels, channels).scaledBy(MathUtils2.clamp(0.85F, 0.0F, 4.0F));
                int key = matrix.inputChannelCount;
                ((SparseArray) mixer.matrices).put(key, matrix);
            }
            MediaItemHolderBuilder audioBuilder = new MediaItemHolderBuilder(MediaClip.fromUri(audioUri));
            // Only the audio of this source is used, and its sequence loops.
            audioBuilder.removeVideo = true;
            audioBuilder.effects = new EffectSet(ListUtils.singletonList(mixer), noEffects);
            MediaItemHolder audioItem = new MediaItemHolder(audioBuilder);
            SessionState2 audioSequence = new SessionState2(new MediaItemHolder[]{audioItem});
            audioSequence.looping = true;
            sequences.add(new ItemSequence(audioSequence));
        }
        Composition composition = new Composition(sequences).build();
        EncoderFactory encoderBuilder = new EncoderFactory(context);
        encoderBuilder.videoSettings = new VideoEncoderSettings(3500000, 1, -1, -1, 1.0F, -1, -1, -1L, -1, -1, -1);
        EncoderFactory encoderFactory = new EncoderFactory(encoderBuilder);
        // progress is handed both to the export listener and to the poller below.
        CompletionFlag progress = new CompletionFlag();
        TransformerBuilder exporterBuilder = new TransformerBuilder(context);
        exporterBuilder.configureAudioDefaults();
        exporterBuilder.encoderFactory = encoderFactory;
        FileCallback listener = new FileCallback(progress, handler, callback, output, 2);
        exporterBuilder.listeners.add(listener);
        ClipAdapter exporter = exporterBuilder.build();
        exporter.start(composition, output.getAbsolutePath());
        KeyParameters pollState = new KeyParameters();
        // The first poll runs 250 ms after the export starts, on the main-thread handler that the
        // listener also receives.
        handler.postDelayed(new PollRunnable(progress, exporter, pollState, callback, handler, 3), 250L);
    }

    public static void setTooltipText(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TooltipHelper.setTooltip(view, text);
            return;
        }
        // Below API 26, a helper stored as visible for this same view is cleared first.
        TooltipHelper tooltipHelper = TooltipHelper.visibleHelper;
        if (tooltipHelper != null && tooltipHelper.anchor == view) {
            TooltipHelper.setVisibleHelper(null);
        }
        if (TextUtils.isEmpty(text)) {
            // Empty or null text removes the tooltip: a pending helper for this view is hidden,
            // and the long-click and hover hooks are detached.
            TooltipHelper tooltipHelper2 = TooltipHelper.pendingHelper;
            if (tooltipHelper2 != null && tooltipHelper2.anchor == view) {
                tooltipHelper2.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // The new helper is not stored here.
        new TooltipHelper(view, text);
    }
}
