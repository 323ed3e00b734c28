/*
 * Each node is a run of ints: a count, the index of a string ending at this node or -1, then the
 * body, with child nodes appended after the parent's entries. A non-negative entry is a string's
 * index, while a child is referenced by its int offset negated. A positive count starts a select
 * node listing the distinct next bytes, a negative one a scan node listing that many shared bytes.
 * byteStrings must be sorted with indexes parallel to it, and nodeOffset gives where this node's
 * buffer starts in the whole output.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Writes a trie of sorted byte strings into a buffer of ints, one node per call.
 */
public abstract class NodeWriter {
   public static void writeTrieNode(long nodeOffset, Buffer2 node, int byteIndex, ArrayList byteStrings, int fromIndex, int toIndex, ArrayList indexes) {
      // Fails unless the range is non-empty and every string in it is at least byteIndex bytes
      // long.
      if (fromIndex < toIndex) {
         for (int k = fromIndex; k < toIndex; k++) {
            if (((ByteString) byteStrings.get(k)).size() < byteIndex) {
               Logger2.fail("Failed requirement.");
               return;
            }
         }

         ByteString from = (ByteString) byteStrings.get(fromIndex);
         ByteString to = (ByteString) byteStrings.get(toIndex - 1);
         int prefixIndex;
         if (byteIndex == from.size()) {
            // The first string ends here: remember its index and continue with the rest.
            prefixIndex = ((Number) indexes.get(fromIndex)).intValue();
            fromIndex++;
            from = (ByteString) byteStrings.get(fromIndex);
         } else {
            prefixIndex = -1;
         }

         if (from.getByte(byteIndex) != to.getByte(byteIndex)) {
            // Several distinct bytes at this position: write a select node.
            int choiceCount = 1;
            for (int k = fromIndex + 1; k < toIndex; k++) {
               if (((ByteString) byteStrings.get(k - 1)).getByte(byteIndex) != ((ByteString) byteStrings.get(k)).getByte(byteIndex)) {
                  choiceCount++;
               }
            }

            // Children start after this node's two header ints, its choiceCount bytes and
            // choiceCount entries; e.g. at nodeOffset 0 with an empty buffer and 3 choices they
            // start at int 8.
            long childNodesOffset = node.size / 4L + nodeOffset + 2L + choiceCount * 2;
            node.writeInt(choiceCount);
            node.writeInt(prefixIndex);

            for (int k = fromIndex; k < toIndex; k++) {
               byte rangeByte = ((ByteString) byteStrings.get(k)).getByte(byteIndex);
               if (k == fromIndex || rangeByte != ((ByteString) byteStrings.get(k - 1)).getByte(byteIndex)) {
                  node.writeInt(rangeByte & 0xff);
               }
            }

            Buffer2 childNodes = new Buffer2();
            int rangeEnd;
            for (; fromIndex < toIndex; fromIndex = rangeEnd) {
               byte rangeByte = ((ByteString) byteStrings.get(fromIndex)).getByte(byteIndex);
               int next = rangeEnd = fromIndex + 1;
               while (true) {
                  if (rangeEnd >= toIndex) {
                     rangeEnd = toIndex;
                     break;
                  }
                  if (rangeByte != ((ByteString) byteStrings.get(rangeEnd)).getByte(byteIndex)) {
                     break;
                  }
                  rangeEnd++;
               }

               // A run of one string that ends right after this byte needs no child, so its index
               // is written as the entry; e.g. "ab" alone under 'b' at byteIndex 1.
               if (next == rangeEnd && byteIndex + 1 == ((ByteString) byteStrings.get(fromIndex)).size()) {
                  node.writeInt(((Number) indexes.get(fromIndex)).intValue());
               } else {
                  node.writeInt((int) (childNodes.size / 4L + childNodesOffset) * -1);
                  writeTrieNode(childNodesOffset, childNodes, byteIndex + 1, byteStrings, fromIndex, rangeEnd, indexes);
               }
            }

            node.writeAll(childNodes);
            return;
         }

         // All strings share the next bytes: write a scan node.
         int min = Math.min(from.size(), to.size());
         int scanByteCount = 0;
         // Because the range is sorted, bytes shared by its first and last strings are shared by
         // all of them; e.g. "abc" and "abd" from byteIndex 0 give 2 scan bytes, then a select
         // node on 'c' and 'd'.
         for (int k = byteIndex; k < min && from.getByte(k) == to.getByte(k); k++) {
            scanByteCount++;
         }

         long childNodesOffset = node.size / 4L + nodeOffset + 2L + scanByteCount + 1L;
         node.writeInt(-scanByteCount);
         node.writeInt(prefixIndex);

         int scanEnd = byteIndex + scanByteCount;
         for (; byteIndex < scanEnd; byteIndex++) {
            node.writeInt(from.getByte(byteIndex) & 0xff);
         }

         if (fromIndex + 1 == toIndex) {
            if (scanEnd == ((ByteString) byteStrings.get(fromIndex)).size()) {
               node.writeInt(((Number) indexes.get(fromIndex)).intValue());
               return;
            }
            DispatchingAdapter.throwIllegalStateMessage("Check failed.");
            return;
         }

         Buffer2 childNodes = new Buffer2();
         node.writeInt((int) (childNodes.size / 4L + childNodesOffset) * -1);
         writeTrieNode(childNodesOffset, childNodes, scanEnd, byteStrings, fromIndex, toIndex, indexes);
         node.writeAll(childNodes);
         return;
      }
      Logger2.fail("Failed requirement.");
   }
}
