package unnamed;

/** A splitter separator: any char the matcher matches. */
public final class CharSeparator implements Separator {
    public final BaseCharMatcher matcher;

    public CharSeparator(BaseCharMatcher matcher) {
        this.matcher = matcher;
    }
}
