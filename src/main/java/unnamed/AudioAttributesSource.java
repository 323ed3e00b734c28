package unnamed;

/** Audio attributes as an audio route is resolved with them (RenderConfig is one). */
public interface AudioAttributesSource {
    /** These attributes as the platform's AudioAttributes. */
    android.media.AudioAttributes toAudioAttributes();
}
