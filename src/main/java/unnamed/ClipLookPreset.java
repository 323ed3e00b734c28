package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * A saved clip look in editor_fx_presets.json: its id, the name the user gave it, when it was
 * saved (ms since the epoch) and the clip that carries the look, as ProjectJson writes a clip.
 */
public final class ClipLookPreset {
    public final String id;
    public final String name;
    public final double createdAt;
    public final JSONObject clip;

    public ClipLookPreset(String id, String name, double createdAt, JSONObject clip) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.clip = clip;
    }

    /**
     * Gives target this preset's look: copies of its effects and masks, its motion, opacity and
     * blend, and, for clips with sound, its sound settings (EQ, noise reduction, compression,
     * limiter and effect chain). Media, times and volume stay the target's own.
     */
    public void applyTo(Clip target) {
        Clip look = ProjectJson.parseClip(clip);
        target.effects.clear();
        for (Effect fx : look.effects) {
            target.effects.add(new Effect(HashUtils.newId(8, "e_"), fx.type, new LinkedHashMap(fx.params),
                    new LinkedHashMap(fx.stringParams), fx.enabled, fx.renderOrder, fx.startUs, fx.endUs,
                    new ArrayList(fx.keyframes)));
        }
        target.masks.clear();
        target.masks.addAll(look.masks);
        target.animation = look.animation;
        target.opacity = look.opacity;
        target.blend = look.blend;
        if (target.audio != null && look.audio != null) {
            AudioSettings from = look.audio;
            target.audio.eqLow = from.eqLow;
            target.audio.eqMid = from.eqMid;
            target.audio.eqHigh = from.eqHigh;
            target.audio.noiseReduction = from.noiseReduction;
            target.audio.compression = from.compression;
            target.audio.limiter = from.limiter;
            target.audio.effectChain = from.effectChain;
        }
    }
}
