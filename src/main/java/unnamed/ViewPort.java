/*
 * Immutable rectangle given by an x, y origin, a width and a height, with value equality over all
 * four ints, a hash built from the same fields and a readable toString.
 */
package unnamed;

public final class ViewPort {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public ViewPort(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Compares x, y, width and height in that order and stops at the first mismatch; the class is
     * final, so no subclass can break symmetry.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewPort)) {
            return false;
        }
        ViewPort v = (ViewPort) other;
        if (this.x != v.x) return false;
        if (this.y != v.y) return false;
        if (this.width != v.width) return false;
        if (this.height != v.height) return false;
        return true;
    }

    /**
     * Starts from x times 31, folds in y and then width through combineStringHash with 31, and
     * adds height at the end.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.x) * 31;
        result = StringHelpers.combineStringHash(this.y, result, 31);
        result = StringHelpers.combineStringHash(this.width, result, 31);
        return Integer.hashCode(this.height) + result;
    }

    public final String toString() {
        return StringHelpers.intPairBuilder(this.x, this.y, "ViewPort(x=", ", y=", ", width=").append(this.width).append(", height=").append(this.height).append(")").toString();
    }
}
