package unnamed;

/**
 * A parse failure of media data that says whether the content is malformed (rather than just
 * unsupported) and which kind of data was being parsed (1: media).
 */
public class NamedBase extends ParserException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public NamedBase(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /** A malformed media container. */
    public static NamedBase create(String message) {
        return new NamedBase(message, null, true, 1);
    }

    /** A malformed media container, with the failure that revealed it (may be null). */
    public static NamedBase forMalformedData(Throwable cause, String message) {
        return new NamedBase(message, cause, true, 1);
    }
}
