package unnamed;

/**
 * What a clip carries beyond its media, for copying a clip's style onto others.
 */
public final class ClipsKt {
    private ClipsKt() {
    }

    /** True when the clip has effects or masks, or an opacity or blend other than the plain one. */
    public static boolean hasVisualStyle(Clip clip) {
        return !clip.effects.isEmpty() || !clip.masks.isEmpty() || clip.opacity != 1.0f
                || (clip.blend != null && clip.blend != BlendMode2.NORMAL);
    }

    /** True when the sound has fades, EQ, noise reduction, compression, a limiter or an effect chain. */
    public static boolean hasAudioStyle(AudioSettings audio) {
        if (audio == null) {
            return false;
        }
        return audio.fadeInUs > 0L || audio.fadeOutUs > 0L || audio.hasEq() || audio.noiseReduction
                || audio.compression > 0.0f || audio.limiter
                || (audio.effectChain != null && !audio.effectChain.isEmpty());
    }
}
