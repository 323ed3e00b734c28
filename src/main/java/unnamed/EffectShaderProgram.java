package unnamed;

/**
 * The GL shader program of one video effect, as the frame pipeline drives it.
 */
public interface EffectShaderProgram {
    /** Drops the frames it holds, as after a seek. */
    void flush();

    /** Frees its GL objects; it is not used again. */
    void release();
}
