package unnamed;

/**
 * How input channels mix into output channels: coefficient [in * outputChannelCount + out] is the
 * share of input channel in that goes into output channel out.
 */
public final class MixingMatrix {
    public final int inputChannelCount;
    public final int outputChannelCount;
    public final float[] coefficients;

    public MixingMatrix(int inputChannelCount, int outputChannelCount, float[] coefficients) {
        this.inputChannelCount = inputChannelCount;
        this.outputChannelCount = outputChannelCount;
        this.coefficients = coefficients;
    }

    /**
     * The default mix from in to out channels: each channel to itself when the counts match, mono
     * spread to both sides, stereo halved into mono.
     */
    public static MixingMatrix create(int inputChannelCount, int outputChannelCount) {
        float[] c = new float[inputChannelCount * outputChannelCount];
        if (inputChannelCount == outputChannelCount) {
            for (int i = 0; i < inputChannelCount; i++) {
                c[i * outputChannelCount + i] = 1f;
            }
        } else if (inputChannelCount == 1) {
            java.util.Arrays.fill(c, 1f);
        } else if (outputChannelCount == 1) {
            java.util.Arrays.fill(c, 1f / inputChannelCount);
        } else {
            throw new UnsupportedOperationException("No default mix from " + inputChannelCount + " to " + outputChannelCount + " channels");
        }
        return new MixingMatrix(inputChannelCount, outputChannelCount, c);
    }

    /** The same mix with every coefficient times scale (a volume change). */
    public MixingMatrix scaledBy(float scale) {
        float[] c = coefficients.clone();
        for (int i = 0; i < c.length; i++) {
            c[i] *= scale;
        }
        return new MixingMatrix(inputChannelCount, outputChannelCount, c);
    }
}
