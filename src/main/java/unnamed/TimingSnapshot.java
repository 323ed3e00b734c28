package unnamed;

/**
 * Latency figures of one segment, filled in one by one: first the maximum, second the minimum,
 * third the mean, fourth the 25th, fifth the 50th and sixth the 75th percentile. Unset is null.
 */
public final class TimingSnapshot {
    public Long firstTimestamp;
    public Long secondTimestamp;
    public Long thirdTimestamp;
    public Long fourthTimestamp;
    public Long fifthTimestamp;
    public Long sixthTimestamp;
}
