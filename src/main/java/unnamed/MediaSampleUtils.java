/*
 * Static helpers that map codec enums to stream types, join buffers into one packet with a 4-byte
 * start code before each, and concatenate byte arrays in fixed-size batches.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Media sample utilities
 */
public abstract class MediaSampleUtils {
    public static final StreamType mapVideoCodec(VideoCodec video) {
        // The mapping follows enum ordinal, so reordering VideoCodec constants changes the result.
        // Unmapped codecs call Logger2.fail, and null is returned if that call does not throw.
        int v = video.ordinal();

        switch (v) {
            case 0:
                return StreamType.AVC;
            case 1:
                return StreamType.HEVC;
            default:
                Logger2.fail(HashUtils.concat("Unsupported codec: ", video.name()));
                return null;
        }
    }

    public static final StreamType mapAudioCodec(AudioCodec audio) {
        int ak = audio.ordinal();

        switch (ak) {
            // Ordinals 1 and 3 both map to AAC; ordinal 0 is unsupported, like any unlisted value.
            case 1:
            case 3:
                return StreamType.AAC;
            case 2:
                return StreamType.OPUS;
            default:
                Logger2.fail(HashUtils.concat("Unsupported codec: ", audio.name()));
                return null;
        }
    }

    public static final ByteBuffer packBuffers(ArrayList<ByteBuffer> buffers, Action2 r) {
        int i = 4;
        int sz = 0;
        for (ByteBuffer m: buffers)
            sz+=m.remaining();

        // For example, buffers of 10 and 6 bytes need 16 + 2*4 = 24 bytes, plus any prefix from r.
        sz+=(buffers.size()*i); // 4 bytes per start code

        // r may supply a leading buffer; its remaining bytes are copied first into a larger
        // allocation.
        ByteBuffer pack = (ByteBuffer) r.invoke();
        if (pack != null) {
            ByteBuffer alloc = ByteBuffer.allocate(pack.remaining()+sz);
            alloc.put(pack);
            pack = alloc;
        } else {
            pack = ByteBuffer.allocate(sz);
        }

        for (ByteBuffer m: buffers) {
            pack.putInt(1); // start code 0x00000001
            // put(m) advances each input buffer to its limit, so callers see those buffers
            // consumed.
            pack.put(m);
        }

        pack.flip();
        return pack;
    }

    /**
     * Concatenates the byte arrays of each group of [batch] items.
     */
    public static final ArrayList concatenateGroups(int batch, ArrayList input) {
        // For example, five arrays with batch 2 give groups of 2, 2 and 1, so three merged arrays.
        ArrayList<List<byte[]>> groups =
                ListUtils.chunked(input, batch);

        ArrayList out = new ArrayList<>(ListUtils.sizeHint(groups, 10));

        for (List<byte[]> g: groups) {
            int sum = 0;

            for (byte[] h: g)
                sum+=h.length;

            ByteBuffer merged = ByteBuffer.allocate(sum);

            for (byte[] h: g) {
                merged.put(h);
            }

            out.add(MediaBufferUtils.toByteArray(merged));
        }

        return out;
    }
}
