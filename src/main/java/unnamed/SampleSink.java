/*
 * Declares an index-based sink contract: reading and writing ByteBuffers, seeking, setting offset
 * and size, configuring and releasing slots, choosing a track, plus flush, reset and end checks;
 * implementations decide what each index addresses.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface SampleSink {
    Object getOutput();

    void readBuffer(int index, ByteBuffer buffer);

    void writeBuffer(int index, ByteBuffer buffer);

    void seekTo(int index, long from, long to);

    void setOffset(int index, int offset);

    void setSize(int index, int size);

    void flush();

    int read(int index, int offset, int length);

    void reset();

    Object getState();

    void selectTrack(int track);

    boolean isEnded();

    Object getData();

    void configure(int index, int offset, int size, int flags, int mode);

    void setMode(int mode);

    int getCount();

    void release(int index);

    int write(int index, int value);
}
