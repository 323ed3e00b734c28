/*
 * Holds one set of ten float photo-edit settings, with a shared table of the nine adjustable keys.
 * A caller builds a set either from all ten values or from seven values plus a bit mask that
 * zeroes some of them. Single values are then changed by key through setAdjustment, using the keys
 * listed in ADJUSTMENT_SPECS. Two sets are equal only when every field matches bit for bit, so
 * sets can be compared or used as map keys, though the fields other than warmthHighlights stay
 * mutable.
 */
package unnamed;

import java.util.List;

public final class Adjustments {
   /**
    * Nine specs, each with a key, a display label and a float: the first seven carry -1.0F and
    * vignette and grain carry 0.0F. Each key matches a case in setAdjustment; warmthHighlights has
    * no spec.
    */
   public static final List ADJUSTMENT_SPECS = ListUtils.listOf(new AdjustmentSpec[]{new AdjustmentSpec("brightness", "Brightness", -1.0F), new AdjustmentSpec("exposure", "Exposure", -1.0F), new AdjustmentSpec("contrast", "Contrast", -1.0F), new AdjustmentSpec("saturation", "Saturate", -1.0F), new AdjustmentSpec("vibrance", "Vibrance", -1.0F), new AdjustmentSpec("temperature", "Temp", -1.0F), new AdjustmentSpec("tint", "Tint", -1.0F), new AdjustmentSpec("vignette", "Vignette", 0.0F), new AdjustmentSpec("grain", "Grain", 0.0F)});
   public float brightness;
   public float exposure;
   public float contrast;
   public float saturation;
   public float vibrance;
   public float temperature;
   public float tint;
   /**
    * Final and absent from setAdjustment, so it keeps its constructor value for the life of the
    * object.
    */
   public final float warmthHighlights;
   public float vignette;
   public float grain;

   /**
    * Brightness, tint and warmthHighlights always start at 0. Each mask bit zeroes one argument: 2
    * exposure, 4 contrast, 8 saturation, 16 vibrance, 32 temperature, 256 vignette, 512 grain. For
    * example, mask 6 yields exposure 0 and contrast 0 whatever values were passed, and mask 0
    * keeps all seven.
    */
   public Adjustments(float exposure, float contrast, float saturation, float vibrance, float temperature, float vignette, float grain, int mask) {
      this(0.0F,
              (mask & 2) != 0 ? 0.0F : exposure,
              (mask & 4) != 0 ? 0.0F : contrast,
              (mask & 8) != 0 ? 0.0F : saturation,
              (mask & 16) != 0 ? 0.0F : vibrance,
              (mask & 32) != 0 ? 0.0F : temperature,
              (float)0,
              (float)0,
              (mask & 256) != 0 ? 0.0F : vignette,
              (mask & 512) != 0 ? 0.0F : grain
      );
   }

   /**
    * An unknown key, including "warmthHighlights", leaves the object unchanged without error.
    */
   public final void setAdjustment(String key, float value) {
      switch (key) {
         case "brightness":
            this.brightness = value;
            return;
         case "exposure":
            this.exposure = value;
            return;
         case "contrast":
            this.contrast = value;
            return;
         case "saturation":
            this.saturation = value;
            return;
         case "vibrance":
            this.vibrance = value;
            return;
         case "temperature":
            this.temperature = value;
            return;
         case "tint":
            this.tint = value;
            return;
         case "vignette":
            this.vignette = value;
            return;
         case "grain":
            this.grain = value;
         default:
            return;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof Adjustments)) {
         return false;
      } else {
         Adjustments other = (Adjustments) obj;
         // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, which keeps
         // equals in step with the Float.hashCode values used in hashCode.
         if (Float.compare(this.brightness, other.brightness) != 0) {
            return false;
         } else if (Float.compare(this.exposure, other.exposure) != 0) {
            return false;
         } else if (Float.compare(this.contrast, other.contrast) != 0) {
            return false;
         } else if (Float.compare(this.saturation, other.saturation) != 0) {
            return false;
         } else if (Float.compare(this.vibrance, other.vibrance) != 0) {
            return false;
         } else if (Float.compare(this.temperature, other.temperature) != 0) {
            return false;
         } else if (Float.compare(this.tint, other.tint) != 0) {
            return false;
         } else if (Float.compare(this.warmthHighlights, other.warmthHighlights) != 0) {
            return false;
         } else if (Float.compare(this.vignette, other.vignette) != 0) {
            return false;
         } else {
            return Float.compare(this.grain, other.grain) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from brightness's hash times 31 and passes each following field in declaration
      // order, with 31, through Registry.mixHash. Grain's hash is added last, so every field that
      // equals compares feeds the result.
      int hash = Registry.mixHash(Registry.mixHash(Registry.mixHash(Registry.mixHash(Registry.mixHash(Registry.mixHash(Registry.mixHash(Registry.mixHash(Float.hashCode(this.brightness) * 31, this.exposure, 31), this.contrast, 31), this.saturation, 31), this.vibrance, 31), this.temperature, 31), this.tint, 31), this.warmthHighlights, 31), this.vignette, 31);
      return Float.hashCode(this.grain) + hash;
   }

   @Override
   public final String toString() {
      float brightness = this.brightness;
      float exposure = this.exposure;
      float contrast = this.contrast;
      float saturation = this.saturation;
      float vibrance = this.vibrance;
      float temperature = this.temperature;
      float tint = this.tint;
      float vignette = this.vignette;
      float grain = this.grain;
      // Lists all ten fields in declaration order, warmthHighlights included.
      return "Adjustments(brightness=" + brightness + ", exposure=" + exposure + ", contrast=" + contrast + ", saturation=" + saturation + ", vibrance=" + vibrance + ", temperature=" + temperature + ", tint=" + tint + ", warmthHighlights=" + this.warmthHighlights + ", vignette=" + vignette + ", grain=" + grain + ")";
   }

   public Adjustments(
           float brightness,
           float exposure,
           float contrast,
           float saturation,
           float vibrance,
           float temperature,
           float tint,
           float warmthHighlights,
           float vignette,
           float grain) {
      this.brightness = brightness;
      this.exposure = exposure;
      this.contrast = contrast;
      this.saturation = saturation;
      this.vibrance = vibrance;
      this.temperature = temperature;
      this.tint = tint;
      this.warmthHighlights = warmthHighlights;
      this.vignette = vignette;
      this.grain = grain;
   }
}
