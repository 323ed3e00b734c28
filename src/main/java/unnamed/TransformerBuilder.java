package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a video export: output formats, encoder factory and the listeners told how it ended;
 * build gives the export handle whose start runs it.
 */
public final class TransformerBuilder {
    public final Context context;
    public EncoderFactory encoderFactory;
    public final List<CallbackListener> listeners = new ArrayList<>();
    public String videoMimeType;
    public String audioMimeType;

    public TransformerBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** H.264 video. */
    public void configureVideoDefaults() {
        this.videoMimeType = "video/avc";
    }

    /** AAC audio. */
    public void configureAudioDefaults() {
        this.audioMimeType = "audio/mp4a-latm";
    }

    public ClipAdapter build() {
        ClipAdapter transformer = new ClipAdapter();
        transformer.context = this.context;
        transformer.encoderFactory = this.encoderFactory;
        transformer.listeners = new ArrayList<>(this.listeners);
        transformer.videoMimeType = this.videoMimeType;
        transformer.audioMimeType = this.audioMimeType;
        return transformer;
    }
}
