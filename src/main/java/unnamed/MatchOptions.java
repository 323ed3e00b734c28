package unnamed;

/** Options handed to a {@link Matcher2} test; callers set none yet. */
public final class MatchOptions {
}
