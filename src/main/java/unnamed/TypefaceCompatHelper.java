package unnamed;

/** The typeface maker the font loader uses. */
public final class TypefaceCompatHelper {
    public static final TypefaceFactory impl = new TypefaceFactory();

    private TypefaceCompatHelper() {
    }
}
