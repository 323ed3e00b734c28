package unnamed;

/**
 * Adapts the video bitrate to the measured upload rate: samples are averaged and every fifth one
 * retunes current, never above targetMax (both in bits per second).
 */
public final class BitrateAdapter {
    /** Told about each retune; the go-live screen's GoLiveListener. */
    public Object listener;
    public int targetMax;
    public int current;
    public int average;
    public int sampleCount;
}
