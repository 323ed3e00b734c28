package unnamed;

import java.util.Comparator;

/**
 * Orders RGB pixels by one 8-bit channel (0 red, 1 green, 2 blue), for the GIF encoder's median
 * cut of a colour bucket.
 */
public final class ChannelComparator implements Comparator<Object> {
    public final GifEncoder encoder;
    public final int channel;

    public ChannelComparator(GifEncoder encoder, int channel) {
        this.encoder = encoder;
        this.channel = channel;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(GifEncoder.channel(((Number) a).intValue(), channel), GifEncoder.channel(((Number) b).intValue(), channel));
    }
}
