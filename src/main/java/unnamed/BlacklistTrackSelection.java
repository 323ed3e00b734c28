/*
 * Track selection that keeps its current track until that track is blacklisted, then switches to
 * another allowed track; it reports no selection data and reason 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class BlacklistTrackSelection extends BaseTrackSelection {

   /**
    * Starts at 0, the first track of the group.
    */
   public int selectedIndex;

   @Override
   public final void updateSelection(long positionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunk[] chunkIterators) {
      long now = SystemClock.elapsedRealtime();
      // Nothing changes while the current track is allowed, even if a higher-index track is
      // allowed too.
      if (!this.isBlacklisted(now, this.selectedIndex)) {
         return;
      }
      // Pick the last track that is not blacklisted.
      for (int i = this.length - 1; i >= 0; i--) {
         if (!this.isBlacklisted(now, i)) {
            this.selectedIndex = i;
            return;
         }
      }
      // Reached only when every track is blacklisted at this moment.
      StateChecks.throwIllegalState();
   }

   @Override
   public final Object getSelectionData() {
      return null;
   }

   @Override
   public final int getSelectedIndex() {
      return this.selectedIndex;
   }

   @Override
   public final int getSelectionReason() {
      return 0;
   }

   public BlacklistTrackSelection(TrackGroup trackGroup, int[] tracks) {
      super(trackGroup, tracks);
   }
}
