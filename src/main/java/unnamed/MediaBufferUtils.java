/*
 * Big-endian byte conversion, stream reads and writes, and MediaCodec buffer slicing, along with a
 * few small helpers for hashing, timed execution and error text. All methods are static, and there
 * is no shared state. The two stream readers fill a fixed array through readFully and then decode
 * it, and writeInt encodes through intToBytes. toSample copies a MediaCodec.BufferInfo into an
 * AudioInfo, and sliceSample uses that AudioInfo's offset and size to cut a view out of the
 * codec's buffer.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.media.MediaCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class MediaBufferUtils {

    public static final int readUnsignedShort(InputStream input) throws IOException {
        input.getClass();
        byte[] buf = new byte[2];
        readFully(input, buf);
        // Masking with 255 stops sign extension, so bytes {0x12, 0x34} give 4660 and the result
        // always lies in 0..65535.
        int unsignedShort = (buf[0] & 255) << 8;
        int signedShort = buf[1] & 255;
        return unsignedShort | signedShort;
    }

    public static final int readInt(InputStream input) throws IOException {
        input.getClass();
        byte[] buf = new byte[4];
        readFully(input, buf);
        // Decodes big-endian, so {0, 0, 1, 0} gives 256.
        return bytesToInt32(buf);
    }

    public static final void readFully(InputStream input, byte[] buffer) throws IOException {
        input.getClass();
        int read;
        // A single read may return fewer bytes than asked for, so the loop advances by each count
        // until the array is full.
        for (int offset = 0; offset < buffer.length; offset += read) {
            read = input.read(buffer, offset, buffer.length - offset);
            // A -1 before the array is full is reported through StreamErrors.fail, and the loop
            // then stops.
            if (read == -1) {
                StreamErrors.fail("End of stream");
                break;
            }
        }
    }

    public static final byte[] intToBytes(int v) {
        byte[] bArr = new byte[4];
        // Big-endian, most significant byte first: 0x01020304 gives {1, 2, 3, 4}.
        bArr[0] = (byte) (v >>> 24);
        bArr[1] = (byte) (v >>> 16);
        bArr[2] = (byte) (v >>> 8);
        bArr[3] = (byte) v;
        return bArr;
    }

    public static final byte[] longToBytes(long v) {
        byte[] bArr = new byte[8];
        bArr[0] = (byte) (v >>> 56);
        bArr[1] = (byte) (v >>> 48);
        bArr[2] = (byte) (v >>> 40);
        bArr[3] = (byte) (v >>> 32);
        bArr[4] = (byte) (v >>> 24);
        bArr[5] = (byte) (v >>> 16);
        bArr[6] = (byte) (v >>> 8);
        bArr[7] = (byte) v;
        return bArr;
    }

    public static final boolean isKeyFrame(MediaCodec.BufferInfo info) {
        info.getClass();
        // Tests bit 0 of flags, which MediaCodec defines as BUFFER_FLAG_KEY_FRAME.
        return (info.flags & 1) != 0;
    }

    public static final Object runSuspending(Action2 block, ContextualCoroutine completion) {
        Object result = AsyncRunner2.withContext(IoDispatcher.INSTANCE, new CoroutineTask(block, (ContextualCoroutine) null, 5), completion);
        // If the block suspended, the suspension marker is passed back to the caller; otherwise
        // the call completes with the unit value.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : KotlinUnit.INSTANCE;
    }

    public static final int bytesToInt24(byte[] b) {
        b.getClass();
        int firstPart = (b[0] & 255) << 16;
        int secondPart = (b[1] & 255) << 8;
        int thirdPart = b[2] & 255;
        // Masked like the other decoders, so {0x01, 0x02, 0x03} gives 66051 and {0xFF, 0xFF, 0xFF}
        // gives 16777215, never a negative value.
        return firstPart | secondPart | thirdPart;
    }

    public static final int bytesToInt32(byte[] b) {
        b.getClass();
        int firstPart = (b[0] & 255) << 24;
        int secondPart = (b[1] & 255) << 16;
        int thirdPart = (b[2] & 255) << 8;
        int fourthPart = b[3] & 255;
        // The top byte lands in the sign bit, so {0xFF, 0xFF, 0xFF, 0xFE} decodes to -2.
        return firstPart | secondPart | thirdPart | fourthPart;
    }

    public static final void copyRange(ByteBuffer dest, ByteBuffer source, int offset, int size) {
        int oldLimit = source.limit();
        ((Buffer) source).position(offset);
        ((Buffer) source).limit(offset + size);
        // Copies exactly size bytes from source index offset. The source limit is restored
        // afterwards, but its position is left at offset + size.
        dest.put(source);
        ((Buffer) source).limit(oldLimit);
    }

    // Skips a leading Annex B start code (00 00 00 01 or 00 00 01) if present.
    public static final ByteBuffer stripStartCode(ByteBuffer buffer) {
        buffer.getClass();
        // Works on a duplicate, so the caller's position and limit stay unchanged. The checks use
        // absolute indices 0 to 3 rather than the current position.
        ByteBuffer b = buffer.duplicate();
        b.getClass();
        int pos = 0;
        // A buffer shorter than 4 bytes is never stripped, even when it is exactly 00 00 01.
        if (b.limit() >= 4) {
            if (b.get(0) == 0 && b.get(1) == 0 && b.get(2) == 0 && b.get(3) == 1) {
                pos = 4;
            } else if (b.get(0) == 0 && b.get(1) == 0 && b.get(2) == 1) {
                pos = 3;
            }
        }

        ((Buffer) b).position(pos);
        // The slice shares content with the input and starts just past the start code.
        ByteBuffer slice = b.slice();
        slice.getClass();
        return slice;
    }

    public static final ByteBuffer sliceSample(ByteBuffer buffer, AudioInfo info) {
        buffer.getClass();
        info.getClass();
        int offset = info.offset;

        // This changes the caller's buffer. The limit is set first, so a lower limit left by an
        // earlier slice doesn't stop the position. Any failure is ignored, and the slice then
        // covers whatever position and limit the buffer holds.
        try {
            ((Buffer) buffer).limit(offset + info.size);
            ((Buffer) buffer).position(offset);
        } catch (Exception e) {
        }
        // The slice's index 0 is buffer index offset, and it shares content with the caller's
        // buffer.
        ByteBuffer slice = buffer.slice();
        slice.getClass();
        return slice;
    }

    public static final void runWithTimeout(ThreadPoolExecutor executor, long timeout, Action2 block) {
        executor.getClass();

        try {
            // On a terminated or shut-down executor the block is not run at all.
            if (!executor.isTerminated() && !executor.isShutdown()) {
                Future future = executor.submit(new FunctionTask(0, block));
                // Blocks the caller for at most timeout milliseconds.
                future.get(timeout, TimeUnit.MILLISECONDS);
                return;
            }
        } catch (Exception e) {
            // Timeout, interruption and any exception thrown by the block all end here silently,
            // so callers cannot tell success from failure.
            return;
        }
    }

    public static final String md5Hex(String text) {
        String hex;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.getClass();
            byte[] bytes = text.getBytes(Charsets2.utf8);
            bytes.getClass();
            byte[] hash = digest.digest(bytes);
            hash.getClass();
            // Joins the digest bytes with an empty separator, mapping each byte through
            // ResultMapper(9).
            hex = ArrayUtils.joinToString(hash, "", new ResultMapper(9), 30);
        } catch (NoSuchAlgorithmException e) {
            // Returns an empty string when the platform offers no MD5.
            hex = "";
        }
        return hex;
    }

    public static final void writeShort(int v, OutputStream os) {
        try {
            os.getClass();
            // Writes only the low 16 bits, high byte first: 0x1234 becomes {0x12, 0x34}.
            os.write(new byte[]{(byte) (v >>> 8), (byte) v});
        } catch (Throwable throwable) {
            // rethrow lets a checked IOException leave this method even though it declares none.
            throw rethrow(throwable);
        }
    }

    public static final void writeInt(int v, OutputStream os) {
        try {
            os.getClass();
            os.write(intToBytes(v));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final String errorMessage(Throwable error) {
        error.getClass();
        String message = error.getMessage();
        if (message == null) {
            message = "";
        }

        // A null or empty message falls back to the class's simple name, so new IOException()
        // yields "IOException".
        message = message.length() == 0 ? error.getClass().getSimpleName() : message;
        return message;
    }

    public static byte[] toByteArray(ByteBuffer buffer) {
        // The limit is read from the original buffer, and the copy then spans index 0 to that
        // limit regardless of the current position; the caller's buffer is left untouched.
        int limit = buffer.limit();
        buffer.getClass();
        ByteBuffer copy = buffer.duplicate();
        ((Buffer) copy).position(0);
        ((Buffer) copy).limit(limit);
        int remaining = copy.remaining();
        byte[] ret = new byte[remaining];
        copy.get(ret);
        return ret;
    }

    public static final AudioInfo toSample(MediaCodec.BufferInfo info) {
        info.getClass();
        int offset = info.offset;
        int size = info.size;
        long presentationTimeUs = info.presentationTimeUs;
        // The key-frame flag is derived here, but the raw flags are also kept in full.
        boolean isKeyFrame = isKeyFrame(info);
        int flags = info.flags;
        return new AudioInfo(offset, size, presentationTimeUs, isKeyFrame, flags);
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without being declared; the
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
