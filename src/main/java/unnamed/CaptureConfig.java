/*
 * Holds one capture configuration: command ids, a command selector and two filter lists. The
 * static initializer builds the shared defaults from code tables. combinedIds is a SessionCommands
 * over the extra codes plus the playback codes. defaultSelector is a CommandSet whose flags are
 * the codes in AudioPlayerHost.commandCodes.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.HashSet;

public final class CaptureConfig {
   public static final CommandSet defaultSelector;
   public static final SessionCommands combinedIds;
   public final SessionCommands ids;
   public final CommandSet selector;
   public final ImmutableList2 primaryFilter;
   public final ImmutableList2 secondaryFilter;

   public CaptureConfig(
      SessionCommands ids,
      CommandSet selector,
      ImmutableList2 primaryFilter,
      ImmutableList2 secondaryFilter
   ) {
      this.ids = ids;
      this.selector = selector;
      this.primaryFilter = primaryFilter;
      this.secondaryFilter = secondaryFilter;
   }

   static {
      HashSet playbackSet = new HashSet<>();
      ColumnBatch playbackCodes = CustomCommandDescriptor.playbackCodes;
      for (int i = 0; i < playbackCodes.size; i++) {
         int code = (Integer) playbackCodes.get(i);
         playbackSet.add(new CustomCommandDescriptor(code));
      }
      new SessionCommands(playbackSet);

      // extra codes first, then the playback codes
      HashSet combinedSet = new HashSet<>();
      ColumnBatch extraCodes = CustomCommandDescriptor.extraCodes;
      for (int i = 0; i < extraCodes.size; i++) {
         int code = (Integer) extraCodes.get(i);
         combinedSet.add(new CustomCommandDescriptor(code));
      }
      for (int i = 0; i < playbackCodes.size; i++) {
         int code = (Integer) playbackCodes.get(i);
         combinedSet.add(new CustomCommandDescriptor(code));
      }
      // The descriptors are collected in a HashSet, so the extra-then-playback insertion order
      // does not carry over to the set's iteration order.
      combinedIds = new SessionCommands(combinedSet);

      SparseBooleanArray flags = new SparseBooleanArray();
      for (int code : AudioPlayerHost.commandCodes) {
         StateChecks.check(!false);
         // SparseBooleanArray.append takes its fast path when keys arrive in ascending order.
         // Codes that arrive out of order are still placed in sorted position.
         flags.append(code, true);
      }
      Object defaultSet = CommandSet.EMPTY;
      StateChecks.check(!false);
      SparseBoolSet flagArray = new SparseBoolSet(flags);
      // The selector marks each code from AudioPlayerHost.commandCodes as true and nothing else.
      defaultSelector = new CommandSet(flagArray);
   }
}
