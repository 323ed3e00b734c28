/*
 * Mutable settings for a gradient overlay: an on flag, start and end colour hex strings, an angle
 * and an opacity. Instances are compared, hashed and printed by value over all five fields.
 */
package unnamed;

public final class GradientOverlayFX {
   public boolean on;
   public String startHex;
   public String endHex;
   public float angle;
   public float opacity;

   public GradientOverlayFX(boolean on, String startHex, String endHex, float angle, float opacity) {
      this.on = on;
      this.startHex = startHex;
      this.endHex = endHex;
      this.angle = angle;
      this.opacity = opacity;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GradientOverlayFX)) {
         return false;
      } else {
         GradientOverlayFX that = (GradientOverlayFX) other;
         if (this.on != that.on) {
            return false;
         } else if (!Intrinsics.areEqual(this.startHex, that.startHex)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endHex, that.endHex)) {
            return false;
         } else if (Float.compare(this.angle, that.angle) != 0) {
            return false;
         } else {
            return Float.compare(this.opacity, that.opacity) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds on, startHex, endHex and angle in order with multiplier 31, then adds the opacity
      // hash. The fields are public and mutable, so editing an instance changes its hash while it
      // sits in a hash-based collection.
      int hash = Registry.mixHash(
         DataClassSupport.mixHash(DataClassSupport.mixHash(Boolean.hashCode(this.on) * 31, this.startHex, 31), this.endHex, 31),
         this.angle,
         31
      );
      return Float.hashCode(this.opacity) + hash;
   }

   @Override
   public final String toString() {
      return "GradientOverlayFX(on="
         + this.on
         + ", startHex="
         + this.startHex
         + ", endHex="
         + this.endHex
         + ", angle="
         + this.angle
         + ", opacity="
         + this.opacity
         + ")";
   }
}
