package unnamed;

/** Failures of field arithmetic. */
public final class DivisionErrors {
    private DivisionErrors() {
    }

    /** Fails with an ArithmeticException: zero has no inverse. */
    public static void zeroInverse() {
        throw new ArithmeticException("cannot invert zero");
    }
}
