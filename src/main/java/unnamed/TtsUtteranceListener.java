/*
 * Listens to a text to speech job that writes into a file. When the job finishes, it reads the
 * file's duration, shuts the engine down and posts the file and duration to the callback on the
 * main thread. On error, it shuts the engine down and posts the error callback instead.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.io.File;

public final class TtsUtteranceListener extends UtteranceProgressListener {
    public final TextToSpeech speech;
    public final Context context;
    public final File file;
    public final TimelineActions callback;
    public final EditorPanelRenderer errorCallback;

    public TtsUtteranceListener(TextToSpeech speech, Context context, File file, TimelineActions callback,
                         EditorPanelRenderer errorCallback) {
        this.speech = speech;
        this.context = context;
        this.file = file;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }
    @Override
    public final void onStart(String utteranceId) {

    }

    @Override
    public final void onDone(String utteranceId) {
        long durationUs;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        final File resultFile = file;
        try {
            retriever.setDataSource(resultFile.getPath());
            // Duration metadata is in milliseconds and is converted to microseconds, so "2500"
            // gives 2500000. A missing or unparsable value gives 0.
            String durStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Long durMs = durStr != null ? LongParser.toLongOrNull(durStr) : null;
            durationUs = (durMs != null ? durMs : 0L) * 1000L;
        } catch (Throwable durThrowable) {
            // duration unknown
            durationUs = 0L;
        }
        // Release errors are ignored so the engine still shuts down and the callback is still
        // posted.
        try {
            retriever.release();
        } catch (Throwable ignored) {}
        speech.shutdown();
        final long finalDuration = durationUs;
        // A Handler on the context's main looper moves the callback onto the main thread.
        Handler handler = new Handler(context.getMainLooper());

        handler.post(new BackgroundTask2(callback, resultFile, finalDuration, 6));
    }

    @Override
    public final void onError(String utteranceId) {
        speech.shutdown();
        Handler handler = new Handler(context.getMainLooper());
        // No duration is read on error; only the error callback is posted.
        handler.post(new EndActionListener(13, errorCallback));
    }
}
