/*
 * Immutable pair of playback speed and pitch, both required to be positive. DEFAULT is speed 1 and
 * pitch 1, and FIELD_SPEED and FIELD_PITCH are the base-36 keys "0" and "1".
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
   public static final PlaybackParameters DEFAULT;
   public static final String FIELD_PITCH;
   public static final String FIELD_SPEED;
   public final float pitch;
   public final float speed;
   public final int speedThousandths;

   static {
      DEFAULT = new PlaybackParameters(1.0F);
      String deviceInfo = AtomTypeNames.DEVICE_INFO;
      FIELD_SPEED = Integer.toString(0, 36);
      FIELD_PITCH = Integer.toString(1, 36);
   }

   public PlaybackParameters(float speed) {
      this(speed, 1.0F);
   }

   /**
    * Both checks also reject NaN, since NaN > 0 is false, which keeps the float comparisons in
    * equals meaningful.
    */
   public PlaybackParameters(float speed, float pitch) {
      boolean valid;
      if(speed > 0.0F) {
         valid = true;
      } else {
         valid = false;
      }

      Assertions.checkArgument(valid);
      if(pitch > 0.0F) {
         valid = true;
      } else {
         valid = false;
      }

      Assertions.checkArgument(valid);
      this.speed = speed;
      this.pitch = pitch;
      // Speed scaled to thousandths and rounded: 1.5 gives 1500, and 0.3333 gives 333.
      this.speedThousandths = Math.round(speed * 1000.0F);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         return true;
      } else if(other != null && PlaybackParameters.class == other.getClass()) {
         PlaybackParameters that = (PlaybackParameters)other;
         // Only speed and pitch count here; speedThousandths is derived and left out, which
         // matches hashCode.
         if(this.speed != that.speed || this.pitch != that.pitch) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return (527 + Float.floatToRawIntBits(this.speed)) * 31 + Float.floatToRawIntBits(this.pitch);
   }

   @Override
   public final String toString() {
      // Locale.US fixes the decimal point, so speed 1.25 prints as 1.25 whatever the default
      // locale is.
      Locale locale = Locale.US;
      Float speedValue = Float.valueOf(this.speed);
      Float pitchValue = Float.valueOf(this.pitch);
      Object[] args = new Object[]{speedValue, pitchValue};
      String deviceInfo = AtomTypeNames.DEVICE_INFO;
      return String.format(locale, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
   }
}
