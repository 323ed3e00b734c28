package unnamed;

/** Int-valued enumerations, numbered from 1. */
public final class IntEnums {
    private IntEnums() {
    }

    /** The values 1 to count of an enumeration with count constants. */
    public static int[] values(int count) {
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = i + 1;
        }
        return result;
    }
}
