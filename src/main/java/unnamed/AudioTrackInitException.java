/*
 * Checked exception for a failed audio track setup, chained to an AudioTrackFailure cause. Its
 * message lists the sample rate, channel config, encoding, buffer size and requested format, and
 * it can end with a recoverable marker. The same flag is kept as a public field so callers can
 * test it without parsing text.
 */
package unnamed;

/**
 * Thrown when the initialization of an {@link AudioTrack} fails.
 */
public final class AudioTrackInitException extends Exception {

    private static String buildMessage(int sampleRate, int channelConfig, int encoding, int bufferSize, TrackFormat request,
                                       boolean recoverable) {
        StringBuilder builder = StringHelpers.startBuilder(sampleRate, channelConfig, "AudioTrack init failed 0 Config(", ", ", ", ");
        DrawableFactory.appendAll(builder, encoding, ", ", bufferSize, ") ");
        // The " (recoverable)" suffix is added only when the flag is true; otherwise an empty
        // string is appended, so the message ends with the request's text.
        return builder.append(request).append(recoverable ? " (recoverable)" : "").toString();
    }

    /**
     * True for recoverable failures.
     */
    public final boolean recoverable;

    public AudioTrackInitException(int sampleRate, int channelConfig, int encoding, int bufferSize,
                                   TrackFormat request, boolean recoverable, AudioTrackFailure cause) {
        super(buildMessage(sampleRate, channelConfig, encoding, bufferSize, request, recoverable), cause);
        this.recoverable = recoverable;
    }
}
