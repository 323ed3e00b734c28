package unnamed;

/**
 * Writes one sound setting of a clip from the audio mixer's controls, picked by kind: 13 mid EQ,
 * 14 high EQ, 19 low EQ (dB, a Float), 15 noise reduction and 16 "in use" (Booleans), 17 fade-in
 * and 18 fade-out (microseconds, a Long).
 */
public final class AudioFieldSetter implements ResultCallback9 {
    public final Clip clip;
    public final int kind;

    public AudioFieldSetter(Clip clip, int kind) {
        this.clip = clip;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        AudioSettings audio = this.clip.audio;
        switch (this.kind) {
            case 13:
                audio.eqMid = ((Number) value).floatValue();
                break;
            case 14:
                audio.eqHigh = ((Number) value).floatValue();
                break;
            case 15:
                audio.noiseReduction = (Boolean) value;
                break;
            case 16:
                // The toggle reports "in use", which is the opposite of muted.
                audio.muted = !(Boolean) value;
                break;
            case 17:
                audio.fadeInUs = ((Number) value).longValue();
                break;
            case 18:
                audio.fadeOutUs = ((Number) value).longValue();
                break;
            default:
                audio.eqLow = ((Number) value).floatValue();
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
