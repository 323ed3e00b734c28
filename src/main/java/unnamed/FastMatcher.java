package unnamed;

/** A char matcher whose negation is a fast matcher too (negating it again gives back this one). */
public abstract class FastMatcher extends CharMatcher {
    @Override
    public CharMatcher negate() {
        final FastMatcher original = this;
        return new FastMatcher() {
            @Override
            public boolean matches(char c) {
                return !original.matches(c);
            }

            @Override
            public CharMatcher negate() {
                return original;
            }
        };
    }
}
