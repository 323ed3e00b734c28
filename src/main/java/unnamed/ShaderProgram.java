package unnamed;

/**
 * A linked GL program handle (0 when none). As the live renderer's overlay pass it also holds the
 * output size, the texture it samples and its attribute and uniform locations.
 */
public final class ShaderProgram {
    public int program;
    public int width;
    public int height;
    public int textureId;
    public int positionHandle;
    public int texCoordHandle;
    public int mvpMatrixHandle;
    public int stMatrixHandle;
    public int samplerHandle;
}
