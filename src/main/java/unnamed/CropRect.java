package unnamed;

/** The visible part of a clip's source, in fractions of its width and height (0, 0, 1, 1 shows all of it). */
public final class CropRect {
    public float left;
    public float top;
    public float width;
    public float height;

    public CropRect(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /** The whole source. */
    public CropRect() {
        this(0.0f, 0.0f, 1.0f, 1.0f);
    }

    public static CropRect copy(CropRect c) {
        return new CropRect(c.left, c.top, c.width, c.height);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CropRect)) {
            return false;
        }
        CropRect c = (CropRect) o;
        return Float.compare(left, c.left) == 0 && Float.compare(top, c.top) == 0 && Float.compare(width, c.width) == 0
                && Float.compare(height, c.height) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(left, top, width, height);
    }
}
