/*
 * Holds limits and ad settings for statuses: maximum video seconds, maximum photo bytes, the
 * reaction list and ad pacing values. DEFAULT holds the built-in values, and current is a volatile
 * static slot that starts as DEFAULT. Since every field is final, assigning a new instance to
 * current makes all its values visible to other threads together. equals, hashCode and toString
 * cover all eight fields.
 */
package unnamed;

import java.util.List;

public final class StatusConfig {
   /**
    * Values in constructor order: 60 video seconds, the photo byte cap, eight reaction strings,
    * ads enabled, adFrequency 4, adsMaxPerSession 5, photoAdMinDisplayMs 2500 and
    * videoAdSkipAfterMs 3000.
    */
   public static final StatusConfig DEFAULT = new StatusConfig(60, 12582912L, ListUtils.listOf(new String[]{"\u2764\ufe0f", "\ud83d\ude02", "\ud83d\ude2e", "\ud83d\ude22", "\ud83d\ude4f", "\ud83d\udc4f", "\ud83c\udf89", "\ud83d\udcaf"}), true, 4, 5, 2500L, 3000L);
   /**
    * Any code may replace this with another instance, and readers get whichever instance was last
    * written.
    */
   public static volatile StatusConfig current = StatusConfig.DEFAULT;
   public final int videoMaxSeconds;
   public final long photoMaxBytes;
   public final List reactions;
   public final boolean adsEnabled;
   public final int adFrequency;
   public final int adsMaxPerSession;
   public final long photoAdMinDisplayMs;
   public final long videoAdSkipAfterMs;

   public StatusConfig(int videoMaxSeconds, long photoMaxBytes, List reactions, boolean adsEnabled, int adFrequency, int adsMaxPerSession, long photoAdMinDisplayMs, long videoAdSkipAfterMs) {
      this.videoMaxSeconds = videoMaxSeconds;
      this.photoMaxBytes = photoMaxBytes;
      this.reactions = reactions;
      this.adsEnabled = adsEnabled;
      this.adFrequency = adFrequency;
      this.adsMaxPerSession = adsMaxPerSession;
      this.photoAdMinDisplayMs = photoAdMinDisplayMs;
      this.videoAdSkipAfterMs = videoAdSkipAfterMs;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StatusConfig)) {
         return false;
      } else {
         StatusConfig that = (StatusConfig)other;
         // Fields are compared in declaration order and the first mismatch returns false.
         // reactions goes through Equality.areEqual and the rest compare by value.
         if(this.videoMaxSeconds != that.videoMaxSeconds) {
            return false;
         } else if(this.photoMaxBytes != that.photoMaxBytes) {
            return false;
         } else if(!Equality.areEqual(this.reactions, that.reactions)) {
            return false;
         } else if(this.adsEnabled != that.adsEnabled) {
            return false;
         } else if(this.adFrequency != that.adFrequency) {
            return false;
         } else if(this.adsMaxPerSession != that.adsMaxPerSession) {
            return false;
         } else if(this.photoAdMinDisplayMs != that.photoAdMinDisplayMs) {
            return false;
         } else {
            return this.videoAdSkipAfterMs == that.videoAdSkipAfterMs;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Read from the innermost call outward: videoMaxSeconds times 31 starts the chain. Then
      // photoMaxBytes, reactions, adsEnabled, adFrequency, adsMaxPerSession and
      // photoAdMinDisplayMs are folded in with multiplier 31, and videoAdSkipAfterMs is added
      // last.
      return Long.hashCode(this.videoAdSkipAfterMs) + DrawableFactory.hashStep(StringHelpers.combineStringHash(this.adsMaxPerSession, StringHelpers.combineStringHash(this.adFrequency, HashUtils.combineBooleanHash(StringHelpers.combineListHash(DrawableFactory.hashStep(Integer.hashCode(this.videoMaxSeconds) * 31, 31, this.photoMaxBytes), 31, this.reactions), 31, this.adsEnabled), 31), 31), 31, this.photoAdMinDisplayMs);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("StatusConfig(videoMaxSeconds=");
      builder.append(this.videoMaxSeconds);
      builder.append(", photoMaxBytes=");
      builder.append(this.photoMaxBytes);
      builder.append(", reactions=");
      builder.append(this.reactions);
      builder.append(", adsEnabled=");
      builder.append(this.adsEnabled);
      builder.append(", adFrequency=");
      builder.append(this.adFrequency);
      builder.append(", adsMaxPerSession=");
      builder.append(this.adsMaxPerSession);
      // The last two fields and the closing parenthesis are appended by these two helper calls.
      DrawableFactory.appendAll(builder, ", photoAdMinDisplayMs=", this.photoAdMinDisplayMs, ", videoAdSkipAfterMs=");
      return StringHelpers.appendIntAndString(builder, this.videoAdSkipAfterMs, ")");
   }
}
