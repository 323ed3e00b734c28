package unnamed;

/**
 * The waveform of a clip's sound: a level per time bucket (amplitudes, 0..1 of full scale) and
 * each bucket's sample peak, over durationUs (0 when unknown), with whole-clip peak, rms and
 * loudness (mean power) derived from them.
 */
public final class WaveData {
    public final float[] amplitudes;
    public final float[] peaks;
    public long durationUs;
    public final float peak;
    public final float rms;
    public final double loudness;

    public WaveData(float[] amplitudes, float[] peaks) {
        this.amplitudes = amplitudes;
        this.peaks = peaks;
        float max = 0.0f;
        for (float p : peaks) {
            max = Math.max(max, Math.abs(p));
        }
        double sum = 0.0;
        for (float a : amplitudes) {
            sum += (double) a * a;
        }
        double power = amplitudes.length > 0 ? sum / amplitudes.length : 0.0;
        this.peak = max;
        this.loudness = power;
        this.rms = (float) Math.sqrt(power);
    }

    /**
     * A waveform measured bar by bar: peaks and levels (rms) per bar, both scaled to the loudest
     * bar, over durationUs, with the whole clip's peak and rms before scaling.
     */
    public WaveData(float[] peaks, float[] amplitudes, long durationUs, float peak, float rms) {
        this.amplitudes = amplitudes;
        this.peaks = peaks;
        this.durationUs = durationUs;
        this.peak = peak;
        this.rms = rms;
        this.loudness = (double) rms * rms;
    }
}
