package unnamed;

/**
 * Number parsing that answers null instead of throwing.
 */
public final class StringNumbers {
    private StringNumbers() {
    }

    /** The decimal int the whole text spells, or null when it is not one (or overflows). */
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(Integer.parseInt(text, 10));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
