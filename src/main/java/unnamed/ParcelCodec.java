package unnamed;

/** Parcel helper: the class loader parcelled values are read back with. */
public final class ParcelCodec {
    /** Read once before a parcel is written, so the helper is loaded first. */
    public static final ClassLoader marker = ParcelCodec.class.getClassLoader();

    private ParcelCodec() {
    }
}
