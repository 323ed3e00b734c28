package unnamed;

import android.content.Context;

/**
 * A video effect drawn with GL: it makes the shader program that applies it to each frame.
 */
public interface DrawableProvider extends TimeSource {
    /** A new program for this effect; useHdr asks for HDR input and output. */
    EffectShaderProgram create(Context context, boolean useHdr);

    /** True when the effect leaves frames of this size unchanged, so it can be skipped. */
    default boolean isNoOp(int width, int height) {
        return false;
    }
}
