package unnamed;

/** GL checks for code that may not throw checked exceptions. */
public final class GlChecks {
    private GlChecks() {
    }

    /** Throws IllegalStateException when GL has recorded an error. */
    public static void checkError() {
        try {
            GlUtils.checkGlError();
        } catch (GlException e) {
            throw new IllegalStateException(e);
        }
    }
}
