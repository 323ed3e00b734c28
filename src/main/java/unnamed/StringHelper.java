package unnamed;

/** Joins strings. */
public final class StringHelper {
    private StringHelper() {
    }

    /** first, second and third joined with nothing between them. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
