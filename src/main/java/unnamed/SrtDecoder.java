package unnamed;

/** The decoder of application/x-subrip (SubRip) subtitles. */
public final class SrtDecoder implements CaptionDecoder {
}
