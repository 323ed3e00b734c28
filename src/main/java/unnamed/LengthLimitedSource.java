/*
 * Wraps a byte source and checks that exactly expectedLength bytes come through it. Each read adds
 * the delegate's count to bytesReceived. Ending early, or going past the length, raises an
 * IOException, which sneakyThrow passes through unchecked. With truncateReads, each request is
 * clamped to the bytes still due, and a read at the exact length returns -1 without touching the
 * delegate.
 */
package unnamed;

import java.io.IOException;

/**
 * Forwarding source that fails when the delegate delivers fewer or more bytes
 * than the expected length.
 */
public final class LengthLimitedSource extends ForwardingSource {
   public final long       expectedLength;
   public final boolean    truncateReads;
   public long             bytesReceived;

   public LengthLimitedSource(ByteSourceStream abstractSource, long length, boolean truncateReads) {
      super(abstractSource);
      this.expectedLength = length;
      this.truncateReads  = truncateReads;
   }

   @Override
   public final long read(long j, Buffer2 buffer) {
      // Once past the length, only a zero-byte read is requested, so the check below throws again.
      if (this.bytesReceived > this.expectedLength) {
         j = 0L;
      } else if (truncateReads) {
         long remaining = this.expectedLength - this.bytesReceived;
         if (remaining == 0L) {
            return -1L;
         }

         j = Math.min(j, remaining);
      }

      j = delegate.read(j, buffer);

      if (j != -1L) {
         this.bytesReceived += j;
      }

      if (this.bytesReceived < this.expectedLength && j == -1L || this.bytesReceived > this.expectedLength) {
         if (j > 0L && this.bytesReceived > this.expectedLength) {
            // Example: expectedLength 100, 95 bytes received before this call and 9 read now gives
            // bytesReceived 104 and extra 4, so a 9-byte buffer keeps its first 5 bytes before the
            // exception.
            final long extraLength = this.bytesReceived - this.expectedLength;
            final long startOffset = buffer.size - extraLength;
            final Buffer2 bufCopy = new Buffer2();
            bufCopy.writeAll(buffer);
            buffer.write(startOffset, bufCopy);
            bufCopy.skip(bufCopy.size);
         }

         throw sneakyThrow(new IOException(
            "expected " + this.expectedLength + " bytes but got " + this.bytesReceived
         ));
      } else {
         return j;
      }
   }

   // Throws a checked exception from a method that does not declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
