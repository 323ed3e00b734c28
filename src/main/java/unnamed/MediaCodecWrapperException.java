package unnamed;

/** A video sink failed to take or render frames. */
public final class MediaCodecWrapperException extends Exception {
}
