/*
 * Holds seek points for one stream. The constructor derives a chunk header and a microsecond
 * duration from the stream header, and byteOffsets and frameIndices are parallel arrays of 512
 * entries, with pointCount telling whether any points exist. getSeekPoints turns a time into a
 * frame number, uses a floor search to find the indexed frame at or before it, and returns that
 * point, together with the next one when the target falls between points.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekTable {
   public long lastOffset;
   public int[] frameIndices;
   public final StreamHeader format;
   public final TrackOutput sink;
   public int pointCount;
   public final int header;
   public final long durationUs;
   public int searchHint;
   public int minIndex;
   public long[] byteOffsets;
   public int maxIndex;
   public int bytesPerFrame;
   public final int blockSize;
   public int cachedIndex;

   public SeekTable(int streamId, StreamHeader format, TrackOutput sink) {
      int length = format.length;
      this.format = format;
      int trackType = format.trackType();
      Checks.checkArgument(trackType == 1 || trackType == 2);
      int prefix = trackType == 2 ? 1667497984 : 1651965952;
      int tens = streamId / 10;
      // little-endian chunk id: the two digits of the stream number, then the type suffix
      int streamDigits = streamId % 10 + 48 << 8 | tens + 48;
      this.header = prefix | streamDigits;
      long scaledUs = format.scale * 1000000L;
      long rate = format.rate;
      String deviceInfo = AtomTypeNames.DEVICE_INFO;
      this.durationUs = AtomTypeNames.scaleLargeValue(length, scaledUs, rate, RoundingMode.DOWN);
      this.sink = sink;
      this.blockSize = trackType == 2 ? streamDigits | 0x62640000 : -1;
      this.lastOffset = -1L;
      this.byteOffsets = new long[512];
      this.frameIndices = new int[512];
      this.bytesPerFrame = length;
   }

   public final TimePosition getSeekPoint(int index) {
      long frameIndex = frameIndices[index];
      long frames = bytesPerFrame;
      // durationUs / frames is integer division: 10,000,000 µs over 300 frames gives 33,333 µs per
      // frame, so frame 30 maps to 999,990 µs; a bytesPerFrame of 0 throws ArithmeticException.
      long timeUs = durationUs / frames * frameIndex;
      long offset = byteOffsets[index];
      return new TimePosition(timeUs, offset);
   }

   public final KeyPair getSeekPoints(long timeUs) {
      // With no points indexed, both ends of the pair are time 0 at lastOffset.
      if (pointCount == 0) {
         TimePosition start = new TimePosition(0L, this.lastOffset);
         return new KeyPair(start, start);
      }

      long frames = bytesPerFrame;
      int targetFrame = (int) (timeUs / (this.durationUs / frames));
      int index = AtomTypeNames.binarySearchFloor(frameIndices, targetFrame, true, true);
      // An exact hit returns the same point as both bounds.
      if (frameIndices[index] == targetFrame) {
         TimePosition exact = getSeekPoint(index);
         return new KeyPair(exact, exact);
      }

      TimePosition before = getSeekPoint(index);
      int next = index + 1;
      // Otherwise the next entry becomes the upper bound if it lies inside the array, and the
      // lower point is used twice if it does not.
      if (next < byteOffsets.length) {
         return new KeyPair(before, getSeekPoint(next));
      }
      return new KeyPair(before, before);
   }
}
