/*
 * Immutable width, height and format triple, compared by value, with a hash and a readable string
 * built from all three ints.
 */
package unnamed;

public final class InputConfigData {
    public final int width;
    public final int height;
    public final int format;

    public InputConfigData(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }


    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputConfigData)) {
            return false;
        }
        InputConfigData inputConfigData = (InputConfigData) other;
        return this.width == inputConfigData.width && this.height == inputConfigData.height && this.format == inputConfigData.format;
    }

    public final int hashCode() {
        // Combines width, then height, then format with a multiplier of 31, so swapping width and
        // height usually gives a different hash.
        return Integer.hashCode(this.format) + StringHelpers.combineStringHash(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    public final String toString() {
        return "InputConfigData(width=" + this.width + ", height=" + this.height + ", format=" + this.format + ")";
    }
}
