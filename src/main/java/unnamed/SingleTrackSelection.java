/*
 * Fixed track selection: updateSelection ignores all playback and buffer state, so the selected
 * index always stays 0, with reason 0 and no selection data.
 */
package unnamed;

import java.util.List;

public final class SingleTrackSelection extends TrackSelectionBase {
   public SingleTrackSelection(Shape trackGroup, int[] tracks) {
      super(trackGroup, tracks);
   }

   @Override
   public final void updateSelection(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunk[] mediaChunks) {
   }

   @Override
   public final int getSelectedIndex() {
      return 0;
   }

   @Override
   public final int getSelectionReason() {
      return 0;
   }

   @Override
   public final Object getSelectionData() {
      return null;
   }
}
