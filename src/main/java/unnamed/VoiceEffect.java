package unnamed;

/**
 * One voice effect of the audio panel: the id stored in a clip's "voiceFX" extra, the label the
 * chip shows and the pitch factor the effect plays at (1 keeps the pitch).
 */
public final class VoiceEffect {
    public final String id;
    public final String label;
    public final float pitch;

    public VoiceEffect(String id, String label, float pitch) {
        this.id = id;
        this.label = label;
        this.pitch = pitch;
    }
}
