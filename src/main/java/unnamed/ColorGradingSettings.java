/*
 * Holds value objects, each created with a neutral default, that applySettings overwrites from an
 * AudioSettings and a name string.
 */
package unnamed;

import java.util.List;

public final class ColorGradingSettings {

    public final DynamicRangeLimiter enabled = new DynamicRangeLimiter(false);

    public final SpatialAudioProcessor offset = new SpatialAudioProcessor(0.0f, 0.0f, 0.0f);

    public final Rotation rotation = new Rotation(0.0f, false);

    public final AudioEffectFilter label = new AudioEffectFilter("");

    public final Opacity opacity = new Opacity(false);

    public final Text text = new Text("");

    public final Parameters parameters;

    public ColorGradingSettings() {
        Parameters params = new Parameters();
        params.type = 2;
        this.parameters = params;
    }

    /**
     * Copies the limiter flag, the x/y/z offsets, the rotation and the effect chain straight
     * across. The string is both stored as text and looked up as a voice effect.
     */
    public final void applySettings(AudioSettings audioSettings, String str) {
        this.enabled.enabled = audioSettings.limiter;
        this.offset.x = audioSettings.x;
        this.offset.y = audioSettings.y;
        this.offset.z = audioSettings.z;
        this.rotation.angle = audioSettings.rotationAngle;
        this.rotation.flipped = audioSettings.rotationFlipped;
        this.label.presetName = audioSettings.effectChain;
        List effects = VoiceEffects.EFFECTS;
        VoiceEffect effect = VoiceEffects.findEffect(str);
        // An unknown effect name gives level 1.0 instead of the effect's pitch.
        this.opacity.setLevel(effect != null ? effect.pitch : 1.0f);
        this.text.value = str;
    }
}
