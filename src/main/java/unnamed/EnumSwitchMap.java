package unnamed;

// Maps enum values to switch case labels
public abstract class EnumSwitchMap {
    public static final int[] MAPPING;

    static {
        // The array is sized to IntEnums.values(3). Only index 0 maps to 1, and entries left at 0
        // match no case.
        int[] mapping = new int[IntEnums.values(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        MAPPING = mapping;
    }
}
