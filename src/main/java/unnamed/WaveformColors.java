package unnamed;

/** Colours of a drawn waveform: the upper bars, the mirrored lower bars, clipped peaks and the centre line. */
public final class WaveformColors {
    public final int bar;
    public final int mirror;
    public final int peak;
    public final int baseline;

    public WaveformColors(int bar, int mirror, int peak, int baseline) {
        this.bar = bar;
        this.mirror = mirror;
        this.peak = peak;
        this.baseline = baseline;
    }
}
