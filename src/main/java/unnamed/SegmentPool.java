/*
 * Recycles byte segments through shards picked by thread id, each an AtomicReference to the head
 * of a singly linked free list. A caller claims a shard by swapping in the EMPTY_SEGMENT marker
 * and releases it by storing the new head. If the marker is already there, recycle drops the
 * segment and take allocates a fresh one, so neither ever waits.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
   public static final int shardCount;
   public static final AtomicReference[] pools;
   // marks a shard that another caller currently holds
   public static final Segment EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);

   public static final void recycle(Segment segment) {
      // Only detached segments, with no next or prev link, may be recycled, and shared segments
      // are not pooled.
      if (segment.next == null && segment.prev == null) {
         if (!segment.shared) {
            // shardCount is a power of two, so masking the thread id picks a shard; e.g. 8 shards
            // and thread id 13 give shard 5.
            int shard = (int)(Thread.currentThread().getId() & (long)(shardCount - 1));
            AtomicReference pool = pools[shard];
            Segment first = (Segment)pool.getAndSet(EMPTY_SEGMENT);
            if (first == EMPTY_SEGMENT) {
               return;
            }

            int byteCount;
            if (first != null) {
               // The head's limit holds the pool's running byte total at 8192 per segment, so a
               // shard stops accepting segments at 65536 bytes, i.e. eight segments.
               byteCount = first.limit;
            } else {
               byteCount = 0;
            }

            if (byteCount >= 65536) {
               pool.set(first);
               return;
            }

            segment.next = first;
            segment.pos = 0;
            segment.limit = byteCount + 8192;
            pool.set(segment);
         }

      } else {
         Failures.illegalArgument("Failed requirement.");
      }
   }

   public static final Segment take() {
      int shard = (int)(Thread.currentThread().getId() & (long)(shardCount - 1));
      AtomicReference pool = pools[shard];
      Segment first = (Segment)pool.getAndSet(EMPTY_SEGMENT);
      Segment empty = EMPTY_SEGMENT;
      if (first == empty) {
         first = new Segment();
      } else if (first == null) {
         pool.set((Object)null);
         first = new Segment();
      } else {
         pool.set(first.next);
         first.next = null;
         // limit is reset because while pooled it held the running total, not a data length.
         first.limit = 0;
      }

      return first;
   }

   static {
      // 2*cpus-1 is rounded down to a power of two; e.g. 4 processors give highestOneBit(7) = 4
      // shards.
      int highestOneBit = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
      shardCount = highestOneBit;
      AtomicReference[] references = new AtomicReference[highestOneBit];
      for (int i = 0; i < highestOneBit; i++) {
         references[i] = new AtomicReference<>();
      }
      pools = references;
   }
}
