package unnamed;

/** Small text helpers. */
public final class Texts {
    private Texts() {
    }

    /** The text followed by the number, e.g. ("Unknown visibility ", 5) gives "Unknown visibility 5". */
    public static String append(String text, int value) {
        return text + value;
    }
}
