/*
 * Computes a gain for a shifted time value by multiplying the clip's volume at that time by an
 * optional automation-curve gain and an optional fade gain.
 */
package unnamed;

public final class ScaledCurveFunction implements ResultCallback9 {
    public final long offset;
    public final boolean useCurve;
    public final Project curve;
    public final Clip timing;
    public final boolean useScale;
    public final CrossfadeEnvelope scale;

    public ScaledCurveFunction(long offset, boolean useCurve, Project nleAutomationCurve, Clip timing, boolean useScale, CrossfadeEnvelope fadeEnvelope) {
        this.offset = offset;
        this.useCurve = useCurve;
        this.curve = nleAutomationCurve;
        this.timing = timing;
        this.useScale = useScale;
        this.scale = fadeEnvelope;
    }

    @Override
    public final Object invoke(Object value) {
        // The input must be a Long, and offset shifts it before every lookup: offset 1000 and
        // input 500 evaluate all three factors at 1500.
        long timeUs = ((Long) value).longValue() + this.offset;
        // A disabled factor contributes 1.0, so with both flags false the result equals the plain
        // clip volume.
        float curveGain = this.useCurve ? AudioDucking.getDuckingGain(this.curve, this.timing, timeUs) : 1.0f;
        return SubtitleBubbleRenderer.audioVolume(timeUs, this.timing) * curveGain * (this.useScale ? CrossfadeUtils.computeFadeGain(this.scale, timeUs) : 1.0f);
    }
}
