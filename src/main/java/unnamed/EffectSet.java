package unnamed;

import java.util.List;

/**
 * The effects applied to an edited item: audio processors and video effects, in order.
 */
public final class EffectSet {
    /** No audio or video effects. */
    public static final EffectSet DEFAULT = new EffectSet(EmptyList.INSTANCE, EmptyList.INSTANCE);

    public final List audioEffects;
    public final List videoEffects;

    public EffectSet(List audioEffects, List videoEffects) {
        this.audioEffects = audioEffects;
        this.videoEffects = videoEffects;
    }
}
