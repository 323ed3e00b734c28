package unnamed;

/** An audio processor was configured with an input format it can't handle. */
public final class AudioFormatException extends Exception {
    public final AudioFormat2 format;

    public AudioFormatException(AudioFormat2 format) {
        super("Unhandled input format: " + format);
        this.format = format;
    }
}
