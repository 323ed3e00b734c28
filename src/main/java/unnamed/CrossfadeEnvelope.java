package unnamed;

/**
 * The audio crossfade of one clip with its neighbours: how far it plays past its end (tail) and
 * before its start (head), the ramp into the next clip (fadeIn, inStartUs..inEndUs) and the ramp
 * out of the previous one (fadeOut, outStartUs..outEndUs). Times are timeline microseconds.
 */
public final class CrossfadeEnvelope {
    public long headOverlapUs;
    public long tailOverlapUs;
    public long inStartUs;
    public long inEndUs;
    public long outStartUs;
    public long outEndUs;
    public boolean fadeIn;
    public boolean fadeOut;

    /** No overlap and no ramps. */
    public CrossfadeEnvelope() {
    }

    public CrossfadeEnvelope(long headOverlapUs, long tailOverlapUs, long inStartUs, long inEndUs, long outStartUs, long outEndUs, boolean fadeIn, boolean fadeOut) {
        this.headOverlapUs = headOverlapUs;
        this.tailOverlapUs = tailOverlapUs;
        this.inStartUs = inStartUs;
        this.inEndUs = inEndUs;
        this.outStartUs = outStartUs;
        this.outEndUs = outEndUs;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    /**
     * A copy with new values; each set bit of keep keeps env's value instead (bit 0 head, 1 tail,
     * 2 inStartUs, 3 inEndUs, 4 outStartUs, 5 outEndUs, 6 fadeIn, 7 fadeOut). A ramp whose bit is
     * clear is switched on, since its window was just given.
     */
    public static CrossfadeEnvelope copy(CrossfadeEnvelope env, long headOverlapUs, long tailOverlapUs, long inStartUs, long inEndUs, long outStartUs, long outEndUs, int keep) {
        return new CrossfadeEnvelope(
                (keep & 1) != 0 ? env.headOverlapUs : headOverlapUs,
                (keep & 2) != 0 ? env.tailOverlapUs : tailOverlapUs,
                (keep & 4) != 0 ? env.inStartUs : inStartUs,
                (keep & 8) != 0 ? env.inEndUs : inEndUs,
                (keep & 16) != 0 ? env.outStartUs : outStartUs,
                (keep & 32) != 0 ? env.outEndUs : outEndUs,
                (keep & 64) != 0 ? env.fadeIn : true,
                (keep & 128) != 0 ? env.fadeOut : true);
    }
}
