/*
 * Reads bytes into Buffer2 segments from a RandomAccessStore that other readers may share,
 * starting at a given offset and moving its own position forward. Each read does its seek and read
 * under the store's monitor. close lowers the store's open count under the store's lock. The
 * underlying file is closed only when that count reaches zero and the store is already marked
 * closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileChannelSource implements ByteSourceStream {
   public final RandomAccessStore file;
   /**
    * This is the next file offset to read. Only a successful read moves it, by the number of bytes
    * returned.
    */
   public long position;
   public boolean closed;

   public FileChannelSource(RandomAccessStore file, long position) {
      this.file = file;
      this.position = position;
   }

   @Override
   public final Timeout2 timeout() {
      return Timeout2.NONE;
   }

   @Override
   public final void close() throws IOException {
      RandomAccessStore store = this.file;
      // A second close does nothing, so the store's count is lowered only once per source.
      if (!this.closed) {
         boolean shouldClose = false;
         this.closed = true;
         ReentrantLock lock = store.lock;
         lock.lock();

         try {
            --store.openCount;
            // The decision is made under the lock. The file itself is closed after unlocking,
            // under the same monitor that reads hold, so it waits for any seek and read already in
            // progress.
            if (store.openCount == 0) {
               if (store.closed) {
                  shouldClose = true;
               }
            }
         } finally {
            lock.unlock();
         }

         if (shouldClose) {
            synchronized (store) {
               store.file.close();
            }
         }
      }
   }

   @Override
   public final long read(long byteCount, Buffer2 sink) {
      try {
         sink.getClass();
         if (!this.closed) {
            RandomAccessStore store = this.file;
            long start = this.position;
            if (byteCount >= 0L) {
               // end is exclusive: bytes from start up to end - 1 are wanted.
               long end = byteCount + start;
               long pos = start;
               long result;

               while(true) {
                  if (pos < end) {
                     Segment tail = sink.writableSegment(1);
                     byte[] data = tail.data;
                     int limit = tail.limit;
                     // Each pass fills at most the free room of the tail segment. For example,
                     // with 10000 bytes still wanted and limit 100, count is 8092, and the next
                     // pass gets a fresh segment.
                     int count = (int)Math.min(end - pos, (long)(8192 - limit));
                     int readCount;
                     // seek and read share the store's monitor, so another source on the same
                     // store can't move the file pointer between them.
                     synchronized(store) {
                        data.getClass();
                        store.file.seek(pos);
                        readCount = 0;

                        while(readCount < count) {
                           int read = store.file.read(data, limit + readCount, count - readCount);
                           // Short reads are retried until count bytes have arrived or the file
                           // ends.
                           if (read != -1) {
                              readCount += read;
                              continue;
                           }

                           // -1 marks end of file only when nothing was read yet
                           if (readCount == 0) {
                              readCount = -1;
                           }
                           break;
                        }
                     }

                     // -1 means the file ended before anything was read in this pass. Any other
                     // value is added to the segment, the position and the sink size.
                     if (readCount != -1) {
                        tail.limit += readCount;
                        long bytesRead = (long)readCount;
                        pos += bytesRead;
                        sink.size += bytesRead;
                        continue;
                     }

                     // An empty tail segment taken for this pass is popped and recycled, so the
                     // sink keeps no empty segment.
                     if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentPool.recycle(tail);
                     }

                     // End of file before any byte gives -1. Otherwise the bytes read so far are
                     // returned.
                     if (start == pos) {
                        result = -1L;
                        break;
                     }
                  }

                  // This is also reached once pos reaches end. For example, with start 0,
                  // byteCount 5000 and a 3000-byte file, the read returns 3000 and the next read
                  // returns -1.
                  result = pos - start;
                  break;
               }

               // -1 leaves position unchanged.
               if (result != -1L) {
                  this.position += result;
               }

               return result;
            }

            String message = "byteCount < 0: ";
            // A negative byteCount is reported with its value appended to the message.
            DispatchingAdapter.throwIllegalArgumentValue(StringHelpers.appendLong(byteCount, message));
            return 0L;
         }

         DispatchingAdapter.throwIllegalStateMessage("closed");
         return 0L;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked generic cast lets an IOException from seek or read pass out of read, which
      // declares no checked exception.
      throw (T) thrown;
   }

}
