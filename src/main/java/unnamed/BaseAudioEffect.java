package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An audio processor whose subclass handles each input buffer in {@link #process} and writes its
 * result into the buffer {@link #prepareOutput} hands out; the output is taken by the sink through
 * {@link #getOutput}.
 */
public abstract class BaseAudioEffect implements AudioProcessor {
    private ByteBuffer buffer = EMPTY_BUFFER;
    private ByteBuffer outputBuffer = EMPTY_BUFFER;
    private boolean inputEnded;

    /** Handles one input buffer, consuming it. */
    public abstract void process(ByteBuffer input);

    @Override
    public final void queueInput(ByteBuffer input) {
        process(input);
    }

    /** A cleared output buffer of at least size bytes, which becomes the pending output. */
    public final ByteBuffer prepareOutput(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }

    @Override
    public final ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public boolean isEnded() {
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public void reset() {
        flush();
        buffer = EMPTY_BUFFER;
    }
}
