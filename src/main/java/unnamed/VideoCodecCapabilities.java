/*
 * Adapts an Android MediaCodecInfo's video capabilities to the ModelInfo interface, answering
 * size, alignment and bitrate questions by asking the platform VideoCapabilities object. The
 * constructor passes the codec info and name to the superclass, then reads the video capabilities
 * out of the data field that the superclass holds.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.util.Range;

public final class VideoCodecCapabilities extends AbstractPlayer implements ModelInfo {
   public static final ModelRegistry Companion = new ModelRegistry();
   public final MediaCodecInfo.VideoCapabilities videoCapabilities;

   public VideoCodecCapabilities(MediaCodecInfo info, String name) {
      super(info, name);
      // data must already hold a MediaCodecInfo.CodecCapabilities when the superclass constructor
      // returns; otherwise this cast fails.
      MediaCodecInfo.VideoCapabilities capabilities = ((MediaCodecInfo.CodecCapabilities)this.data).getVideoCapabilities();
      this.videoCapabilities = capabilities;
   }

   @Override
   public final Range getBitrateRange() {
      Range range = this.videoCapabilities.getBitrateRange();
      return range;
   }

   @Override
   public final int getHeightAlignment() {
      return this.videoCapabilities.getHeightAlignment();
   }

   @Override
   public final Range getHeightRangeFor(int width) {
      // Any error from the platform query, such as a width outside the supported range, leaves as
      // an IllegalArgumentException: one already of that type is rethrown as it is, and anything
      // else is wrapped.
      try {
         Range range = this.videoCapabilities.getSupportedHeightsFor(width);
         return range;
      } catch (Throwable e) {
         IllegalArgumentException argumentError;
         if (e instanceof IllegalArgumentException) {
            argumentError = (IllegalArgumentException)e;
         } else {
            argumentError = null;
         }

         throw argumentError == null ? new IllegalArgumentException(e) : argumentError;
      }
   }

   @Override
   public final Range getSupportedHeights() {
      Range range = this.videoCapabilities.getSupportedHeights();
      return range;
   }

   @Override
   public final Range getSupportedWidths() {
      Range range = this.videoCapabilities.getSupportedWidths();
      return range;
   }

   @Override
   public final Range getWidthRangeFor(int height) {
      // Uses the same error handling as getHeightRangeFor, with the roles of width and height
      // swapped.
      try {
         Range range = this.videoCapabilities.getSupportedWidthsFor(height);
         return range;
      } catch (Throwable e) {
         IllegalArgumentException argumentError;
         if (e instanceof IllegalArgumentException) {
            argumentError = (IllegalArgumentException)e;
         } else {
            argumentError = null;
         }

         throw argumentError == null ? new IllegalArgumentException(e) : argumentError;
      }
   }

   @Override
   public final int getWidthAlignment() {
      return this.videoCapabilities.getWidthAlignment();
   }

   @Override
   public final boolean isSizeSupported(int width, int height) {
      return this.videoCapabilities.isSizeSupported(width, height);
   }

   @Override
   public final boolean isSupported() {
      return true;
   }
}
