package unnamed;

/** Filled by VideoFrameReleaseHelper.computeReleaseAction: how early a frame is and when to release it. */
public final class ReleaseTiming {
    /** Microseconds until the frame is due; -9223372036854775807L when unset. */
    public long earlyUs = -9223372036854775807L;
    /** The system time (ns) to release the frame at; -9223372036854775807L when unset. */
    public long releaseTimeNs = -9223372036854775807L;
}
