/*
 * Wraps an AudioPacket as a chunk for the StreamBufferReader. kind 0 reports AUDIO and every other
 * kind reports VIDEO. The constructor copies the packet's channel, timestamp and size into the
 * reader header, so later reads use the packet's data array and size directly.
 */
package unnamed;

import java.io.InputStream;

public final class MediaTrackSample extends StreamBufferReader {
    public final int kind;
    public final AudioPacket sample;

    public MediaTrackSample(final AudioPacket sample, final int channel, final int kind) {
        // The header type is 6 when kind is 1 and 7 for any other kind. This is chosen before the
        // null check on sample.
        super(new ChunkHeader(ChunkType.TYPE_0, (kind == 1) ? 6 : 7));
        this.kind = kind;
        if (sample == null) {
            throw new NullPointerException();
        }
        this.sample = sample;
        this.getReader().channel = channel;
        // The timestamp is narrowed to int by a cast.
        this.getReader().timestamp = (int)this.sample.timestamp;
        this.getReader().size = this.sample.size;
    }

    @Override
    public final int getLength() {
        // Both kinds report the packet's size.
        switch (this.kind) {
            case 0: {
                return this.sample.size;
            }
            default: {
                return this.sample.size;
            }
        }
    }

    @Override
    public final MediaKind getFormat() {
        switch (this.kind) {
            case 0: {
                return MediaKind.AUDIO;
            }
            default: {
                return MediaKind.VIDEO;
            }
        }
    }

    @Override
    public final void open(final InputStream inputStream) {
        int kind = this.kind;
        inputStream.getClass();
    }

    @Override
    public final byte[] getBuffer() {
        switch (this.kind) {
            case 0: {
                return this.sample.data;
            }
            default: {
                return this.sample.data;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                return "Audio, size: " + this.sample.size;
            }
            default: {
                return "Video, size: " + this.sample.size;
            }
        }
    }
}
