/*
 * Encodes Android bitmaps as frames of a looping GIF89a stream written to a buffered output. The
 * first encodeFrame call builds a median-cut palette from that frame unless colorTable is already
 * set, then writes the header with that single global table, and later frames reuse it. Each frame
 * is error-diffusion dithered to palette indices, with lookups memoized in colorCache, then
 * LZW-compressed through writeCode into length-prefixed sub-blocks. Checked I/O exceptions are
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class GifEncoder {
   public final BufferedOutputStream out;
   public final int width;
   public final int height;
   public final int delay;
   /**
    * Maps a 15-bit reduced RGB key to a palette index; it is never cleared, so its entries match
    * only the colorTable they were computed against.
    */
   public final HashMap colorCache;
   /**
    * Set once writeHeader has run, so the header and global table are written a single time,
    * before the first frame's data.
    */
   public boolean paletteWritten;
   /**
    * Global palette of up to 256 RGB values, null until buildPalette runs; calling buildPalette
    * with several frames beforehand makes encodeFrame use that shared table.
    */
   public int[] colorTable;

   /**
    * Writes nothing yet; the header waits for the first encodeFrame call so the palette can be
    * built first.
    */
   public GifEncoder(BufferedOutputStream out, int width, int height, int delay) {
      this.out = out;
      this.width = width;
      this.height = height;
      this.delay = delay;
      this.colorCache = new HashMap();
   }

   // Returns the 8-bit channel of an RGB value: 0 = red, 1 = green, 2 = blue.
   public static int channel(int rgb, int index) {
      // Subtraction binds tighter than the shift, so this is rgb >> (16 - index * 8), then masked;
      // index 1 shifts by 8.
      return rgb >> 16 - index * 8 & 255;
   }

   // Floyd-Steinberg dithering: adds weight/16 of the quantization error to a neighbouring pixel.
   public static final void addError(int x, int y, int width, int height, int[] errors, int errR, int errG, int errB, int dx, int dy, int weight) {
      int nx = x + dx;
      int ny = y + dy;
      // No ny >= 0 check is needed because every caller passes dy of 0 or 1. Integer division
      // truncates toward zero, so an error of 10 with weight 7 adds 4.
      if (nx >= 0 && nx < width && ny < height) {
         int i = (ny * width + nx) * 3;
         errors[i] += errR * weight / 16;
         errors[i + 1] += errG * weight / 16;
         errors[i + 2] += errB * weight / 16;
      }

   }

   // Appends an LZW code to the bit buffer (LSB first) and flushes complete bytes.
   public static final void writeCode(LongRef bitBuf, IntHolder bitCount, IntHolder codeSize, ByteArrayOutputStream lzwOut, int code) {
      // Codes fill from the low bits up; e.g. starting empty, the 9-bit code 256 gives bitCount 9,
      // one zero byte is written, and bitBuf keeps 1 with bitCount 1.
      bitBuf.value |= (long)code << bitCount.value;
      bitCount.value += codeSize.value;

      while(bitCount.value >= 8) {
         lzwOut.write((int)(bitBuf.value & 255L));
         bitBuf.value >>>= 8;
         bitCount.value -= 8;
      }

   }

   /**
    * Writes one graphic control extension, image descriptor and LZW image data, emitting the
    * header first if needed; the descriptor uses the bitmap's own size, not the screen size.
    */
   public final void encodeFrame(Bitmap bitmap) {
      try {
         int[] palette = this.colorTable;
         if (palette == null) {
            this.buildPalette(ListUtils.singletonList(bitmap));
            palette = this.colorTable;
         }

         if (!this.paletteWritten) {
            this.writeHeader(palette);
            this.paletteWritten = true;
         }

         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         int size = width * height;
         int[] pixels = new int[size];
         bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
         byte[] indices = new byte[size];
         // Diffused error per pixel, three ints each, filled ahead of the scan by addError.
         int[] errors = new int[size * 3];

         for(int y = 0; y < height; ++y) {
            for(int x = 0; x < width; ++x) {
               int pos = y * width + x;
               int pixel = pixels[pos];
               int errPos = pos * 3;
               // Adds the accumulated error to each channel and bounds the result to 0..255 before
               // matching.
               int r = MathUtils2.clamp((pixel >> 16 & 255) + errors[errPos], 0, 255);
               int g = MathUtils2.clamp((pixel >> 8 & 255) + errors[errPos + 1], 0, 255);
               int b = MathUtils2.clamp((pixel & 255) + errors[errPos + 2], 0, 255);
               // 15-bit key (5 bits per channel) for the nearest-color cache
               int key = r >> 3 << 10 | g >> 3 << 5 | b >> 3;
               // The key drops each channel's low three bits, so colors in the same cell reuse
               // whichever index was found first.
               Integer cached = (Integer)this.colorCache.get(key);
               int index;
               if (cached != null) {
                  index = cached.intValue();
               } else {
                  int bestDistance = Integer.MAX_VALUE;
                  index = 0;

                  // Linear search by squared RGB distance; the strict comparison keeps the lowest
                  // index on ties.
                  for(int j = 0; j < palette.length; ++j) {
                     int color = palette[j];
                     int dr = r - (color >> 16 & 255);
                     int dg = g - (color >> 8 & 255);
                     int db = b - (color & 255);
                     int distance = db * db + (dg * dg + dr * dr);
                     if (distance < bestDistance) {
                        bestDistance = distance;
                        index = j;
                     }
                  }

                  this.colorCache.put(key, index);
               }

               // The index fits a byte because the palette has at most 256 entries; it is read
               // back with & 255.
               indices[pos] = (byte)index;
               int color = palette[index];
               // Error is taken against the chosen palette color using the error-adjusted
               // channels, so earlier error keeps propagating.
               int errG = g - (color >> 8 & 255);
               int errB = b - (color & 255);
               int errR = r - (color >> 16 & 255);
               // Weights 7, 3, 5 and 1 over 16 go right, below-left, below and below-right, so
               // only pixels not yet visited in raster order receive error.
               addError(x, y, width, height, errors, errR, errG, errB, 1, 0, 7);
               addError(x, y, width, height, errors, errR, errG, errB, -1, 1, 3);
               addError(x, y, width, height, errors, errR, errG, errB, 0, 1, 5);
               addError(x, y, width, height, errors, errR, errG, errB, 1, 1, 1);
            }
         }

         OutputStream out = this.out;
         // Graphic control extension
         out.write(33);
         out.write(249);
         out.write(4);
         out.write(0);
         // The delay is divided by 10 for the centisecond field and floored at 2; e.g. 100 gives
         // 10, while 15 gives 1 which becomes 2.
         int delayCs = this.delay / 10;
         this.writeShort(delayCs < 2 ? 2 : delayCs);
         // Transparent index 0, ignored because the flag is clear, then the block terminator.
         out.write(0);
         out.write(0);
         // Image descriptor
         out.write(44);
         this.writeShort(0);
         this.writeShort(0);
         this.writeShort(width);
         this.writeShort(height);
         // Packed byte 0: no local color table and no interlace, so the global table applies.
         out.write(0);
         // LZW minimum code size
         out.write(8);
         // Minimum code size 8 makes 256 the clear code, 257 the end code and 258 the first free
         // code, with codes starting at 9 bits.
         IntHolder codeSize = new IntHolder();
         codeSize.value = 9;
         HashMap dictionary = new HashMap(4096);
         ByteArrayOutputStream lzwOut = new ByteArrayOutputStream();
         LongRef bitBuf = new LongRef();
         IntHolder bitCount = new IntHolder();
         writeCode(bitBuf, bitCount, codeSize, lzwOut, 256);
         int prefix = -1;
         int nextCode = 258;

         // Greedy LZW extends the prefix while prefix plus index is known; e.g. indices 5, 5, 5
         // emit 256, 5, 258, 257, where 258 stands for 5, 5.
         for(int i = 0; i < size; ++i) {
            int index = indices[i] & 255;
            if (prefix >= 0) {
               int key = prefix << 8 | index;
               Integer code = (Integer)dictionary.get(key);
               if (code != null) {
                  prefix = code;
                  continue;
               }

               writeCode(bitBuf, bitCount, codeSize, lzwOut, prefix);
               // Once nextCode reaches 4096, the next miss emits a clear code and resets the table
               // instead of adding an entry.
               if (nextCode < 4096) {
                  dictionary.put(key, nextCode);
                  ++nextCode;
                  // The code width grows once nextCode exceeds the current range, never past 12
                  // bits.
                  if (nextCode > 1 << codeSize.value && codeSize.value < 12) {
                     ++codeSize.value;
                  }
               } else {
                  // Dictionary full: emit a clear code and start over
                  writeCode(bitBuf, bitCount, codeSize, lzwOut, 256);
                  dictionary.clear();
                  codeSize.value = 9;
                  nextCode = 258;
               }
            }

            // The unmatched index starts a new string; on the first pixel this replaces the -1
            // sentinel.
            prefix = index;
         }

         // Flushes the pending string; skipped only for a frame with no pixels.
         if (prefix >= 0) {
            writeCode(bitBuf, bitCount, codeSize, lzwOut, prefix);
         }

         writeCode(bitBuf, bitCount, codeSize, lzwOut, 257);
         // Fewer than 8 bits remain after writeCode, so one zero-padded byte holds them.
         if (bitCount.value > 0) {
            lzwOut.write((int)(bitBuf.value & 255L));
         }

         byte[] data = lzwOut.toByteArray();
         int blockSize;
         // Splits data into sub-blocks of at most 255 bytes, each led by its length; e.g. 600
         // bytes become 255, 255 and 90.
         for(int i = 0; i < data.length; i += blockSize) {
            blockSize = Math.min(255, data.length - i);
            out.write(blockSize);
            out.write(data, i, blockSize);
         }

         // A zero-length block ends the image data.
         out.write(0);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void writeHeader(int[] colorTable) {
      try {
         OutputStream out = this.out;
         byte[] bytes = "GIF89a".getBytes(Charsets2.ascii);
         out.write(bytes);
         this.writeShort(this.width);
         this.writeShort(this.height);
         // 0xF7 sets the global table flag, 8-bit color resolution and a table of 2^(7+1) = 256
         // entries.
         out.write(247);
         // Background color index 0 and pixel aspect ratio 0.
         out.write(0);
         out.write(0);

         int i;
         for(i = 0; i < 256; ++i) {
            // Short tables are padded with black so exactly the 256 entries the packed byte
            // declares are written.
            int color = i < colorTable.length ? colorTable[i] : 0;
            out.write(color >> 16 & 255);
            out.write(color >> 8 & 255);
            out.write(color & 255);
         }

         // NETSCAPE2.0 application extension; sub-block id 1 with loop count 0 makes viewers
         // repeat the animation indefinitely.
         out.write(33);
         out.write(255);
         out.write(11);
         bytes = "NETSCAPE2.0".getBytes(Charsets2.ascii);
         out.write(bytes);
         out.write(3);
         out.write(1);
         this.writeShort(0);
         out.write(0);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Median-cut quantization of sampled pixels into at most 256 colors.
   public final void buildPalette(List frames) {
      // About 4000 pixels are sampled per frame; e.g. 100x100 gives step 2 and 5000 samples.
      // Masking with 0xFFFFFF drops alpha.
      List samples = new ArrayList();
      Iterator frameIterator = frames.iterator();

      while(frameIterator.hasNext()) {
         Bitmap frame = (Bitmap)frameIterator.next();
         int w = frame.getWidth();
         int h = frame.getHeight();
         int size = w * h;
         int[] pixels = new int[size];
         frame.getPixels(pixels, 0, w, 0, 0, w, h);
         int step = size / 4000;
         if (step < 1) {
            step = 1;
         }

         for(int i = 0; i < size; i += step) {
            samples.add(Integer.valueOf(pixels[i] & 16777215));
         }
      }

      // With no pixels at all the table is 256 zeros.
      if (samples.isEmpty()) {
         this.colorTable = new int[256];
         return;
      }

      List buckets = ListUtils.singletonList(new ArrayList(samples));

      // Each round splits the bucket whose widest channel has the largest range, earlier buckets
      // winning ties; it stops at 256 buckets or when no bucket holds two samples.
      while(buckets.size() < 256) {
         List splittable = new ArrayList();
         for(Object bucket : buckets) {
            if (((List)bucket).size() > 1) {
               splittable.add(bucket);
            }
         }

         Iterator candidates = splittable.iterator();
         Object best;
         if (!candidates.hasNext()) {
            best = null;
         } else {
            best = candidates.next();
            if (candidates.hasNext()) {
               int bestRange = ((Number)widestChannel((List)best).second).intValue();

               do {
                  Object candidate = candidates.next();
                  int range = ((Number)widestChannel((List)candidate).second).intValue();
                  if (bestRange < range) {
                     best = candidate;
                     bestRange = range;
                  }
               } while(candidates.hasNext());
            }
         }

         List widest = (List)best;
         if (widest == null) {
            break;
         }

         int channelIndex = ((Number)widestChannel(widest).first).intValue();
         if (widest.size() > 1) {
            // The bucket is sorted with a comparator built for the chosen channel before being cut
            // at its midpoint.
            ListSorter.sortWith(widest, new ChannelComparator(this, channelIndex));
         }

         int half = widest.size() / 2;
         List remaining = new ArrayList();
         for(Object bucket : buckets) {
            // Reference comparison drops exactly the split bucket even if another holds equal
            // values.
            if ((List)bucket != widest) {
               remaining.add(bucket);
            }
         }

         // Both halves are copied and appended; each holds at least one sample since the split
         // bucket had two or more.
         buckets = ListUtils.plus(remaining, (Iterable)ListUtils.listOf(new List[]{ListUtils.toMutableList((Collection)widest.subList(0, half)), ListUtils.toMutableList((Collection)widest.subList(half, widest.size()))}));
      }

      // Each bucket's mean becomes one entry in bucket order; slots past the bucket count stay 0.
      int[] colorTable = new int[256];
      int index = 0;

      for(Object bucket : buckets) {
         int next = index + 1;
         if (index < 0) {
            ListUtils.throwIndexOverflow();
            throw null;
         }

         List bucketColors = (List)bucket;
         long rSum = 0L;
         long gSum = 0L;
         long bSum = 0L;

         for(Number color : (List<Number>)bucketColors) {
            int value = color.intValue();
            rSum += (long)(value >> 16 & 255);
            gSum += (long)(value >> 8 & 255);
            bSum += (long)(value & 255);
         }

         int size = bucketColors.size();
         // Guards the division; buckets reaching this point are not empty.
         if (size < 1) {
            size = 1;
         }

         long count = size;
         // Integer division floors each mean; e.g. red values 10 and 13 give 11.
         colorTable[index] = (int)(rSum / count) << 16 | (int)(gSum / count) << 8 | (int)(bSum / count);
         index = next;
      }

      this.colorTable = colorTable;
   }

   /**
    * GIF stores 16-bit values little-endian; 300 writes 44 then 1.
    */
   public final void writeShort(int v) throws IOException {
      OutputStream out = this.out;
      out.write(v & 255);
      out.write(v >> 8 & 255);
   }

   // Returns (channel index, value range) of the channel with the widest spread.
   public static Pair2 widestChannel(List pixels) {
      // Starting at -1 lets channel 0 win when every range is 0, and strict > keeps the earlier
      // channel on ties.
      int bestWidth = -1;
      int bestChannel = 0;

      for(int ch = 0; ch < 3; ++ch) {
         int mn = 255;
         int mx = 0;

         for(Number n : (List<Number>)pixels) {
            int c = channel(n.intValue(), ch);
            if (c < mn) {
               mn = c;
            }

            if (c > mx) {
               mx = c;
            }
         }

         int w = mx - mn;
         if (w > bestWidth) {
            bestChannel = ch;
            bestWidth = w;
         }
      }

      // first holds the channel index and second its max-minus-min range, as buildPalette reads
      // them.
      return new Pair2(bestChannel, bestWidth);
   }

   /**
    * T is inferred as RuntimeException at each call and the cast is erased, so the original
    * checked exception propagates undeclared; callers write throw sneakyThrow(...) to satisfy
    * reachability.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
