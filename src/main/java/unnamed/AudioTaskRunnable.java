package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.io.File;
import java.util.List;

/**
 * Hands a clip's transcription on, on the main thread (ActionRunnable kinds 1 and 2).
 *
 * <p>Kind 1: the words the server transcribed (a list of TimedWord, or a Failure / null when it
 * could not) go to onWords, a failure's message to onError.
 *
 * <p>Kind 2: the clip's sound, decoded to 16-bit PCM in pcmFile (format: sample rate and channel
 * count), is given to the phone's speech recognizer; a SpeechResultListener passes the words (or
 * the failure) on and removes the file.
 */
public final class AudioTaskRunnable implements Runnable {
    public final int kind;
    public final Object loaded;
    public final ProcessCallback onWords;
    public final ProcessCallback onError;
    public final Context context;
    public final String path;
    public final long durationMs;
    public final File pcmFile;
    public final Pair2 format;
    public final SwitchCallback onFailure;

    /** Kind 1: the server's words (or the failure) for the clip at path. */
    public AudioTaskRunnable(Object loaded, ProcessCallback onWords, ProcessCallback onError, Context context, String path, long durationMs) {
        this.kind = 1;
        this.loaded = loaded;
        this.onWords = onWords;
        this.onError = onError;
        this.context = context;
        this.path = path;
        this.durationMs = durationMs;
        this.pcmFile = null;
        this.format = null;
        this.onFailure = null;
    }

    /** Kind 2: recognize the decoded sound in pcmFile (format: rate, channels) of a clip durationMs long. */
    public AudioTaskRunnable(Context context, File pcmFile, Pair2 format, long durationMs, ProcessCallback onWords, SwitchCallback onFailure) {
        this.kind = 2;
        this.loaded = null;
        this.onWords = onWords;
        this.onError = null;
        this.context = context;
        this.path = null;
        this.durationMs = durationMs;
        this.pcmFile = pcmFile;
        this.format = format;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        if (this.kind == 1) {
            if (this.loaded instanceof List) {
                this.onWords.invoke(this.loaded);
            } else {
                Throwable error = this.loaded instanceof Failure ? ((Failure) this.loaded).exception : null;
                String message = error != null && error.getMessage() != null ? error.getMessage() : "Couldn't transcribe that clip.";
                this.onError.invoke(message);
            }
            return;
        }
        // The phone's recognizer reads the file itself (API 33 and up) and only on the device.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !SpeechRecognizer.isOnDeviceRecognitionAvailable(this.context)) {
            this.pcmFile.delete();
            this.onFailure.invoke("Speech recognition isn't available on this phone");
            return;
        }
        ParcelFileDescriptor source;
        try {
            source = ParcelFileDescriptor.open(this.pcmFile, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (java.io.FileNotFoundException e) {
            this.pcmFile.delete();
            this.onFailure.invoke("Couldn't read that clip's sound");
            return;
        }
        SpeechRecognizer recognizer = SpeechRecognizer.createOnDeviceSpeechRecognizer(this.context);
        recognizer.setRecognitionListener(new SpeechResultListener(this.durationMs, this.pcmFile, recognizer, this.onWords, this.onFailure));
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE, source)
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_SAMPLING_RATE, ((Number) this.format.first).intValue())
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_CHANNEL_COUNT, ((Number) this.format.second).intValue())
                .putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_ENCODING, android.media.AudioFormat.ENCODING_PCM_16BIT)
                .putExtra(RecognizerIntent.EXTRA_REQUEST_WORD_TIMING, true);
        recognizer.startListening(intent);
    }
}
