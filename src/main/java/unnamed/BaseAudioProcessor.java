package unnamed;

import java.nio.ByteBuffer;

/**
 * The app's audio processors' base on media3's BaseAudioProcessor, under the short names its
 * subclasses override: a configure, c isEnded, d getOutput, f queueInput, i the duration after
 * processing, j flush, k end of input, l reset, m replaceOutputBuffer; b is the input format in use.
 */
public abstract class BaseAudioProcessor extends androidx.media3.common.audio.BaseAudioProcessor {
    public AudioFormat2 b = AudioFormat2.NOT_SET;
    private AudioFormat2 pendingFormat = AudioFormat2.NOT_SET;

    /** Returns the output format for input of the format, or NOT_SET when nothing needs doing. */
    public abstract AudioFormat2 a(AudioFormat2 format) throws AudioFormatException;

    public abstract void f(ByteBuffer input);

    public boolean c() {
        return super.isEnded();
    }

    public ByteBuffer d() {
        return super.getOutput();
    }

    public long i(long durationUs) {
        return durationUs;
    }

    public void j() {
    }

    public void k() {
    }

    public void l() {
    }

    public final ByteBuffer m(int size) {
        return replaceOutputBuffer(size);
    }

    @Override
    protected final androidx.media3.common.audio.AudioProcessor.AudioFormat onConfigure(androidx.media3.common.audio.AudioProcessor.AudioFormat format)
            throws androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException {
        AudioFormat2 input = new AudioFormat2(format.sampleRate, format.channelCount, format.encoding);
        AudioFormat2 output;
        try {
            output = a(input);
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
        return c();
    }

    @Override
    public final ByteBuffer getOutput() {
        return d();
    }

    @Override
    public void queueInput(ByteBuffer input) {
        f(input);
    }

    @Override
    public final long getDurationAfterProcessorApplied(long durationUs) {
        return i(durationUs);
    }

    @Override
    protected final void onFlush() {
        b = pendingFormat;
        j();
    }

    @Override
    protected final void onQueueEndOfStream() {
        k();
    }

    @Override
    protected final void onReset() {
        b = AudioFormat2.NOT_SET;
        pendingFormat = AudioFormat2.NOT_SET;
        l();
    }
}
