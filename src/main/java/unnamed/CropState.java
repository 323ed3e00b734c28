/*
 * Holds the photo editor's crop as one mutable value whose equality, hash and text form all cover
 * the same eight fields.
 */
package unnamed;

/**
 * The photo editor's crop: the kept rect as fractions of the image (left, top, width, height),
 * quarter turns clockwise, flips and the chosen aspect ratio.
 */
public final class CropState {
    public float left;
    public float top;
    public float width;
    public float height;
    /** Quarter turns; any integer, taken modulo 4. */
    public int rotation;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public PhotoAspectRatio aspectRatio;

    public CropState(float left, float top, float width, float height, int rotation, boolean flipHorizontal, boolean flipVertical, PhotoAspectRatio aspectRatio) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public boolean equals(Object other) {
        // Checking for the same instance first matters because floats are compared with ==, so a
        // NaN field would otherwise make a state unequal to itself.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CropState)) {
            return false;
        }
        CropState c = (CropState) other;
        // rotation is compared as stored, so 1 and 5 do not match even though both mean one
        // quarter turn; aspectRatio is compared by reference.
        return left == c.left && top == c.top && width == c.width && height == c.height && rotation == c.rotation
                && flipHorizontal == c.flipHorizontal && flipVertical == c.flipVertical && aspectRatio == c.aspectRatio;
    }

    @Override
    public int hashCode() {
        // Every field is public and mutable, so changing a state that is kept in a hash set or
        // used as a map key leaves it filed under a stale hash.
        return java.util.Objects.hash(left, top, width, height, rotation, flipHorizontal, flipVertical, aspectRatio);
    }

    @Override
    public String toString() {
        return "CropState(left=" + left + ", top=" + top + ", width=" + width + ", height=" + height + ", rotation=" + rotation
                + ", flipHorizontal=" + flipHorizontal + ", flipVertical=" + flipVertical + ", aspectRatio=" + aspectRatio + ")";
    }
}
