package unnamed;

/** A splitter separator: any char the matcher matches. */
public final class CharSeparator implements Separator {
    public final CharMatcher2 matcher;

    public CharSeparator(CharMatcher2 matcher) {
        this.matcher = matcher;
    }
}
