package unnamed;

/** An output surface of a video pipeline: its id, size and pixel format. */
public final class SurfaceInfo implements SurfaceSpec {
    public final String id;
    public final int width;
    public final int height;
    public final int format;

    public SurfaceInfo(String id, int width, int height, int format) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SurfaceInfo)) {
            return false;
        }
        SurfaceInfo other = (SurfaceInfo) o;
        return id.equals(other.id) && width == other.width && height == other.height && format == other.format;
    }

    @Override
    public int hashCode() {
        return ((id.hashCode() * 31 + width) * 31 + height) * 31 + format;
    }
}
