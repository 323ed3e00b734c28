/*
 * Rewrites project clips that point at CAF audio so they point at a 16-bit PCM WAV converted
 * beside the CAF. convertCafFiles walks every clip of every track, resolves the clip URI to a file
 * and calls caffToWav only when no usable WAV exists. caffToWav opens the CAF and hands it to
 * convertOpenCaf, which parses the CAF chunks, streams the samples into the WAV and then patches
 * its header. An exception on the way becomes a false result, so a bad file just leaves its clip
 * unchanged.
 */
package unnamed;

import android.net.Uri;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

/** Converts CAF audio sources to WAV files. */
public abstract class CafConverter {

  /**
   * Converts every clip whose source is a CAF file to a 16-bit PCM WAV next to it (same name,
   * .wav) and repoints the clip at it. An existing WAV of at least 100 bytes is reused. Returns
   * whether any clip was repointed. A CAF that can't be converted is left untouched. Only
   * uncompressed PCM ('lpcm') is supported.
   */
  public static boolean convertCafFiles(TimelineEditorActivity activity, Project project) {
    boolean changed = false;
    for (Object track : project.tracks) {
      for (Clip c : ((Track) track).clips) {
        SourceRef src = c.source;
        if (src == null) continue;
        String uri = src.uri;
        // Matching is case-insensitive, so ".CAF" also qualifies.
        String lower = uri.toLowerCase(Locale.ROOT);
        if (!StringUtil.endsWith(lower, ".caf", false)) continue;

        // An exception from parsing the URI is wrapped in a Failure and then turned into null, so
        // that clip is skipped instead of the loop aborting.
        Object pathResult = null;
        try {
          String path = Uri.parse(uri).getPath();
          if (path == null) path = "";
          pathResult = new File(path);
        } catch (Throwable t) {
          pathResult = new Failure(t);
        }
        if (pathResult instanceof Failure) pathResult = null;
        File caf = (File) pathResult;
        if (caf == null || !caf.exists()) continue;

        File dir = caf.getParentFile();
        String base = FileUtil.nameWithoutExtension(caf);
        File dest = new File(dir, base.concat(".wav"));

        // Starts true so that reusing an existing WAV still repoints the clip.
        boolean converted = true;
        if (!dest.exists() || dest.length() < 100) {
          Object convResult = null;
          try {
            convResult = caffToWav(caf, dest);
          } catch (Throwable t) {
            convResult = new Failure(t);
          }
          // A thrown conversion counts as false.
          Boolean res = Boolean.FALSE;
          if (convResult instanceof Failure) convResult = res;
          converted = ((Boolean) convResult).booleanValue();
        }
        if (!converted) continue;

        String newUri = Uri.fromFile(dest).toString();
        c.source = SourceRef.withUri(src, newUri);
        changed = true;
      }
    }
    return changed;
  }

  private static boolean caffToWav(File caf, File dest) {
    try {
      RandomAccessFile raf = new RandomAccessFile(caf, "r");
      boolean converted;
      try {
        converted = convertOpenCaf(raf, dest);
      } catch (Throwable e) {
        // Closes the file while keeping the first error, then rethrows it to the outer catch,
        // which returns false.
        CloseUtils.closeFinally(raf, e);
        throw e;
      }
      raf.close();
      return converted;
    } catch (Throwable t) {
      return false;
    }
  }

  /** Reads the CAF from {@code raf} and writes {@code dest}; returns false if it can't be converted. */
  private static boolean convertOpenCaf(RandomAccessFile raf, File dest) throws IOException {
    // A CAF begins with an 8-byte file header: the 4-byte type "caff" followed by version and
    // flags, which are read and ignored.
    byte[] buf8 = new byte[8];
    raf.readFully(buf8);
    String str = new String(buf8, 0, 4, Charsets2.ascii);
    if (!str.equals("caff")) return false;

    // These defaults stand if no 'desc' chunk comes before 'data'; isLpcm then stays false, so
    // such a file is rejected.
    double sampleRate = 44100.0;
    int channels = 1;
    int bitsPerSample = 16;
    boolean isLpcm = false;
    boolean isFloat = false;
    boolean isLittle = false;
    long dataStart = -1;
    long dataLen = -1;

    // Each chunk header is 12 bytes, a 4-byte type and an 8-byte big-endian size; the loop stops
    // when fewer than 12 bytes remain.
    while (true) {
      long pointer = raf.getFilePointer();
      long hdrEnd = pointer + 12;
      long fileLen = raf.length();
      if (hdrEnd > fileLen) break;

      byte[] cHdr = new byte[12];
      raf.readFully(cHdr);
      ByteBuffer cBb = ByteBuffer.wrap(cHdr).order(ByteOrder.BIG_ENDIAN);
      String cType = new String(cHdr, 0, 4, Charsets2.ascii);
      long cSize = cBb.getLong(4);

      if (cType.equals("desc")) {
        // The 'desc' body holds the sample rate as a double at 0, the format ID at 8, flags at 12
        // (bit 1 float, bit 2 little-endian), channels at 24 and bits per channel at 28; bytes
        // past 32 are skipped.
        byte[] desc = new byte[32];
        raf.readFully(desc);
        ByteBuffer db = ByteBuffer.wrap(desc).order(ByteOrder.BIG_ENDIAN);
        sampleRate = db.getDouble(0);
        String fmt = new String(desc, 8, 4, Charsets2.ascii);
        isLittle = (db.getInt(12) & 2) != 0;
        isFloat = (db.getInt(12) & 1) != 0;
        channels = db.getInt(24);
        bitsPerSample = db.getInt(28);
        isLpcm = fmt.equals("lpcm");
        if (cSize > 32) raf.seek(raf.getFilePointer() + cSize - 32);
      } else if (cType.equals("data")) {
        // 'data' starts with a 4-byte field before the PCM; a negative size runs to the end of the file.
        dataStart = raf.getFilePointer() + 4;
        dataLen = cSize < 0 ? (raf.length() - dataStart) : (cSize - 4);
        break;
      } else {
        // Another chunk with a negative size can't be skipped, so parsing stops with dataStart
        // still -1 and the file is rejected.
        if (cSize < 0) break;
        raf.seek(raf.getFilePointer() + cSize);
      }
    }

    if (!isLpcm || dataStart < 0 || channels <= 0 || bitsPerSample <= 0) return false;

    ByteOrder byteOrder = isLittle ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
    int bytesPerSample = bitsPerSample / 8;
    long blockAlignLong = (long) channels * bytesPerSample;
    // Both the read buffer (2048 source frames) and the write buffer (2048 frames of 16-bit
    // output) must fit in an int; for example 16-bit stereo gives 4 * 2048 = 8192 bytes each.
    if (blockAlignLong * 2048L > Integer.MAX_VALUE || (long) channels * 2L * 2048L > Integer.MAX_VALUE) {
      return false;
    }
    int blockAlign = (int) blockAlignLong;
    // throws on a zero block size, which rejects the file
    long frames = dataLen / blockAlign;

    RandomAccessFile out = new RandomAccessFile(dest, "rw");
    try {
      // Truncates any earlier WAV at dest, then reserves 44 zero bytes for the header, which can
      // only be filled once the sample byte count is known.
      out.setLength(0);
      byte[] wavHdr = new byte[44];
      out.write(wavHdr);

      raf.seek(dataStart);
      int readBufSize = 2048 * blockAlign;
      byte[] readBuf = new byte[readBufSize];
      ByteBuffer writeBuf = ByteBuffer.allocate(channels * 2 * 2048).order(ByteOrder.LITTLE_ENDIAN);
      long remaining = dataLen;
      while (remaining > 0) {
        long maxRead = Math.min(readBufSize, remaining);
        int n = raf.read(readBuf, 0, (int) maxRead);
        // Stops early if the file ends before the declared data length.
        if (n <= 0) break;
        remaining -= n;
        ByteBuffer src = ByteBuffer.wrap(readBuf, 0, n).order(byteOrder);
        ((Buffer) writeBuf).clear();
        int off = 0;
        // Each source sample, whatever its width, becomes one 16-bit little-endian output sample,
        // with channels kept interleaved as read.
        while (off + bytesPerSample <= n) {
          float s;
          if (isFloat && bitsPerSample == 32) {
            s = src.getFloat(off);
          } else if (isFloat && bitsPerSample == 64) {
            s = (float) src.getDouble(off);
          } else if (bitsPerSample == 16) {
            // For example -32768 gives -1.0, which is written back as -32767 after clamping and
            // scaling by 32767.
            s = src.getShort(off) / 32768f;
          } else if (bitsPerSample == 24) {
            // 24-bit samples are assembled by hand, and only the top byte is left unmasked so it
            // carries the sign: little-endian bytes FF FF 7F give 0x7FFFFF = 8388607, about +1.0.
            byte b0 = readBuf[off];
            byte b1 = readBuf[off + 1];
            byte b2 = readBuf[off + 2];
            int vL = (b0 & 0xFF) | ((b1 & 0xFF) << 8) | (b2 << 16);
            int vB = (b2 & 0xFF) | ((b1 & 0xFF) << 8) | (b0 << 16);
            s = (isLittle ? vL : vB) / 8388608f;
          } else if (bitsPerSample == 32) {
            s = src.getInt(off) / 2147483648f;
          } else {
            // Other widths, such as 8-bit, are written as silence.
            s = 0f;
          }
          writeBuf.putShort((short) (MathUtils2.clamp(s, -1f, 1f) * 32767f));
          // Flushes when the output buffer is full so it never overflows.
          if (writeBuf.remaining() < 2) {
            out.write(writeBuf.array(), 0, writeBuf.position());
            ((Buffer) writeBuf).clear();
          }
          off += bytesPerSample;
        }
        out.write(writeBuf.array(), 0, writeBuf.position());
      }

      // The RIFF size is the file length minus 8 and the data size is the length minus 44; the
      // byte rate is rate * channels * 2, e.g. 44100 Hz stereo gives 176400, and the block align
      // is channels * 2.
      long riffLen = out.length();
      long dataBytes = riffLen - 44;
      ByteBuffer lh = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
      byte[] riff = "RIFF".getBytes(Charsets2.utf8); lh.put(riff);
      lh.putInt((int)(riffLen - 8));
      byte[] wave = "WAVE".getBytes(Charsets2.utf8); lh.put(wave);
      byte[] fmt = "fmt ".getBytes(Charsets2.utf8); lh.put(fmt);
      lh.putInt(16);
      lh.putShort((short) 1);
      lh.putShort((short) channels);
      // A fractional sample rate is truncated to an int.
      lh.putInt((int) sampleRate);
      lh.putInt((int) sampleRate * channels * 2);
      lh.putShort((short) (channels * 2));
      lh.putShort((short) 16);
      byte[] data = "data".getBytes(Charsets2.utf8); lh.put(data);
      lh.putInt((int) dataBytes);
      out.seek(0);
      out.write(lh.array());
    } catch (Throwable e) {
      CloseUtils.closeFinally(out, e);
      // On failure the half-written WAV is deleted before the error is rethrown.
      dest.delete();
      throw e;
    }
    out.close();
    // A WAV of 100 bytes or less, meaning the header plus at most 56 sample bytes, is reported as
    // not converted.
    return dest.length() > 100;
  }
}
