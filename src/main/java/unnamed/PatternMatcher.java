package unnamed;

import java.util.regex.Pattern;

/**
 * A compiled regular expression to search text with.
 */
public final class PatternMatcher {
    public final Pattern pattern;

    public PatternMatcher(Pattern pattern) {
        this.pattern = pattern;
    }
}
