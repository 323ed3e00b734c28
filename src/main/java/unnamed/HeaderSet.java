package unnamed;

/** HTTP headers of an image request, as name, value, name, value, ... */
public final class HeaderSet {
    public final String[] values;

    public HeaderSet(String[] values) {
        this.values = values;
    }
}
