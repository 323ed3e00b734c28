package unnamed;

/** The platform's reason an audio track could not be created. */
public final class AudioTrackFailure extends Exception {
    public AudioTrackFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
