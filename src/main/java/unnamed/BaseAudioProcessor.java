package unnamed;

import java.nio.ByteBuffer;

/**
 * The app's audio processors' base on media3's BaseAudioProcessor, under the names its
 * subclasses override: configureInput configure, hasEnded isEnded, readOutput getOutput,
 * processInput queueInput, durationAfterProcessing the duration after processing, handleFlush
 * flush, handleEndOfInput end of input, handleReset reset, allocateOutput replaceOutputBuffer;
 * activeInputFormat is the input format in use.
 */
public abstract class BaseAudioProcessor extends androidx.media3.common.audio.BaseAudioProcessor {
    public AudioFormat2 activeInputFormat = AudioFormat2.NOT_SET;
    private AudioFormat2 pendingFormat = AudioFormat2.NOT_SET;

    /** Returns the output format for input of the format, or NOT_SET when nothing needs doing. */
    public abstract AudioFormat2 configureInput(AudioFormat2 format) throws AudioFormatException;

    public abstract void processInput(ByteBuffer input);

    public boolean hasEnded() {
        return super.isEnded();
    }

    public ByteBuffer readOutput() {
        return super.getOutput();
    }

    public long durationAfterProcessing(long durationUs) {
        return durationUs;
    }

    public void handleFlush() {
    }

    public void handleEndOfInput() {
    }

    public void handleReset() {
    }

    public final ByteBuffer allocateOutput(int size) {
        return replaceOutputBuffer(size);
    }

    @Override
    protected final androidx.media3.common.audio.AudioProcessor.AudioFormat onConfigure(androidx.media3.common.audio.AudioProcessor.AudioFormat format)
            throws androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException {
        AudioFormat2 input = new AudioFormat2(format.sampleRate, format.channelCount, format.encoding);
        AudioFormat2 output;
        try {
            output = configureInput(input);
        } catch (AudioFormatException e) {
            throw new androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException(format);
        }
        pendingFormat = input;
        return output.encoding == AudioFormat2.NOT_SET.encoding && output.sampleRate == AudioFormat2.NOT_SET.sampleRate
                ? androidx.media3.common.audio.AudioProcessor.AudioFormat.NOT_SET
                : new androidx.media3.common.audio.AudioProcessor.AudioFormat(output.sampleRate, output.channelCount, output.encoding);
    }

    @Override
    public final boolean isEnded() {
        return hasEnded();
    }

    @Override
    public final ByteBuffer getOutput() {
        return readOutput();
    }

    @Override
    public void queueInput(ByteBuffer input) {
        processInput(input);
    }

    @Override
    public final long getDurationAfterProcessorApplied(long durationUs) {
        return durationAfterProcessing(durationUs);
    }

    @Override
    protected final void onFlush() {
        activeInputFormat = pendingFormat;
        handleFlush();
    }

    @Override
    protected final void onQueueEndOfStream() {
        handleEndOfInput();
    }

    @Override
    protected final void onReset() {
        activeInputFormat = AudioFormat2.NOT_SET;
        pendingFormat = AudioFormat2.NOT_SET;
        handleReset();
    }
}
