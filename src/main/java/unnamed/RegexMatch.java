package unnamed;

import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

/**
 * One match of a pattern in an input, fixed when it was found.
 */
public final class RegexMatch {
    public final MatchResult result;
    public final CharSequence input;
    /** The matcher that found it; the next match is searched for with a fresh one. */
    public final Matcher matcher;

    /** Takes the matcher's current match. */
    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.result = matcher.toMatchResult();
        this.input = input;
    }

    /** The matched text. */
    public String value() {
        return result.group();
    }

    /** Group texts by index, group 0 being the whole match. */
    public List<Object> groups() {
        return new HistoryListImpl(0, result);
    }
}
