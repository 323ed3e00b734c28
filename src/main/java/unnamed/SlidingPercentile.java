package unnamed;

import java.util.ArrayList;

/**
 * The recent samples a percentile is read from: the samples, the index of the newest (-1 when
 * empty), how many there are and their total weight.
 */
public final class SlidingPercentile {
    public final ArrayList values = new ArrayList();
    public int head = -1;
    public int size;
    public int total;
}
