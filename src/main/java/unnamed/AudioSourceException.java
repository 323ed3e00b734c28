package unnamed;

/** An audio source failed while recording. */
public final class AudioSourceException extends Exception {
    public AudioSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
