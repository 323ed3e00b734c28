/*
 * An immutable value describing a media source: URI, kind, natural width and height, duration in
 * microseconds, rotation and name. equals, hashCode and toString cover all seven fields. The mask
 * constructor can replace chosen arguments with defaults, and withUri copies every field except
 * the URI.
 */
package unnamed;

public final class SourceRef {
   public final String uri;
   public final MediaKind2 type;
   public final int naturalWidth;
   public final int naturalHeight;
   public final long naturalDurationUs;
   public final int rotationDeg;
   public final String name;

   // Each set bit in defaultsMask replaces the matching argument with its default value.
   public SourceRef(String uri, MediaKind2 type, int naturalWidth, int naturalHeight, long naturalDurationUs, String name, int defaultsMask) {
      // Example: mask 20 (4|16) sets width and duration to 0 and keeps height and name. Rotation
      // is always 0 here, and the bits 1, 2 and 32 change nothing, so uri and type are always
      // taken as given.
      this(
         uri,
         type,
         (defaultsMask & 4) != 0 ? 0 : naturalWidth,
         (defaultsMask & 8) != 0 ? 0 : naturalHeight,
         (defaultsMask & 16) != 0 ? 0L : naturalDurationUs,
         0,
         (defaultsMask & 64) != 0 ? "" : name
      );
   }

   public SourceRef(String uri, MediaKind2 type, int naturalWidth, int naturalHeight, long naturalDurationUs, int rotationDeg, String name) {
      // uri, type and name must not be null; getClass throws NullPointerException on a null
      // reference.
      uri.getClass();
      type.getClass();
      name.getClass();
      this.uri = uri;
      this.type = type;
      this.naturalWidth = naturalWidth;
      this.naturalHeight = naturalHeight;
      this.naturalDurationUs = naturalDurationUs;
      this.rotationDeg = rotationDeg;
      this.name = name;
   }

   /**
    * newUri is checked for null by the constructor it is passed to.
    */
   public static SourceRef withUri(SourceRef ref, String newUri) {
      MediaKind2 type = ref.type;
      int width = ref.naturalWidth;
      int height = ref.naturalHeight;
      long durationUs = ref.naturalDurationUs;
      int rotation = ref.rotationDeg;
      String name = ref.name;
      ref.getClass();
      type.getClass();
      name.getClass();
      return new SourceRef(newUri, type, width, height, durationUs, rotation, name);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SourceRef)) {
         return false;
      } else {
         SourceRef that = (SourceRef)other;
         // uri and name are compared with Intrinsics.areEqual; type is compared by reference.
         if (!Intrinsics.areEqual(this.uri, that.uri)) {
            return false;
         } else if (this.type != that.type) {
            return false;
         } else if (this.naturalWidth != that.naturalWidth) {
            return false;
         } else if (this.naturalHeight != that.naturalHeight) {
            return false;
         } else if (this.naturalDurationUs != that.naturalDurationUs) {
            return false;
         } else if (this.rotationDeg != that.rotationDeg) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, that.name);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds in uri, type, width, height, duration, rotation and name, the same fields that
      // equals compares, so two equal refs produce the same hash.
      return this.name.hashCode() + StringHelpers.combineStringHash(
         this.rotationDeg,
         DrawableFactory.hashStep(
            StringHelpers.combineStringHash(this.naturalHeight, StringHelpers.combineStringHash(this.naturalWidth, (this.type.hashCode() + this.uri.hashCode() * 31) * 31, 31), 31),
            31,
            this.naturalDurationUs
         ),
         31
      );
   }

   @Override
   public final String toString() {
      return "SourceRef(uri="
         + this.uri
         + ", type="
         + this.type
         + ", naturalWidth="
         + this.naturalWidth
         + ", naturalHeight="
         + this.naturalHeight
         + ", naturalDurationUs="
         + this.naturalDurationUs
         + ", rotationDeg="
         + this.rotationDeg
         + ", name="
         + this.name
         + ")";
   }
}
