package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Builds the program of a video effect.
 */
public final class SourceFactory {
    private SourceFactory() {
    }

    /**
     * A program of the kind applying the providers in order. For PALETTE the providers are
     * PaletteProviders whose matrices (for HDR or not) are read now, so a provider that does not
     * support the HDR setting fails here.
     */
    public static EffectShaderProgram create(Context context, SourceKind kind, List providers, boolean useHdr) {
        float[][] matrices = new float[providers.size()][];
        for (int i = 0; i < matrices.length; i++) {
            matrices[i] = ((PaletteProvider) providers.get(i)).getHues(useHdr);
        }
        return new MatrixProgram(kind, matrices, useHdr);
    }

    /** A program holding the colour matrices it applies; it keeps no frames. */
    public static final class MatrixProgram implements EffectShaderProgram {
        public final SourceKind kind;
        public final float[][] matrices;
        public final boolean useHdr;
        public boolean released;

        public MatrixProgram(SourceKind kind, float[][] matrices, boolean useHdr) {
            this.kind = kind;
            this.matrices = matrices;
            this.useHdr = useHdr;
        }

        @Override
        public void flush() {
            Assertions.checkState(!released);
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
