package unnamed;

import java.util.Arrays;

/**
 * Watches frame times (ns) for a fixed cadence: the first frame gap is the reference, and each
 * later gap within 1 ms of it matches. Synced once more than 15 frames were seen and none of the
 * last 15 gaps was an outlier.
 */
public final class FrameSampler {
    public long firstTimeNs;
    public long firstDurationNs;
    public long lastTimeNs;
    public long sampleCount;
    public long matchingCount;
    public long matchingDurationSumNs;
    /** Outlier flag of each of the last 15 gaps, by frame index modulo 15. */
    public final boolean[] outlierFlags = new boolean[15];
    public int outlierCount;

    public final boolean isSynced() {
        return sampleCount > 15 && outlierCount == 0;
    }

    public final void addSample(long timeNs) {
        if (sampleCount == 0) {
            firstTimeNs = timeNs;
        } else if (sampleCount == 1) {
            firstDurationNs = timeNs - firstTimeNs;
            matchingDurationSumNs = firstDurationNs;
            matchingCount = 1;
        } else {
            long durationNs = timeNs - lastTimeNs;
            int index = (int) (sampleCount % 15);
            if (Math.abs(durationNs - firstDurationNs) <= 1000000L) {
                matchingCount++;
                matchingDurationSumNs += durationNs;
                if (outlierFlags[index]) {
                    outlierFlags[index] = false;
                    outlierCount--;
                }
            } else if (!outlierFlags[index]) {
                outlierFlags[index] = true;
                outlierCount++;
            }
        }
        sampleCount++;
        lastTimeNs = timeNs;
    }

    public final void clear() {
        sampleCount = 0;
        matchingCount = 0;
        matchingDurationSumNs = 0;
        outlierCount = 0;
        Arrays.fill(outlierFlags, false);
    }
}
