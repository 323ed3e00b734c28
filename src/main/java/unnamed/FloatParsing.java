package unnamed;

/** Decimal parsing that answers null instead of throwing on text that is no number. */
public final class FloatParsing {
    private FloatParsing() {
    }

    public static Float toFloatOrNull(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
