package unnamed;

/** A char matcher of the fixed kinds (any, none, ascii, any-of); see CharMatcher2. */
public abstract class CharMatcher extends CharMatcher2 {
}
