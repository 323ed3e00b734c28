package unnamed;

/** A codec the app can stream with (an enum constant), named by its MIME type. */
public interface CodecType {
    String getMimeType();

    int ordinal();

    String name();
}
