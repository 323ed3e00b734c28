package unnamed;

/**
 * An indeterminate circular spinner's state: each cycle grows and shrinks the ring's arc while it
 * turns, and fades its colour into the next one at the cycle's end.
 */
public final class SpinnerDrawable {
    /** Cycles finished since the animation started; each adds a fifth of a turn. */
    public float rotationCount;
    /** Set when the spinner should stop after the current cycle. */
    public boolean finishPending;

    /** Moves ring to the point interpolatedTime (0..1) through a cycle. */
    public void update(float interpolatedTime, SpinnerRing ring, boolean lastFrame) {
        if (interpolatedTime > 0.75f) {
            float fraction = (interpolatedTime - 0.75f) / 0.25f;
            ring.color = blend(ring.colors[ring.colorIndex], ring.nextColor(), fraction);
        } else {
            ring.color = ring.colors[ring.colorIndex];
        }
        if (interpolatedTime < 0.5f) {
            ring.end = ring.savedStart + 0.79f * (interpolatedTime / 0.5f);
        } else {
            ring.start = ring.savedStart + 0.79f * ((interpolatedTime - 0.5f) / 0.5f);
        }
        ring.rotation = ring.savedRotation + 0.25f * interpolatedTime;
        if (lastFrame) {
            ring.start = ring.savedEnd;
        }
    }

    private static int blend(int from, int to, float fraction) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            result |= ((int) (a + (b - a) * fraction) & 0xFF) << shift;
        }
        return result;
    }
}
