package unnamed;

/**
 * The sound of a clip: volume (1 = as recorded), mute, fades, the clip it was detached from,
 * three-band EQ in dB, noise reduction, compression (0..1), a limiter and the effect chain
 * (EffectChains text).
 */
public final class AudioSettings {
    /** The app-wide sound preference players follow; null until the user sets one (then unmuted). */
    public static AudioPreferences current;

    public float volume;
    public boolean muted;
    public long fadeInUs;
    public long fadeOutUs;
    /** Id of the clip this sound is linked to (the video it was detached from), or null. */
    public String linkedId;
    public float eqLow;
    public float eqMid;
    public float eqHigh;
    public boolean noiseReduction;
    public float compression;
    public boolean limiter;
    public String effectChain;
    /** Where the clip sounds from: x pans left (-1) to right (1); the distance lowers the level. */
    public float x;
    public float y;
    public float z;
    /** How far the stereo image is turned, in degrees; clockwise unless rotationFlipped. */
    public float rotationAngle;
    public boolean rotationFlipped;

    public AudioSettings(float volume, boolean muted, long fadeInUs, long fadeOutUs, String linkedId, float eqLow,
            float eqMid, float eqHigh, boolean noiseReduction, float compression, boolean limiter, String effectChain) {
        this.volume = volume;
        this.muted = muted;
        this.fadeInUs = fadeInUs;
        this.fadeOutUs = fadeOutUs;
        this.linkedId = linkedId;
        this.eqLow = eqLow;
        this.eqMid = eqMid;
        this.eqHigh = eqHigh;
        this.noiseReduction = noiseReduction;
        this.compression = compression;
        this.limiter = limiter;
        this.effectChain = effectChain;
    }

    /**
     * Set bits of defaults pick the default for a field: 1 volume 1, 16 linkedId null, 32/64/128
     * EQ 0, 256 no noise reduction, 512 no compression, 1024 no limiter, 2048 an empty chain. Mute
     * and the fades always start off.
     */
    public AudioSettings(float volume, String linkedId, float eqLow, float eqMid, float eqHigh, boolean noiseReduction,
            float compression, boolean limiter, String effectChain, int defaults) {
        this((defaults & 1) != 0 ? 1.0f : volume, false, 0L, 0L, (defaults & 16) != 0 ? null : linkedId,
                (defaults & 32) != 0 ? 0.0f : eqLow, (defaults & 64) != 0 ? 0.0f : eqMid,
                (defaults & 128) != 0 ? 0.0f : eqHigh, (defaults & 256) != 0 ? false : noiseReduction,
                (defaults & 512) != 0 ? 0.0f : compression, (defaults & 1024) != 0 ? false : limiter,
                (defaults & 2048) != 0 ? "" : effectChain);
    }

    /** An independent copy. */
    public static AudioSettings copyOf(AudioSettings a) {
        AudioSettings copy = new AudioSettings(a.volume, a.muted, a.fadeInUs, a.fadeOutUs, a.linkedId, a.eqLow, a.eqMid, a.eqHigh,
                a.noiseReduction, a.compression, a.limiter, a.effectChain);
        copy.x = a.x;
        copy.y = a.y;
        copy.z = a.z;
        copy.rotationAngle = a.rotationAngle;
        copy.rotationFlipped = a.rotationFlipped;
        return copy;
    }

    /** True when any EQ band is not flat. */
    /** True when compression or the limiter is on. */
    public boolean hasDynamics() {
        return compression > 0.0F || limiter;
    }

    /** True when the clip sounds from somewhere other than the centre. */
    public boolean hasPosition() {
        return x != 0.0f || y != 0.0f || z != 0.0f;
    }

    /** True when the stereo image is turned. */
    public boolean hasRotation() {
        return rotationAngle != 0.0f;
    }

    public boolean hasEq() {
        return eqLow != 0.0f || eqMid != 0.0f || eqHigh != 0.0f;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioSettings)) {
            return false;
        }
        AudioSettings a = (AudioSettings) o;
        return Float.compare(volume, a.volume) == 0 && muted == a.muted && fadeInUs == a.fadeInUs && fadeOutUs == a.fadeOutUs
                && java.util.Objects.equals(linkedId, a.linkedId) && Float.compare(eqLow, a.eqLow) == 0
                && Float.compare(eqMid, a.eqMid) == 0 && Float.compare(eqHigh, a.eqHigh) == 0
                && noiseReduction == a.noiseReduction && Float.compare(compression, a.compression) == 0
                && limiter == a.limiter && java.util.Objects.equals(effectChain, a.effectChain)
                && Float.compare(x, a.x) == 0 && Float.compare(y, a.y) == 0 && Float.compare(z, a.z) == 0
                && Float.compare(rotationAngle, a.rotationAngle) == 0 && rotationFlipped == a.rotationFlipped;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(volume, muted, fadeInUs, fadeOutUs, linkedId, eqLow, eqMid, eqHigh, noiseReduction,
                compression, limiter, effectChain, x, y, z, rotationAngle, rotationFlipped);
    }
}
