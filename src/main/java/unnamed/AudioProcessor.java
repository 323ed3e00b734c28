package unnamed;

import java.nio.ByteBuffer;

/** An audio processor that names its steps configure and queueInput, with inputFormat the format in use. */
public abstract class AudioProcessor extends BaseAudioProcessor {
    public AudioFormat2 inputFormat = AudioFormat2.NOT_SET;

    public abstract AudioFormat2 configure(AudioFormat2 format) throws AudioFormatException;

    @Override
    public abstract void queueInput(ByteBuffer input);

    @Override
    public final AudioFormat2 configureInput(AudioFormat2 format) throws AudioFormatException {
        return configure(format);
    }

    @Override
    public final void processInput(ByteBuffer input) {
        queueInput(input);
    }

    @Override
    public void handleFlush() {
        inputFormat = activeInputFormat;
    }
}
