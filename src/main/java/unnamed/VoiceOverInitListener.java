/*
 * Handles the end of text-to-speech engine setup. On failure it reports a message through
 * errorSink and shuts down any engine held in ttsHolder. On success it uses the default locale and
 * creates an editor_media folder under the app files directory. It names a .wav file from "voice_"
 * and the current time, attaches a TtsUtteranceListener, and starts synthesizing the text into
 * that file under the utterance id "nle_vo". On success ttsHolder must already hold the engine.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.Locale;

public final class VoiceOverInitListener implements TextToSpeech.OnInitListener {
    public final EditorPanelRenderer errorSink;
    public final ObjectRef ttsHolder;
    public final Context context;
    public final String text;
    public final TimelineActions onDone;

    public VoiceOverInitListener(EditorPanelRenderer editorPanelRenderer, ObjectRef objectRef, TimelineEditorActivity timelineEditorActivity, String str, TimelineActions timelineActions) {
        this.errorSink = editorPanelRenderer;
        this.ttsHolder = objectRef;
        this.context = timelineEditorActivity;
        this.text = str;
        this.onDone = timelineActions;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        // 0 is TextToSpeech.SUCCESS; every other status counts as failure.
        if (i != 0) {
            this.errorSink.invoke("Text-to-speech isn't available on this phone.");
            Object held = this.ttsHolder.element;
            // The instanceof test also skips shutdown when the holder is still null.
            if (held instanceof TextToSpeech) {
                ((TextToSpeech) held).shutdown();
            }
            return;
        }
        Object obj = this.ttsHolder.element;
        obj.getClass();
        TextToSpeech tts = (TextToSpeech) obj;
        tts.setLanguage(Locale.getDefault());
        Context context = this.context;
        File file = new File(context.getFilesDir(), "editor_media");
        // The mkdirs result is not checked; a folder that already exists is fine.
        file.mkdirs();
        String strI = Registry.concat(System.currentTimeMillis(), "voice_", ".wav");
        File file2 = new File(file, strI);
        // The listener is attached before synthesis starts, so it is in place for that utterance's
        // callbacks.
        tts.setOnUtteranceProgressListener(new TtsUtteranceListener(tts, context, file2, this.onDone, this.errorSink));
        tts.synthesizeToFile(this.text, new Bundle(), file2, "nle_vo");
    }
}
