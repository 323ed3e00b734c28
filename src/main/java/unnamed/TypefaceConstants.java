package unnamed;

public abstract class TypefaceConstants {

    /**
     * DEFAULT is set in the static block, so reading it also initializes ResourceHolder.
     */
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // Reading the field makes sure ResourceHolder is initialized.
        ResourceHolder instance = ResourceHolder.INSTANCE;
    }
}
