// Stand-in for the app's backend (see the README, "Stand-ins"): a live HLS audio stream (the TV
// station's, and each running Live's), made on request: a sliding media playlist of packed-audio
// MP3 segments of silence.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * One live stream that began at a given time. Segment n holds the audio from n segment lengths
 * after the stream's origin, WINDOW segments before its start, so a new stream's playlist is
 * already full. Each segment is an ID3 tag with the HLS packed-audio timestamp (PRIV
 * com.apple.streaming.transportStreamTimestamp, 90 kHz) followed by MPEG-1 Layer III frames
 * (48 kHz, mono, 64 kbit/s) whose side info and main data are zero, which decode as silence.
 */
public final class HlsStream {
    /** Segments listed in the playlist. */
    static final int WINDOW = 5;
    /** Frames a segment: 125 frames of 1152 samples at 48 kHz are 3 s. */
    static final int FRAMES = 125;
    static final long FRAME_US = 24_000;
    static final long SEGMENT_MS = FRAMES * FRAME_US / 1000;
    /** MPEG-1 Layer III, no CRC; 64 kbit/s, 48 kHz, no padding; mono, original. */
    static final byte[] HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x54, (byte) 0xC4};
    /** 144 * bitrate / sample rate. */
    static final int FRAME_BYTES = 144 * 64_000 / 48_000;

    final long originMs;

    /** A stream started at startedAtMs (wall clock). */
    public HlsStream(long startedAtMs) {
        this.originMs = startedAtMs - WINDOW * SEGMENT_MS;
    }

    /** Segments complete by nowMs. */
    long available(long nowMs) {
        return Math.max(0, (nowMs - originMs) / SEGMENT_MS);
    }

    /** The media playlist at nowMs: the newest WINDOW complete segments, named seg{n}.mp3. */
    public Resp playlist(long nowMs) {
        long end = available(nowMs);
        long first = Math.max(0, end - WINDOW);
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n")
                .append("#EXT-X-TARGETDURATION:").append((SEGMENT_MS + 999) / 1000).append('\n')
                .append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        for (long n = first; n < end; n++) {
            m3u8.append(String.format(java.util.Locale.ROOT, "#EXTINF:%.3f,\nseg%d.mp3\n", SEGMENT_MS / 1000.0, n));
        }
        return Resp.text(200, "application/vnd.apple.mpegurl", m3u8.toString()).header("Cache-Control", "no-cache");
    }

    /** The segment named name ("seg{n}.mp3"); 404 when there is no such complete segment. */
    public Resp segment(String name, long nowMs) {
        long n;
        try {
            n = name.startsWith("seg") && name.endsWith(".mp3") ? Long.parseLong(name.substring(3, name.length() - 4)) : -1;
        } catch (NumberFormatException e) {
            n = -1;
        }
        if (n < 0 || n >= available(nowMs)) throw new HttpError(404, "No such segment");
        ByteArrayOutputStream out = new ByteArrayOutputStream(64 + FRAMES * FRAME_BYTES);
        writeTimestampTag(out, n * FRAMES * FRAME_US * 90 / 1000 & ((1L << 33) - 1));
        byte[] frame = new byte[FRAME_BYTES];
        System.arraycopy(HEADER, 0, frame, 0, HEADER.length);
        for (int i = 0; i < FRAMES; i++) out.write(frame, 0, frame.length);
        return Resp.bytes("audio/mpeg", out.toByteArray());
    }

    /** An ID3v2.4 tag with one PRIV frame: the 33-bit MPEG-2 timestamp of the segment's first sample. */
    static void writeTimestampTag(ByteArrayOutputStream out, long ts90k) {
        byte[] owner = "com.apple.streaming.transportStreamTimestamp\0".getBytes(StandardCharsets.ISO_8859_1);
        int frameSize = owner.length + 8;
        int tagSize = 10 + frameSize;
        out.write(new byte[]{'I', 'D', '3', 4, 0, 0}, 0, 6);
        writeSynchsafe(out, tagSize);
        out.write(new byte[]{'P', 'R', 'I', 'V'}, 0, 4);
        writeSynchsafe(out, frameSize);
        out.write(0);
        out.write(0);
        out.write(owner, 0, owner.length);
        for (int shift = 56; shift >= 0; shift -= 8) out.write((int) (ts90k >>> shift) & 0xFF);
    }

    static void writeSynchsafe(ByteArrayOutputStream out, int size) {
        for (int shift = 21; shift >= 0; shift -= 7) out.write((size >>> shift) & 0x7F);
    }
}
