/*
 * Searches from index i and wraps the matcher in a RegexMatch, or returns null when nothing
 * matches.
 */
package unnamed;

import java.util.regex.Matcher;

public abstract class RegexMatchFinder {
    public static final RegexMatch findMatchAt(Matcher matcher, int i, CharSequence charSequence) {
        if (!matcher.find(i)) {
            return null;
        }
        return new RegexMatch(matcher, charSequence);
    }
}
