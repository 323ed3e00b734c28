package unnamed;

/** Reads one on/off setting of a clip's sound for the audio mixer: 11 the clip is heard (not muted), 10 noise reduction. */
public final class InUseToggle implements Action2 {
    public final Clip clip;
    public final int kind;

    public InUseToggle(Clip clip, int kind) {
        this.clip = clip;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AudioSettings audio = this.clip.audio;
        return Boolean.valueOf(this.kind == 11 ? !audio.muted : audio.noiseReduction);
    }
}
