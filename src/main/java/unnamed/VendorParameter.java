package unnamed;

/**
 * A key/value metadata entry of an MP4 'mdta' box. typeIndicator tells how value is encoded:
 * 1 UTF-8 text, 23 32-bit float, 78 unsigned 64-bit integer.
 */
public final class VendorParameter implements DataHandler {
    public final int localeIndicator;
    public final int typeIndicator;
    public final String key;
    public final byte[] value;

    public VendorParameter(int localeIndicator, int typeIndicator, String key, byte[] value) {
        this.localeIndicator = localeIndicator;
        this.typeIndicator = typeIndicator;
        this.key = key;
        this.value = value;
    }
}
