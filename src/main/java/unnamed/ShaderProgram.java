package unnamed;

/**
 * A linked GL program handle (0 when none).
 */
public final class ShaderProgram {
    public int program;
}
