package unnamed;

import java.util.ArrayList;

/**
 * Holds the SEI messages of a video track that arrive in decode order and hands them to the
 * consumer in presentation-time order: up to maxSize messages are held, and each one past that
 * hands on the earliest held.
 */
public final class SeiMessageQueue {
    public final TimestampedListener consumer;
    public final ArrayList<Long> times = new ArrayList<>();
    public final ArrayList<ByteReader> messages = new ArrayList<>();
    public int maxSize;

    public SeiMessageQueue(TimestampedListener consumer) {
        this.consumer = consumer;
    }

    /** Drops every held message; maxSize is set anew. */
    public void reset(int maxSize) {
        times.clear();
        messages.clear();
        this.maxSize = maxSize;
    }

    /** Sets how many messages are held (the stream's reorder depth) and hands on any past it. */
    public void setPreRollSamples(int maxSize) {
        this.maxSize = maxSize;
        while (messages.size() > maxSize) {
            consumer.onSample(times.remove(0), messages.remove(0));
        }
    }

    /** Takes a copy of the bytes left in data as the message at timeUs. */
    public void appendSample(long timeUs, ByteReader data) {
        byte[] copy = new byte[data.bytesLeft()];
        System.arraycopy(data.data, data.position, copy, 0, copy.length);
        int index = times.size();
        while (index > 0 && times.get(index - 1) > timeUs) {
            index--;
        }
        times.add(index, timeUs);
        messages.add(index, new ByteReader(copy));
        setPreRollSamples(maxSize);
    }
}
