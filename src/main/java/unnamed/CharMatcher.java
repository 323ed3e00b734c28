package unnamed;

/** A char matcher of the fixed kinds (any, none, ascii, any-of); see BaseCharMatcher. */
public abstract class CharMatcher extends BaseCharMatcher {
}
