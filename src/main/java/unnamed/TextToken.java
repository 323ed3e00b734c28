package unnamed;

public final class TextToken {
    public static final Duration2 ZERO_VALUE = Units.ofValue(0);
    public final String value;

    public TextToken(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
