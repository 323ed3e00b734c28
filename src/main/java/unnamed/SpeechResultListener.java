/*
 * Ends one speech recognition session and turns its outcome into a callback. onResults builds a
 * list of TimedWord from the first hypothesis. It uses per-word RecognitionPart timestamps where
 * the platform supplies them, and otherwise spreads the words evenly over durationMs. onError maps
 * the error code to a message. Both paths delete the audio file and destroy the recognizer before
 * calling back, so a listener serves one session only. The other callbacks do nothing.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognitionPart;
import android.speech.SpeechRecognizer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SpeechResultListener implements RecognitionListener {
    public final File audioFile;
    /**
     * Used only by the even-spread fallback, as the total span shared among the words.
     */
    public final long durationMs;
    public final SwitchCallback errorCallback;
    public final SpeechRecognizer recognizer;
    public final ProcessCallback resultCallback;

    public SpeechResultListener(long durationMs, File audioFile, SpeechRecognizer recognizer, ProcessCallback resultCallback, SwitchCallback errorCallback) {
        this.durationMs = durationMs;
        this.audioFile = audioFile;
        this.recognizer = recognizer;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle results) {
        ArrayList<String> stringArrayList = results.getStringArrayList("results_recognition");
        // Only the first hypothesis is used; a missing list or null entry becomes "".
        String text = stringArrayList == null ? null : (String) ListUtils.first(stringArrayList);
        if (text == null) {
            text = "";
        }
        ArrayList arrayList = new ArrayList();
        // RecognitionPart exists only from API 34, so older devices always use the even-spread
        // fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ArrayList parcelableList = BackApi.getParcelableList(results, RecognitionPart.class);
            if (parcelableList == null) {
                parcelableList = new ArrayList();
            }
            Iterator it = parcelableList.iterator();
            int i = 0;
            while (it.hasNext()) {
                // i is bumped before getOrNull, so it indexes the next part, whose start becomes
                // this word's end. Times are multiplied by 1000, so parts at 100 and 500 ms give
                // (100000, 500000) and (500000, 900000); the last part gets 400000 added.
                i++;
                RecognitionPart recognitionPart = (RecognitionPart) it.next();
                long timestampMillis = recognitionPart.getTimestampMillis() * 1000;
                RecognitionPart recognitionPart2 = (RecognitionPart) ListUtils.getOrNull(i, parcelableList);
                // A part with null raw text throws NullPointerException here.
                arrayList.add(new TimedWord(timestampMillis, recognitionPart2 == null ? timestampMillis + 400000 : recognitionPart2.getTimestampMillis() * 1000, Objects.requireNonNull(recognitionPart.getRawText())));
            }
        }
        // Without word timings, spread the words evenly over the recording.
        if (arrayList.isEmpty() && !Strings.isBlank(text)) {
            // Runs of spaces yield blank pieces, which the loop below drops.
            Iterable pieces = (Iterable) StringUtils.split(text, new char[]{' '}, 6);
            ArrayList words = new ArrayList();
            for (Object piece : pieces) {
                if (!Strings.isBlank((String) piece)) {
                    words.add(piece);
                }
            }
            // max keeps the divisor at least 1. For 3000 ms and "hello big world", slice is 1000,
            // giving spans 0–1000, 1000–2000 and 2000–3000. Integer division drops any remainder,
            // so 1000 ms over 3 words ends at 999.
            long wordCount = Math.max(1, words.size());
            long slice = this.durationMs / wordCount;
            int size = words.size();
            int position = 0;
            int index = 0;
            while (position < size) {
                Object word = words.get(position);
                position++;
                int next = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                arrayList.add(new TimedWord(index * slice, next * slice, (String) word));
                index = next;
            }
        }
        // Cleanup runs before the callback, so the callback can't reuse this recognizer or file;
        // the delete result is ignored.
        this.audioFile.delete();
        this.recognizer.destroy();
        this.resultCallback.invoke(arrayList);
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int error) {
        this.audioFile.delete();
        this.recognizer.destroy();
        // Codes 6 and 7 are SpeechRecognizer's speech-timeout and no-match errors and share one
        // message. Any other code goes into the text built by Registry.concat.
        this.errorCallback.invoke(error == 6 || error == 7 ? "No speech found" : Registry.concat(error, "Speech recognition failed (", ")"));
    }

    /**
     * This and the callbacks below are empty; only onResults and onError end the session.
     */
    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float rmsdB) {
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle partialResults) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int eventType, Bundle params) {
    }
}
