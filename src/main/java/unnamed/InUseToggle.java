package unnamed;

/**
 * Reads one setting of a clip's sound: for the audio panel's rows 0 fade in and 1 fade out (seconds),
 * 2 volume, 3 bass, 4 middle, 5 treble, 6 compressor, 7 limiter, 8 noise reduction, 9 muted; for
 * the audio mixer 11 the clip is heard (not muted), 10 noise reduction.
 */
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
        switch (this.kind) {
            case 0:
                return Float.valueOf(audio.fadeInUs / 1000000.0f);
            case 1:
                return Float.valueOf(audio.fadeOutUs / 1000000.0f);
            case 2:
                return Float.valueOf(audio.volume);
            case 3:
                return Float.valueOf(audio.eqLow);
            case 4:
                return Float.valueOf(audio.eqMid);
            case 5:
                return Float.valueOf(audio.eqHigh);
            case 6:
                return Float.valueOf(audio.compression);
            case 7:
                return Boolean.valueOf(audio.limiter);
            case 9:
                return Boolean.valueOf(audio.muted);
            case 11:
                return Boolean.valueOf(!audio.muted);
            default:
                return Boolean.valueOf(audio.noiseReduction);
        }
    }
}
