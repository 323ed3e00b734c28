package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Reads a reader to its end, and finds and unescapes NAL units in H.26x byte streams. */
public final class IoUtils {
    /** The four-byte Annex B start code. */
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};

    private IoUtils() {
    }

    /** All the reader's text, lines joined with their line ends; closes the reader. */
    public static String readText(BufferedReader reader) {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[8192];
        try {
            try {
                int n;
                while ((n = reader.read(buf)) != -1) {
                    sb.append(buf, 0, n);
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return sb.toString();
    }

    public static String readAll(BufferedReader reader) {
        return readText(reader);
    }

    /** Forgets a start-code prefix seen at the end of the last chunk. */
    public static void clearPrefixFlags(boolean[] prefixFlags) {
        prefixFlags[0] = false;
        prefixFlags[1] = false;
        prefixFlags[2] = false;
    }

    public static void clearFlags(boolean[] prefixFlags) {
        clearPrefixFlags(prefixFlags);
    }

    /**
     * Offset of the next 00 00 01 prefix in data[start, end), or end when there is none. A prefix
     * begun in the previous chunk (remembered in prefixFlags) gives an offset before start.
     */
    public static int findNalStart(byte[] data, int start, int end, boolean[] prefixFlags) {
        int length = end - start;
        StateChecks.checkState(length >= 0);
        if (length == 0) {
            return end;
        }
        if (prefixFlags[0]) {
            clearPrefixFlags(prefixFlags);
            return start - 3;
        }
        if (length > 1 && prefixFlags[1] && data[start] == 1) {
            clearPrefixFlags(prefixFlags);
            return start - 2;
        }
        if (length > 2 && prefixFlags[2] && data[start] == 0 && data[start + 1] == 1) {
            clearPrefixFlags(prefixFlags);
            return start - 1;
        }
        for (int i = start + 2; i < end; i += 3) {
            if ((data[i] & 0xFE) != 0) {
                continue;
            }
            if (data[i - 2] == 0 && data[i - 1] == 0 && data[i] == 1) {
                clearPrefixFlags(prefixFlags);
                return i - 2;
            }
            i -= 2;
        }
        prefixFlags[0] = length > 2
                ? data[end - 3] == 0 && data[end - 2] == 0 && data[end - 1] == 1
                : length == 2 ? prefixFlags[2] && data[end - 2] == 0 && data[end - 1] == 1
                : prefixFlags[1] && data[end - 1] == 1;
        prefixFlags[1] = length > 1 ? data[end - 2] == 0 && data[end - 1] == 0 : prefixFlags[2] && data[end - 1] == 0;
        prefixFlags[2] = data[end - 1] == 0;
        return end;
    }

    public static int findStartCode(byte[] data, int start, int end, boolean[] prefixFlags) {
        return findNalStart(data, start, end, prefixFlags);
    }

    /** Drops the emulation prevention bytes (00 00 03) from data[0, length) in place; returns the new length. */
    public static int unescape(int length, byte[] data) {
        int out = 0;
        int zeros = 0;
        for (int i = 0; i < length; i++) {
            byte b = data[i];
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            data[out++] = b;
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out;
    }

    public static int unescapeLength(int length, byte[] data) {
        return unescape(length, data);
    }

    /**
     * Reads the H.265 sequence parameter set whose NAL header starts at offset (after the start
     * code), with media3's parser: the size goes to decodedWidth and decodedHeight, the bit depths
     * less 8 to cropLeft and cropTop (the reader adds 8 back), the pixel aspect ratio to
     * playbackSpeed and the reorder depth to maxInputSize; pcmEncoding and stereoMode stay -1
     * (no value).
     */
    public static SpsData parseSps(byte[] data, int offset, int limit, androidx.media3.container.NalUnitUtil.H265VpsData vpsData) {
        androidx.media3.container.NalUnitUtil.H265SpsData sps = androidx.media3.container.NalUnitUtil.parseH265SpsNalUnit(data, offset, limit, vpsData);
        SpsData out = new SpsData();
        androidx.media3.container.NalUnitUtil.H265ProfileTierLevel level = sps.profileTierLevel;
        if (level != null) {
            out.decoderConfig = new DecoderConfigRecord(level.generalProfileSpace, level.generalTierFlag, level.generalProfileIdc,
                    level.generalProfileCompatibilityFlags, level.constraintBytes, level.generalLevelIdc);
        }
        out.pcmEncoding = -1;
        out.stereoMode = -1;
        out.decodedWidth = sps.width;
        out.decodedHeight = sps.height;
        out.colorSpace = sps.colorSpace;
        out.colorRange = sps.colorRange;
        out.colorTransfer = sps.colorTransfer;
        out.cropLeft = sps.bitDepthLumaMinus8;
        out.cropTop = sps.bitDepthChromaMinus8;
        out.playbackSpeed = sps.pixelWidthHeightRatio;
        out.maxInputSize = sps.maxNumReorderPics;
        out.bitDepth = sps.bitDepthLumaMinus8;
        return out;
    }
}
