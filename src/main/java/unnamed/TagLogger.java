package unnamed;

/** A log tag and a prefix put before each message logged under it. */
public final class TagLogger {
    public final String tag;
    public final String prefix;

    public TagLogger(String tag) {
        this(tag, null);
    }

    public TagLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
