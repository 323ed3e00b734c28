package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** A saved look: a name, effects and a sound chain, applied as copies to clips. */
public final class EffectPreset {
    public final String name;
    /** Effects to copy onto a clip. */
    public final List effects;
    /** The audio effect chain (EffectChains text), or null to leave the sound alone. */
    public final String effectChain;

    public EffectPreset(String name, List effects, String effectChain) {
        this.name = name;
        this.effects = effects;
        this.effectChain = effectChain;
    }

    /** Replaces the clip's effects with copies of the preset's, and its sound chain when the preset has one. */
    public void applyTo(Clip clip) {
        clip.effects.clear();
        for (Object o : effects) {
            Effect fx = (Effect) o;
            clip.effects.add(new Effect(fx.id, fx.type, new LinkedHashMap(fx.params), new LinkedHashMap(fx.stringParams),
                    fx.enabled, fx.renderOrder, fx.startUs, fx.endUs, new ArrayList(fx.keyframes)));
        }
        if (effectChain != null && clip.audio != null) {
            clip.audio.effectChain = effectChain;
        }
    }
}
