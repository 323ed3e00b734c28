/*
 * Mutable holder for a project canvas's pixel size, aspect ratio and background colour hex, with
 * equality, hashing and text all built from those four fields.
 */
package unnamed;

public final class ProjectCanvas {
    public int width;
    public int height;
    public PhotoAspectRatio aspect;
    public String backgroundHex;

    public ProjectCanvas(int width, int height, PhotoAspectRatio aspectRatio, String str) {
        this.width = width;
        this.height = height;
        this.aspect = aspectRatio;
        this.backgroundHex = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectCanvas)) {
            return false;
        }
        ProjectCanvas canvas2 = (ProjectCanvas) obj;
        // Aspect is compared by identity, while backgroundHex goes through Intrinsics.areEqual,
        // which also treats two nulls as equal.
        return this.width == canvas2.width && this.height == canvas2.height && this.aspect == canvas2.aspect && Intrinsics.areEqual(this.backgroundHex, canvas2.backgroundHex);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing calls hashCode on backgroundHex and aspect directly, so both must be non-null
        // here; because the fields are mutable, changing one alters the hash of a canvas already
        // held in a hash-based collection.
        return this.backgroundHex.hashCode() + ((this.aspect.hashCode() + StringHelpers.combineStringHash(this.height, Integer.hashCode(this.width) * 31, 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.width;
        int i2 = this.height;
        PhotoAspectRatio aspectRatio = this.aspect;
        String str = this.backgroundHex;
        return StringHelpers.startBuilder(i, i2, "Canvas(width=", ", height=", ", aspect=").append(aspectRatio).append(", backgroundHex=").append(str).append(")").toString();
    }
}
