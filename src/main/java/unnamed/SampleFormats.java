package unnamed;

import androidx.media3.extractor.text.SubtitleParser;

/** Subtitle parser factories for the extractors. */
public final class SampleFormats {
    /** Parses no subtitles: extractors pass subtitle samples on as they are. */
    public static final SubtitleParser.Factory DEFAULT = SubtitleParser.Factory.UNSUPPORTED;

    private SampleFormats() {
    }
}
