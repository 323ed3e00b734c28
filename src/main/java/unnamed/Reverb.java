package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * The state of a clip's voice effect chain, run frame by frame by {@link AudioEffectFilter}: the
 * chain's parameters (parsed from its "key=value;..." text, see {@link EffectChains}), the filters
 * they select and the delay lines of the pitch, chorus, flanger, echo and reverb stages. Effects
 * run on at most two channels.
 */
public final class Reverb {
    /** Comb and all-pass lengths of the reverb, in samples at 44.1 kHz; the right side adds 23. */
    private static final int[] COMB_TUNING = {1116, 1188, 1277, 1356, 1422, 1491, 1557, 1617};
    private static final int[] ALL_PASS_TUNING = {556, 441, 341, 225};
    private static final int STEREO_SPREAD = 23;

    public int sampleRate = 48000;
    public int channelCount = 2;
    /** The chain text the parameters were read from; null forces a reparse. */
    public String preset;
    public Map params = EffectChains.EMPTY;

    public double[] envelope = new double[0];
    public AudioFilter[] highPass = new AudioFilter[0];
    public AudioFilter[] lowPass = new AudioFilter[0];
    public AudioFilter[][] humFilters = new AudioFilter[0][];
    public AudioFilter[][] voiceFilters = new AudioFilter[0][];
    public AudioFilter[] deEssFilters = new AudioFilter[0];

    public double[][] pitchBuffers = new double[0][];
    public int pitchWrite;
    public double pitchPhase;
    public double[][] chorusBuffers = new double[0][];
    public int chorusWrite;
    public double chorusPhase;
    public double[][] flangerBuffers = new double[0][];
    public int flangerWrite;
    public double flangerPhase;
    public double[][] delayBuffers = new double[0][];
    public int delayWrite;

    public double[][][] combBuffers = new double[0][][];
    public int[][] combPositions = new int[0][];
    public double[][] combStates = new double[0][];
    public double[][][] allPassBuffers = new double[0][][];
    public int[][] allPassPositions = new int[0][];

    /** Sizes every delay line for the format and clears all state; the filters are rebuilt. */
    public void configure(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        int n = Math.min(2, channelCount);
        envelope = new double[n];
        // 60 ms pitch window, chorus up to 24 ms, flanger up to 5 ms, echo up to 1 s.
        pitchBuffers = new double[n][(int) (sampleRate * 0.06) + 2];
        chorusBuffers = new double[n][(int) (sampleRate * 0.03) + 2];
        flangerBuffers = new double[n][(int) (sampleRate * 0.006) + 2];
        delayBuffers = new double[n][sampleRate + 1];
        pitchWrite = chorusWrite = flangerWrite = delayWrite = 0;
        pitchPhase = chorusPhase = flangerPhase = 0.0;
        double scale = sampleRate / 44100.0;
        combBuffers = new double[2][COMB_TUNING.length][];
        allPassBuffers = new double[2][ALL_PASS_TUNING.length][];
        combPositions = new int[2][COMB_TUNING.length];
        combStates = new double[2][COMB_TUNING.length];
        allPassPositions = new int[2][ALL_PASS_TUNING.length];
        for (int side = 0; side < 2; side++) {
            int spread = side * STEREO_SPREAD;
            for (int i = 0; i < COMB_TUNING.length; i++) {
                combBuffers[side][i] = new double[Math.max(1, (int) ((COMB_TUNING[i] + spread) * scale))];
            }
            for (int i = 0; i < ALL_PASS_TUNING.length; i++) {
                allPassBuffers[side][i] = new double[Math.max(1, (int) ((ALL_PASS_TUNING[i] + spread) * scale))];
            }
        }
        preset = null;
        buildFilters();
    }

    /** Reads the chain text's parameters when it changed, and rebuilds the filters for them. */
    public void setPreset(String chain) {
        if (preset != null && Objects.equals(preset, chain == null ? "" : chain)) {
            return;
        }
        preset = chain == null ? "" : chain;
        params = EffectChains.parse(chain);
        buildFilters();
    }

    private double param(String key, double fallback) {
        Object value = params.get(key);
        return value instanceof Double ? (Double) value : fallback;
    }

    /**
     * High-pass at the "hp" frequency (80 Hz when unset), low-pass at "lp" (12 kHz when unset),
     * notches at 50, 100 and 150 Hz against hum, a presence boost around 3 kHz scaled by "voc"
     * with a low-mid cut, and the 6.5 kHz sibilance band the de-esser watches.
     */
    private void buildFilters() {
        int n = envelope.length;
        double rate = sampleRate;
        double vocal = param("voc", 0.0);
        highPass = new AudioFilter[n];
        lowPass = new AudioFilter[n];
        humFilters = new AudioFilter[n][];
        voiceFilters = new AudioFilter[n][];
        deEssFilters = new AudioFilter[n];
        for (int ch = 0; ch < n; ch++) {
            highPass[ch] = AudioFilter.highPass(rate, param("hp", 80.0), 0.707);
            lowPass[ch] = AudioFilter.lowPass(rate, param("lp", 12000.0), 0.707);
            humFilters[ch] = new AudioFilter[] {
                    AudioFilter.notch(rate, 50.0, 30.0),
                    AudioFilter.notch(rate, 100.0, 30.0),
                    AudioFilter.notch(rate, 150.0, 30.0)};
            voiceFilters[ch] = new AudioFilter[] {
                    AudioFilter.peaking(rate, 250.0, 1.0, -3.0 * vocal),
                    AudioFilter.peaking(rate, 3000.0, 0.9, 6.0 * vocal)};
            deEssFilters[ch] = AudioFilter.bandPass(rate, 6500.0, 1.2);
        }
    }

    /**
     * The pitch line's sample tap samples behind the write position of channel ch, interpolated
     * between the two neighbouring samples.
     */
    public static double readPitchSample(Reverb fx, int length, int ch, double tap) {
        double position = fx.pitchWrite - tap;
        while (position < 0.0) {
            position += length;
        }
        int index = (int) position;
        int prev = index % length;
        int next = (prev + 1) % length;
        double fraction = position - index;
        double[] buffer = fx.pitchBuffers[ch];
        return buffer[prev] * (1.0 - fraction) + buffer[next] * fraction;
    }
}
