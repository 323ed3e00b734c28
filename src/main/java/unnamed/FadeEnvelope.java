/*
 * Computes a gain for a time in microseconds from a fade-in start and an optional fade-out start.
 */
package unnamed;

public final class FadeEnvelope
{
	public int fadeOutDurationUs;
	public int fadeInDurationUs;
	public float endGain;
	public float targetGain;
	public long fadeOutStartUs;
	public long startTimeUs;
	public int sampleRate;
	public long endTimeUs;
	public float startGain;

	public final float getGainAt(final long timeUs)
	{
		final long startTimeUs = this.startTimeUs;
		if (timeUs < startTimeUs)
		{
			return 0.0f;
		}
		final long fadeOutStartUs = this.fadeOutStartUs;
		// A negative fadeOutStartUs turns the fade-out off. With targetGain 0.4, halfway through
		// the fade-out gives 0.6 + 0.4 × 0.5 = 0.8.
		if (fadeOutStartUs >= 0L && timeUs >= fadeOutStartUs)
		{
			final float targetGain = this.targetGain;
			return (1.0f - targetGain) + targetGain * MathUtils2.clamp((timeUs - fadeOutStartUs) / (float)this.fadeOutDurationUs, 0.0f, 1.0f);
		}
		// Before any fade-out the gain rises to at most 0.5. Example: start 0, fadeInDurationUs
		// 1000 and time 500 give 0.25.
		return 0.5f * MathUtils2.clamp((timeUs - startTimeUs) / (float)this.fadeInDurationUs, 0.0f, 1.0f);
	}
}
