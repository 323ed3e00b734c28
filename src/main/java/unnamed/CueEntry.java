package unnamed;

/** One cue of a segment entry: a span in µs with its text. */
public final class CueEntry {
    // Bundle keys of a cue's fields.
    public static final String FIELD_START = "cue.start";
    public static final String FIELD_END = "cue.end";
    public static final String FIELD_TEXT = "cue.text";

    public final long start;
    public final long end;
    public final String text;

    public CueEntry(long start, long end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
