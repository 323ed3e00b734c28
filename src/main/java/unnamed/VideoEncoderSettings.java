/*
 * An immutable set of eleven video encoder values. UNSET is the default instance, and equals,
 * hashCode and toString each cover every field.
 */
package unnamed;

public final class VideoEncoderSettings {
   /**
    * UNSET uses -1 for most numbers, 1 for bitrateMode and 1.0 for the I-frame interval, so
    * UNSET.equals compares those exact values.
    */
   public static final VideoEncoderSettings UNSET = new VideoEncoderSettings(-1, 1, -1, -1, 1.0F, -1, -1, -1L, -1, -1, -1);
   public final int bitrate;
   public final int bitrateMode;
   public final int profile;
   public final int level;
   public final float iFrameIntervalSeconds;
   public final int operatingRate;
   public final int priority;
   public final long repeatPreviousFrameIntervalUs;
   public final int maxBFrames;
   public final int numNonBidirectionalTemporalLayers;
   public final int numBidirectionalTemporalLayers;

   public VideoEncoderSettings(int bitrate, int bitrateMode, int profile, int level, float iFrameIntervalSeconds, int operatingRate, int priority, long repeatPreviousFrameIntervalUs, int maxBFrames, int numNonBidirectionalTemporalLayers, int numBidirectionalTemporalLayers) {
      this.bitrate = bitrate;
      this.bitrateMode = bitrateMode;
      this.profile = profile;
      this.level = level;
      this.iFrameIntervalSeconds = iFrameIntervalSeconds;
      this.operatingRate = operatingRate;
      this.priority = priority;
      this.repeatPreviousFrameIntervalUs = repeatPreviousFrameIntervalUs;
      this.maxBFrames = maxBFrames;
      this.numNonBidirectionalTemporalLayers = numNonBidirectionalTemporalLayers;
      this.numBidirectionalTemporalLayers = numBidirectionalTemporalLayers;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof VideoEncoderSettings)) {
         return false;
      } else {
         VideoEncoderSettings that = (VideoEncoderSettings)o;
         if (this.bitrate != that.bitrate) {
            return false;
         } else if (this.bitrateMode != that.bitrateMode) {
            return false;
         } else if (this.profile != that.profile) {
            return false;
         } else if (this.level != that.level) {
            return false;
         } else if (this.iFrameIntervalSeconds != that.iFrameIntervalSeconds) {
            return false;
         } else if (this.operatingRate != that.operatingRate) {
            return false;
         } else if (this.priority != that.priority) {
            return false;
         } else if (this.repeatPreviousFrameIntervalUs != that.repeatPreviousFrameIntervalUs) {
            return false;
         } else if (this.maxBFrames != that.maxBFrames) {
            return false;
         } else if (this.numNonBidirectionalTemporalLayers != that.numNonBidirectionalTemporalLayers) {
            return false;
         } else {
            return this.numBidirectionalTemporalLayers == that.numBidirectionalTemporalLayers;
         }
      }
   }

   @Override
   public final int hashCode() {
      // 217 is 7×31, the seed multiplied once. For UNSET, head works out as 216×31+1=6697, then
      // 6697×31-1=207606, then 207606×31-1=6435785, then ×31=199509335.
      int head = ((((217 + this.bitrate) * 31 + this.bitrateMode) * 31 + this.profile) * 31 + this.level) * 31;
      // floatToIntBits hashes the float by its bit pattern; 1.0F becomes 1065353216. Overflow past
      // the int range wraps around, which is fine for a hash.
      int middle = (((Float.floatToIntBits(this.iFrameIntervalSeconds) + head) * 31 + this.operatingRate) * 31 + this.priority) * 31;
      long repeatInterval = this.repeatPreviousFrameIntervalUs;
      // The long is folded into an int by XOR of its upper and lower 32 bits, as Long.hashCode
      // does; -1L folds to 0.
      return (((middle + (int)(repeatInterval ^ repeatInterval >>> 32)) * 31 + this.maxBFrames) * 31 + this.numNonBidirectionalTemporalLayers) * 31
         + this.numBidirectionalTemporalLayers;
   }

   @Override
   public final String toString() {
      int bitrate = this.bitrate;
      int bitrateMode = this.bitrateMode;
      int profile = this.profile;
      int level = this.level;
      float iFrameIntervalSeconds = this.iFrameIntervalSeconds;
      int operatingRate = this.operatingRate;
      int priority = this.priority;
      long repeatPreviousFrameIntervalUs = this.repeatPreviousFrameIntervalUs;
      int maxBFrames = this.maxBFrames;
      int numNonBidirectionalTemporalLayers = this.numNonBidirectionalTemporalLayers;
      int numBidirectionalTemporalLayers = this.numBidirectionalTemporalLayers;
      // Produces text such as "VideoEncoderSettings{bitrate=-1, bitrateMode=1, …}", with the
      // fields in declaration order.
      StringBuilder builder = new StringBuilder("VideoEncoderSettings{bitrate=");
      builder.append(bitrate);
      builder.append(", bitrateMode=");
      builder.append(bitrateMode);
      builder.append(", profile=");
      builder.append(profile);
      builder.append(", level=");
      builder.append(level);
      builder.append(", iFrameIntervalSeconds=");
      builder.append(iFrameIntervalSeconds);
      builder.append(", operatingRate=");
      builder.append(operatingRate);
      builder.append(", priority=");
      builder.append(priority);
      builder.append(", repeatPreviousFrameIntervalUs=");
      builder.append(repeatPreviousFrameIntervalUs);
      builder.append(", maxBFrames=");
      builder.append(maxBFrames);
      builder.append(", numNonBidirectionalTemporalLayers=");
      builder.append(numNonBidirectionalTemporalLayers);
      builder.append(", numBidirectionalTemporalLayers=");
      builder.append(numBidirectionalTemporalLayers);
      builder.append("}");
      return builder.toString();
   }
}
