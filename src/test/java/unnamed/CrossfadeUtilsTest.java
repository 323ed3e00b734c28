/*
 * Checks CrossfadeUtils.computeFadeGain against the cosine and sine curves of an equal-power fade.
 * Each envelope is sampled before, inside and after its ramp.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The equal-power audio crossfade the timeline export mixes clips with. */
public class CrossfadeUtilsTest {

    @Test
    public void rampIntoTheNextClipIsEqualPowerAndEndsSilent() {
        // Sampled at 1000, 1500 and 2500, this envelope gives 1, then cos(pi/4) (about 0.7071),
        // then 0.
        CrossfadeEnvelope env = CrossfadeEnvelope.copy(new CrossfadeEnvelope(), 0L, 500L, 1000L, 2000L, 0L, 0L, 177);

        assertEquals(1.0f, CrossfadeUtils.computeFadeGain(env, 1000L), 1e-4f);
        assertEquals((float) Math.cos(Math.PI / 4), CrossfadeUtils.computeFadeGain(env, 1500L), 1e-4f);
        assertEquals(0.0f, CrossfadeUtils.computeFadeGain(env, 2500L), 1e-4f);
    }

    @Test
    public void rampOutOfThePreviousClipIsSilentBeforeItStarts() {
        // This fade mirrors the first one with sine: 0 at 500, sin(pi/4) at 1500 and 1 at 2000.
        CrossfadeEnvelope env = CrossfadeEnvelope.copy(new CrossfadeEnvelope(), 200L, 0L, 0L, 0L, 1000L, 2000L, 78);

        assertEquals(0.0f, CrossfadeUtils.computeFadeGain(env, 500L), 1e-4f);
        assertEquals((float) Math.sin(Math.PI / 4), CrossfadeUtils.computeFadeGain(env, 1500L), 1e-4f);
        assertEquals(1.0f, CrossfadeUtils.computeFadeGain(env, 2000L), 1e-4f);
    }
}
