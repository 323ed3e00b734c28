package unnamed;

/** Hexadecimal digits. */
public final class Hex {
    private Hex() {
    }

    /** The digit c stands for (either case), or ValueEnum.UNINITIALIZED when it is none. */
    public static ValueEnum forChar(char c) {
        int digit = Character.digit(c, 16);
        return digit < 0 ? ValueEnum.UNINITIALIZED : ValueEnum.values()[digit + 1];
    }
}
