/*
 * Runs one info-row button: invoke sends kind 0 to the activity's insertText, kind 3 to speak and
 * every other kind to copyToClipboard, then returns KotlinUnit.INSTANCE. speak builds a new
 * TextToSpeech engine on each call. Its init callback reads the engine through an ObjectRef that
 * is filled once the constructor returns. The engine shuts itself down when init fails, when the
 * utterance finishes or on an error.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.Locale;

/**
 * A button of the editor's info rows: 0 adds the text as a text clip, 1, 2 and 4 copy it, 3 reads
 * it aloud.
 */
public final class InfoRowAction implements Action2 {
    public final int kind;
    public final TimelineEditorActivity activity;
    public final String text;

    public InfoRowAction(TimelineEditorActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    /**
     * Builds the same object as the other constructor, with text and activity swapped in the
     * argument list.
     */
    public InfoRowAction(String text, TimelineEditorActivity activity, int kind) {
        this(activity, text, kind);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                TimelineEditorActivity.insertText(activity, text);
                break;
            case 3:
                speak();
                break;
            default:
                TimelineEditorActivity.copyToClipboard(activity, text);
                break;
        }
        return KotlinUnit.INSTANCE;
    }

    /** Reads the text once with the phone's engine and shuts the engine down when it is done. */
    private void speak() {
        // The init callback can't name tts while it is still being built, so it reads the engine
        // from this holder.
        ObjectRef holder = new ObjectRef();
        TextToSpeech tts = new TextToSpeech(activity, status -> {
            TextToSpeech engine = (TextToSpeech) holder.element;
            // If the holder is still empty, the callback returns and nothing is spoken.
            if (engine == null) {
                return;
            }
            if (status != TextToSpeech.SUCCESS) {
                android.widget.Toast.makeText(activity, "Text-to-speech isn't available on this phone.", android.widget.Toast.LENGTH_SHORT).show();
                engine.shutdown();
                return;
            }
            engine.setLanguage(Locale.getDefault());
            engine.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    engine.shutdown();
                }

                @Override
                public void onError(String utteranceId) {
                    engine.shutdown();
                }
            });
            // QUEUE_FLUSH drops anything already queued on this engine before speaking.
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "info_row_speak");
        });
        holder.element = tts;
    }
}
