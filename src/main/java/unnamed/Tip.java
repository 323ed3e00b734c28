package unnamed;

/**
 * One safety tip: a short bold lead (may be null) and its text.
 */
public final class Tip {
    public final String title;
    public final String body;

    public Tip(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
