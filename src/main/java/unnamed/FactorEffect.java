package unnamed;

/**
 * A channel mixing matrix: output channel j is the sum over input channels i of input i times
 * coefficients[i * outputChannels + j]. Keyed by its input channel count.
 */
public final class FactorEffect {
    public final int inputChannels;
    public final int outputChannels;
    public final float[] coefficients;
    public final int key;

    public FactorEffect(int inputChannels, int outputChannels, float[] coefficients) {
        this.inputChannels = inputChannels;
        this.outputChannels = outputChannels;
        this.coefficients = coefficients;
        this.key = inputChannels;
    }

    /** The matrix passing input channel i to output channel i, dropping extra inputs. */
    public static FactorEffect of(int inputChannels, int outputChannels) {
        float[] c = new float[inputChannels * outputChannels];
        for (int i = 0; i < Math.min(inputChannels, outputChannels); i++) {
            c[i * outputChannels + i] = 1.0f;
        }
        return new FactorEffect(inputChannels, outputChannels, c);
    }

    /** A copy with every coefficient multiplied by factor. */
    public FactorEffect withFactor(float factor) {
        float[] c = new float[coefficients.length];
        for (int i = 0; i < c.length; i++) {
            c[i] = coefficients[i] * factor;
        }
        return new FactorEffect(inputChannels, outputChannels, c);
    }
}
