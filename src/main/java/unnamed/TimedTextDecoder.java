package unnamed;

/** The decoder of application/ttml+xml (TTML) subtitles. */
public final class TimedTextDecoder implements CaptionDecoder {
}
